package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.MessageCenterItem;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TResultSet;

/**
 * 用户类接口（消息中心）
 */
public interface AppUserManager {
    /**
     * 获取消息中心数据
     * @param token 用户token
     * @param pageIndex 页数
     * @return
     */
    public TList<MessageCenterItem> getMessageCenterData(String token, int pageIndex);

    /**
     * 设置消息已读
     * @param token 用户token
     * @param messageId 消息ID
     * @return
     */
    public TResultSet setMessageRead(String token, String messageId);
}
