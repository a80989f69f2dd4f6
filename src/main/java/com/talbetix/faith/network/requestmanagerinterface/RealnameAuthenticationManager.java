package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.RealnameAuthentication;
import com.talbetix.faith.network.bean.TResultSet;

/**
 * 实名认证相关接口
 */
public interface RealnameAuthenticationManager {

    /**
     * 更新实名认证信息
     *
     * @param creditUserInfo 实名认证信息
     * @return
     */
    public TResultSet __yxb_service_android__updateRealnameInfo(RealnameAuthentication creditUserInfo);

    /**
     * 获取实名认证信息
     * @param token 用户token
     * @return
     */
    public RealnameAuthentication getInfo(String token);

    /**
     * 用来发送身份证正反面URL
     *
     * @param creditUserInfo 实名认证信息
     * @return
     */
    public TResultSet __yxb_service_android__updateIdCardImgInfo(RealnameAuthentication creditUserInfo);
}
