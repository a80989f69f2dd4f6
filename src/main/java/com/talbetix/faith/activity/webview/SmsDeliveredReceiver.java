/*
 * Shows a short toast over YXBGENWebView saying the recipient received the message; sendSms
 * registers it for the delivery broadcast of each sent part.
 */
package com.talbetix.faith.activity.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class SmsDeliveredReceiver extends BroadcastReceiver {

	final YXBGENWebView activity;
	
	SmsDeliveredReceiver(YXBGENWebView cashValueWebView) {
		activity = cashValueWebView;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(activity, "收信人已经成功接收", Toast.LENGTH_SHORT).show();
	}
}
