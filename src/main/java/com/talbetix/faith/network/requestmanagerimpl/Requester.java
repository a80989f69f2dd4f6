package com.talbetix.faith.network.requestmanagerimpl;

import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.network.requestproxy.ProxyFactory;

/**
 * 请求器
 */
public class Requester {
    /**
     * 创建RequestProxy代理，并返回
     * @param c Class类
     * @param callback 回调
     * @param <T>
     * @return T
     */
    public static <T> T createProxyRequester(Class<T> c, RequestListener callback) {
        // The callback is set on the factory before create, so it is already in place when the
        // proxy for c is built.
        ProxyFactory factory = ProxyFactory.getProxyFactory();
        factory.setCallback(callback);
        return factory.create(c);
    }
}
