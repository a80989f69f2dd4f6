package com.talbetix.faith.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 设备信息，用于请求头。无权限读取时返回空串。
 */
public class DeviceUtil {

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getPhoneModel() {
		return Build.MODEL;
	}

	public static String getImsi(Context context) {
		try {
			return getTelephonyManager(context).getSubscriberId();
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getImei(Context context) {
		try {
			return getTelephonyManager(context).getDeviceId();
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getSimNumber(Context context) {
		try {
			return getTelephonyManager(context).getSimSerialNumber();
		} catch (SecurityException e) {
			return "";
		}
	}

	private static TelephonyManager getTelephonyManager(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
