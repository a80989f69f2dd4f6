/*
 * Handles the OK button of a page's JavaScript alert: it confirms the pending alert result, then
 * marks the owning activity to finish with a result on back.
 */
package com.talbetix.faith.activity.webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

class AlertConfirmListener implements android.content.DialogInterface.OnClickListener
{

	final CashChromeClient chromeClient;
	private final JsResult jsResult;

	AlertConfirmListener(CashChromeClient cashChromeClient,JsResult jsresult)
	{
		chromeClient = cashChromeClient;
		jsResult = jsresult;
	}

	public void onClick(DialogInterface dialoginterface, int i)
	{
		jsResult.confirm();
		chromeClient.activity.shouldFinishWithResult = true;
	}

}
