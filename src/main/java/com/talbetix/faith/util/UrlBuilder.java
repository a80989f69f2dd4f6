/*
 * Appends a URL-encoded "data" parameter holding JSON with the session cookie, token, the
 * RequestUtils.computeCookie result for timestamp and token, app version, platform and that same
 * timestamp. With no session user, the three session fields are empty strings.
 */
package com.talbetix.faith.util;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.User;

import java.util.HashMap;
import java.util.Map;

public class UrlBuilder {
	private static String buildCommonData() {
		User user = TalbeTixApplication.getInstance().getSessionUser();
		// One timestamp feeds both encToken and tmp, so the two always match.
		String currentTimestamp = RequestUtils.currentTimestamp();
		Map<String, String> map = new HashMap<String, String>();
		if (user != null) {
			map.put("cookie", user.getYxbCookie());
			map.put("token", user.getYxbToken());
			map.put("encToken", RequestUtils.computeCookie(currentTimestamp, user.getYxbToken()));
		} else {
			map.put("cookie", "");
			map.put("token", "");
			map.put("encToken", "");
		}
		map.put("v", RequestUtils.getAppVersion(TalbeTixApplication.getInstance().getApplicationContext()));
		map.put("pt", "android");
		map.put("tmp", currentTimestamp);
		Gson parse = new Gson();
		return parse.toJson(map);
	}

	public static String appendParams(String url, String params) {
		String resultUrl = "";
		// URLs ending in .jsp or .com get data as the first query parameter, with '?'. Any other
		// URL gets '&'. For example, ".../index.jsp" becomes ".../index.jsp?data=<URL-encoded JSON>".
		if (url.endsWith(".jsp") || url.endsWith(".com")) {
			resultUrl = url + "?data=" + Uri.encode(buildCommonData());
		} else {
			resultUrl = url + "&data=" + Uri.encode(buildCommonData());
		}
		// Extra params are appended after data with '&' and are not encoded; null or empty params
		// add nothing.
		if (!TextUtils.isEmpty(params)) {
			resultUrl = resultUrl + "&" + params;
		}
		return resultUrl;
	}
}
