/*
 * Keeps every link the page follows inside the same WebView by loading it there and reporting it
 * as handled.
 */
package com.talbetix.faith.activity.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CashWebViewClient extends WebViewClient 
{

	final CashValueWebView activity;

	CashWebViewClient(CashValueWebView cashValueWebView) {
		activity = cashValueWebView;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView webview, String s) {
		webview.loadUrl(s);
		return true;
	}

	
}
