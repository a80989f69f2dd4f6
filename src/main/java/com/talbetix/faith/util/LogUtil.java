/*
 * Wraps android.util.Log behind one static switch: d, i and e write only while enabled is true,
 * and every other method forwards to one of them. The switch starts true, so everything logs until
 * init reads the FLAG_DEBUGGABLE bit of the app's ApplicationInfo.
 */
package com.talbetix.faith.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * 日志工具，init 后只在可调试的包中输出。
 */
public class LogUtil {

	private static final LogUtil instance = new LogUtil();
	private static boolean enabled = true;

	public static LogUtil getInstance() {
		return instance;
	}

	public void init(Context context) {
		enabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static void d(String tag, String msg) {
		// String.valueOf turns a null message into "null", since Log rejects null text.
		if (enabled) Log.d(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		d(tag, msg);
	}

	public static void logDebug(String tag, String msg) {
		d(tag, msg);
	}

	public static void log(String tag, String msg) {
		d(tag, msg);
	}

	public static void i(String tag, String msg) {
		if (enabled) Log.i(tag, String.valueOf(msg));
	}

	public static void info(String tag, String msg) {
		i(tag, msg);
	}

	public static void logInfo(String tag, String msg) {
		i(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (enabled) Log.e(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg) {
		e(tag, msg);
	}
}
