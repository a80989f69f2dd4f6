/*
 * Reuses the RechargeActivity screen and passes each new intent, with this activity as listener,
 * to com.tencent.b.b.h.d; callback a picks a toast from resp.a, sets RESULT_OK only for 0, then
 * finishes.
 */
package com.talbetix.faith.wxapi;

import android.content.Intent;

import com.talbetix.faith.activity.recharge.RechargeActivity;
import com.talbetix.faith.util.ToastUtil;

/**
 * 微信充值：金额界面同 RechargeActivity（ValueStore "rechargeManager" 为 WXEntryRechargeManager），
 * 微信支付结果回到本界面(singleTop)。
 */
public class WXPayEntryActivity extends RechargeActivity implements com.tencent.b.b.h.b {

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent would keep returning the intent that first started this
		// singleTop activity.
		setIntent(intent);
		com.tencent.b.b.h.d.a(this, null).a(intent, this);
	}

	@Override
	public void a(com.tencent.b.b.d.b resp) {
		// errCode 0 成功，-1 错误，-2 用户取消
		if (resp.a == 0) {
			ToastUtil.showToast(this, "充值成功");
			setResult(RESULT_OK);
		} else if (resp.a == -2) {
			ToastUtil.showToast(this, "中途取消支付操作");
		} else {
			ToastUtil.showToast(this, "微信支付失败");
		}
		finish();
	}
}
