/*
 * Turns the version-check reply into an update prompt. The JSON body is parsed to a map, and only
 * a needupdate value equal to the string "1" shows the dialog with the words text and the download
 * url. An empty or null reply is ignored.
 */
package com.talbetix.faith.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;

import java.util.HashMap;

class UpdateResponseListener implements Response.Listener {
	private final Context context;

	UpdateResponseListener(Context context) {
		this.context = context;
	}

	public void handleResponse(String responseString) {
		if (!TextUtils.isEmpty(responseString)) {
			HashMap<String, Object> hashMap = JsonUtils.parseJsonToMap(responseString);
			if ("1".equals(hashMap.get("needupdate"))) {
				AppUpdateHelper.showUpdateDialog((String) hashMap.get("words"), context , (String) hashMap.get("url"));
			}
		}
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}
}
