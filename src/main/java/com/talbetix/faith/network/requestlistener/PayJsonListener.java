package com.talbetix.faith.network.requestlistener;

/**
 * Json数据返回接口
 */

public interface PayJsonListener {

    /**
     * 网络请求成功
     *
     * @param info 返回的Json数据
     */
    void payJsonSuccess(String info);
}
