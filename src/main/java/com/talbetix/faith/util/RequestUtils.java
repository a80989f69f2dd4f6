/*
 * Builds request parameters: a 14-digit local timestamp, the app's version name, and a signed URL
 * whose cookie hashes the token with that timestamp.
 */
package com.talbetix.faith.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RequestUtils {
	
	@SuppressLint("SimpleDateFormat")
	public static String currentTimestamp() {
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
		Date now = new Date();
		return fmt.format(now);
	}

	/**
	 * Falls back to "1.0" if the package lookup fails.
	 */
	public static String getAppVersion(Context context) {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
			return pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "1.0";
	}

	/**
	 * Appends parameters with & only, so url must already carry a query part, and a null url
	 * becomes the text null. The same stamp feeds both the cookie and the stamp parameter, so the
	 * two match.
	 */
	public static String buildSignedUrl(String url, Context context, String token) {
		
		String stamp = currentTimestamp();
		String cookie = computeCookie(stamp, token);
		
		StringBuilder sb = new StringBuilder(String.valueOf(url));
		sb.append("&").append("pt=").append("android");
		sb.append("&").append("v=").append(getAppVersion(context));
		sb.append("&").append("token=").append(token);
		sb.append("&").append("stamp=").append(stamp);
		sb.append("&").append("cookie=").append(cookie);
		
		return sb.toString();
	}
	
	public static String computeCookie(String stamp, String token) {
		return DateUtil.buildHashedToken(token, stamp);
	}
}
