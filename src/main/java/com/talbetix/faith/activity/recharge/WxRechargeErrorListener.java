/*
 * Handles a failed WeChat recharge request by closing the progress dialog on the given activity
 * and showing the error text as a toast. The manager field is stored but not used here.
 */
package com.talbetix.faith.activity.recharge;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.util.ToastUtil;

class WxRechargeErrorListener implements Response.ErrorListener {
	final WXEntryRechargeManager manager;
	private final BaseActivity activity;

	WxRechargeErrorListener(final WXEntryRechargeManager manager, final BaseActivity activity) {
		this.manager = manager;
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		activity.closeProgressDialog();
		ToastUtil.showToast(activity, volleyError + "");
	}
}
