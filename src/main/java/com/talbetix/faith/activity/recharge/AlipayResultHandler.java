/*
 * Receives the worker's message 1 and parses its string with PayResult. It then forwards the
 * status text as a "resultStatus" extra to doResultBack, with zero request and result codes; other
 * message codes are ignored.
 */
package com.talbetix.faith.activity.recharge;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talbetix.faith.activity.BaseActivity;

class AlipayResultHandler extends Handler {
	final AlipayRechargeManager manager;
	private final BaseActivity activity;

	AlipayResultHandler(AlipayRechargeManager alipayRechargeManager,
			BaseActivity activity) {
		this.manager = alipayRechargeManager;
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			AlipayRechargeManager.PayResult payResult = new AlipayRechargeManager.PayResult(
					(String) msg.obj);
			payResult.parse();
			Intent intent = new Intent();
			intent.putExtra("resultStatus", payResult.status);
			manager.doResultBack(activity,
					0, 0, intent);
			break;
		}
		default:
			break;
		}
	}
}
