package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.TResultSet;

/**
 * 用户个人中心接口
 */
public interface PersonCenterManager {
    /**
     * 更改昵称
     * @param token 用户token
     * @param nickname 用户昵称
     * @return
     */
    public TResultSet changeUserNickName(String token, String nickname);

    /**
     * 更改个性签名
     * @param token 用户token
     * @param signature 个性签名
     * @return
     */
    public TResultSet changeUserSignature(String token, String signature);

    /**
     * 更改性别
     * @param token 用户token
     * @param gender 性别
     * @return
     */
    public TResultSet changeGender(String token, Integer gender);

    /**
     * 更改性别和昵称（初始化）
     * @param token
     * @param gender 性别
     * @param nickname 昵称
     * @return
     */
    public TResultSet changeGenderAndNickname(String token, Integer gender, String nickname);

    /**
     * 用户反馈
     * @param accessToken 用户token
     * @param content 反馈内容
     * @return
     */
    public TResultSet userFeedback(String accessToken,String content);
}
