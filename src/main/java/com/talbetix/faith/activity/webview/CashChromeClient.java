/*
 * Replaces WebView's default alert with a native dialog that back cannot dismiss, so the page
 * stays blocked until AlertConfirmListener confirms it.
 */
package com.talbetix.faith.activity.webview;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CashChromeClient extends WebChromeClient
{

	final CashValueWebView activity;

	CashChromeClient(CashValueWebView cashValueWebView){
		activity = cashValueWebView;
	}
	
	@Override
	public boolean onJsAlert(WebView webview, String s, String s1,
			JsResult jsresult) {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
		builder.setTitle("");
		builder.setMessage(s1);
		builder.setPositiveButton(android.R.string.ok, new AlertConfirmListener(this,jsresult));
		builder.setCancelable(false);
		builder.show();
		// Returning true tells WebView the alert is handled here, so it shows no dialog of its
		// own.
		return true;
	}
	
}
