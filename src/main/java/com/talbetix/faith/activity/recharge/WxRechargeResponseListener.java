/*
 * Handles a successful WeChat recharge request. It closes the progress dialog, parses the JSON
 * body into a WXRechargeEntit with JsonUtils, and passes that entity with the activity to the
 * manager's doPay.
 */
package com.talbetix.faith.activity.recharge;

import com.android.volley.Response;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.recharge.wxapi.WXRechargeEntit;
import com.talbetix.faith.util.JsonUtils;

class WxRechargeResponseListener implements Response.Listener<String> {
	final WXEntryRechargeManager manager;
	private final BaseActivity activity;

	WxRechargeResponseListener(final WXEntryRechargeManager manager, final BaseActivity activity) {
		this.manager = manager;
		this.activity = activity;
	}

	@Override
	public void onResponse(String str) {
		activity.closeProgressDialog();
		WXRechargeEntit entity = JsonUtils.fromJson(str, WXRechargeEntit.class);
		//从接口中获取数据调用支付接口
		manager.doPay(activity, entity);
	}
}
