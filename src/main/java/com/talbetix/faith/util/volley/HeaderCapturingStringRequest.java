/*
 * A Volley string request that adds shared request headers and hands the response headers back to
 * the NetworkUtil instance given at construction. The outgoing headers come from the static
 * NetworkUtil.addHeaders, while the received headers go to that specific instance.
 */
package com.talbetix.faith.util.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class HeaderCapturingStringRequest extends StringRequest {
	final NetworkUtil networkUtil;

	HeaderCapturingStringRequest(NetworkUtil networkUtil, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.networkUtil = networkUtil;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// A new map is built on each call and filled only by NetworkUtil.addHeaders, so the base
		// class's headers are replaced, not extended.
		Map<String, String> params = new HashMap<String, String>();
		NetworkUtil.addHeaders(params);
		return params;
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		Response<String> resp = super.parseNetworkResponse(response);
		Map<String, String> headers = response.headers;
		// The headers are passed on after the body has been parsed by StringRequest, and the
		// parsed response is returned unchanged.
		networkUtil.handlerRespHeader(headers);
		return resp;
	}
}
