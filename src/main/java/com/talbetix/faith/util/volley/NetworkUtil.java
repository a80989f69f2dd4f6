package com.talbetix.faith.util.volley;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.requestproxy.MethodProxy;
import com.talbetix.faith.util.DeviceUtil;
import com.talbetix.faith.util.ValueStore;

import java.util.Map;

/**
 * Volley GETs of the server's plain pages (index, version, notices, pay lists...). They carry the
 * same x- headers as the remote calls and are queued on the application's request queue.
 */
public class NetworkUtil {
	private final Context context;

	public NetworkUtil(Context context) {
		this.context = context;
	}

	public void request(String url, Map<String, String> params, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		HeaderCapturingStringRequest request = new HeaderCapturingStringRequest(this, Request.Method.GET,
				url, listener, errorListener);
		TalbeTixApplication.getInstance().addToRequestQueue(request, context.getClass().getSimpleName());
	}

	static void addHeaders(Map<String, String> headers) {
		Context app = TalbeTixApplication.getInstance().getApplicationContext();
		String cookie = ValueStore.getInstance().get("yxbcookie", String.class);
		String deviceToken = ValueStore.getInstance().get("android_device_regid", String.class);
		headers.put("x-phoneType", "android");
		headers.put("x-YxbCookie", TextUtils.isEmpty(cookie) ? "" : cookie);
		headers.put("x-version", MethodProxy.VERS);
		headers.put("x-osVersion", DeviceUtil.getOsVersion() + "");
		headers.put("x-phoneModel", DeviceUtil.getPhoneModel() + "");
		headers.put("x-imei", DeviceUtil.getImei(app) + "");
		headers.put("x-androidDeviceToken", TextUtils.isEmpty(deviceToken) ? "" : deviceToken);
	}

	/**
	 * A reply that carries a new x-YxbCookie replaces the stored cookie.
	 */
	void handlerRespHeader(Map<String, String> headers) {
		String cookie = headers == null ? null : headers.get("x-YxbCookie");
		if (!TextUtils.isEmpty(cookie)) {
			ValueStore.getInstance().put("yxbcookie", cookie);
		}
	}
}
