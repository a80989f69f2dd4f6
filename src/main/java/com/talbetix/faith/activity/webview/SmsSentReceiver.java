/*
 * Shows a short success toast over YXBGENWebView when a sent-SMS broadcast arrives with RESULT_OK;
 * every other result code passes without any feedback.
 */
package com.talbetix.faith.activity.webview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class SmsSentReceiver extends BroadcastReceiver{

	final YXBGENWebView activity;

	SmsSentReceiver(YXBGENWebView cashValueWebView) {
		activity = cashValueWebView;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		switch (getResultCode()) {
		case Activity.RESULT_OK:
			Toast.makeText(activity, "短信发送成功", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
