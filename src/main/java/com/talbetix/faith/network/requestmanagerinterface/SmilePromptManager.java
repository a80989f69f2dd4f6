package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.SmilePromptItem;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TResultSet;

/**
 * 笑脸接口
 */
public interface SmilePromptManager {
    /**
     * 获取笑脸数据
     * @param pageNo 页数
     * @param pageSize 记录个数
     * @return
     */
    public TList<SmilePromptItem> getSmilePromptItem(int pageNo, int pageSize);


    /**
     * 提交留言
     * @param id 用户ID
     * @param receiver 接收者
     * @param message 留言信息
     * @param name 姓名
     * @return
     */
    public TResultSet submitMessage(int id, String receiver, String message, String name);

    /**
     * 提交留言（修改版）
     * @param id 用户ID
     * @param receiver 接收者
     * @param message 留言
     * @param name 姓名
     * @param token 校验用Token
     * @return
     */
    public TResultSet submitMessage(String token, int id, String receiver, String message, String name);
}
