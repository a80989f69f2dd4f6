/*
 * Runs one payment call off the calling thread: the order string goes to ac.a, and whatever string
 * comes back is posted to the given handler as message 1 for AlipayResultHandler to parse.
 */
package com.talbetix.faith.activity.recharge;

import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.ac;
import com.talbetix.faith.activity.BaseActivity;

class AlipayPayThread extends Thread {
	final AlipayRechargeManager manager;
    private final BaseActivity activity;
    private final String payOrder;
    private final Handler handler;

    AlipayPayThread(AlipayRechargeManager alipayRechargeManager,
			BaseActivity activity, String payOrder, Handler mHandler) {
        this.manager = alipayRechargeManager;
    	this.activity = activity;
		this.payOrder = payOrder;
		this.handler = mHandler;
	}

	@Override
	public void run() {
        String result = new ac(activity).a(payOrder);
        // AlipayResultHandler acts only on what = 1, so any other value here would be dropped.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
