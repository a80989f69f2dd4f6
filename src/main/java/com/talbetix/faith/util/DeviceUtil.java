/*
 * Reads the OS release and model from Build, and the subscriber id, device id and SIM serial from
 * TelephonyManager through getTelephonyManager.
 */
package com.talbetix.faith.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 设备信息，用于请求头。
 */
public class DeviceUtil {

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getPhoneModel() {
		return Build.MODEL;
	}

	/**
	 * Each TelephonyManager read returns null when the value is unavailable.
	 */
	public static String getImsi(Context context) {
		return getTelephonyManager(context).getSubscriberId();
	}

	public static String getImei(Context context) {
		return getTelephonyManager(context).getDeviceId();
	}

	public static String getSimNumber(Context context) {
		return getTelephonyManager(context).getSimSerialNumber();
	}

	private static TelephonyManager getTelephonyManager(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
