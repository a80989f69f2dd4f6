/*
 * Loads every link inside the same WebView and sends the link itself as the x-yxbaoreferer header.
 * Links that contain a marker text go to PhoneCallHelper's call dialog instead of being loaded.
 */
package com.talbetix.faith.activity.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.PhoneCallHelper;

import java.util.HashMap;

class YXBGENWebViewClient extends WebViewClient 
{

	final YXBGENWebView activity;

	YXBGENWebViewClient(YXBGENWebView help) {
		activity = help;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The activity's map is replaced rather than edited, so it holds the headers of the latest
		// link.
		activity.extraHeaders = new HashMap<String, String>();
		activity.extraHeaders.put("x-yxbaoreferer", url);

		if (url.indexOf("") < 0) {
			view.loadUrl(url, activity.extraHeaders);
		} else {
			// the part after the marker is handed to the call dialog
			int start = url.indexOf("");
			String tel_Phone = url.substring(start + "".length());
			PhoneCallHelper.showCallDialog(activity.mContext, tel_Phone);
		}

		LogUtil.d("", url);
		// Returning true stops WebView's own navigation, because the loadUrl or the dialog above
		// has already handled the link.
		return true;
	}


}
