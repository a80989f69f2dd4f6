/*
 * Shows short toasts: every String method ends in show(Context, String), and every int method goes
 * through showError(Context, int), which looks up a fixed text for the code in getErrorText.
 * scanFile does not show a toast; it asks the media scanner to index one file.
 */
package com.talbetix.faith.util;

import java.io.File;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 统一的提示工具。int 参数为远程调用的失败码：1 请求失败，2 服务器错误，3 数据解析失败。
 */
public class ToastUtil {

	public static void show(Context context, String text) {
		// Toast.makeText must run on a thread with a Looper, normally the main thread.
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, int failType) {
		showError(context, failType);
	}

	public static void showToast(Context context, String text) {
		show(context, text);
	}

	public static void showToast(Context context, int failType) {
		showError(context, failType);
	}

	public static void showMessage(Context context, String text) {
		show(context, text);
	}

	public static void showMessage(Context context, int failType) {
		showError(context, failType);
	}

	public static void showError(Context context, String text) {
		show(context, text);
	}

	public static void showError(Context context, int failType) {
		// The int is a fail code, not a string resource id, so Toast's resource overload is never
		// reached.
		show(context, getErrorText(failType));
	}

	public static void showErrorCode(Context context, int failType) {
		showError(context, failType);
	}

	public static void showErrorToast(Context context, int failType) {
		showError(context, failType);
	}

	public static void showErrorMessage(Context context, String text) {
		show(context, text);
	}

	public static void showErrorText(Context context, String text) {
		show(context, text);
	}

	public static void showPrompt(Context context, String text) {
		show(context, text);
	}

	public static void showText(Context context, String text) {
		show(context, text);
	}

	public static void showTip(Context context, String text) {
		show(context, text);
	}

	/** 通知媒体库扫描新保存的文件 */
	public static void scanFile(Context context, String path) {
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
	}

	private static String getErrorText(int failType) {
		// Codes 1, 2 and 3 get their own text; 0, negative numbers and any other code fall to the
		// generic retry text.
		switch (failType) {
		case 1:
			return "网络连接失败，请检查网络后重试";
		case 2:
			return "服务器繁忙，请稍后重试";
		case 3:
			return "数据解析失败，请重试";
		default:
			return "请求失败，请重试！";
		}
	}
}
