package com.talbetix.faith.network.requestproxy;

import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ThreadPoolManager;
import com.talbetix.faith.util.UrlConfig;

import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;

/**
 * Makes the remote-call proxies. A new factory per call, so each proxy keeps its own callback;
 * the requests all run on the application's ThreadPoolManager.
 */
public class ProxyFactory {
	public String url = UrlConfig.apiUrl;
	public int _readTimeout = 30000;
	private RequestListener callback;

	public static ProxyFactory getProxyFactory() {
		return new ProxyFactory();
	}

	public void setCallback(RequestListener callback) {
		this.callback = callback;
	}

	public MethodCallBack getCallback() {
		return callback;
	}

	public <T> T create(Class<T> api) {
		return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class[] { api },
				new JsonInvokeHandle(this, api));
	}

	public Executor getExecutor() {
		return ThreadPoolManager.getInstance()::execute;
	}
}
