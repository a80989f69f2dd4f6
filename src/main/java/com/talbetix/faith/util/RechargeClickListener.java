/*
 * Recharge button of the insufficient-balance dialog. On click, it starts
 * SelectRechargeWayActivity from the given context and then dismisses the dialog.
 */
package com.talbetix.faith.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talbetix.faith.activity.recharge.SelectRechargeWayActivity;

class RechargeClickListener implements View.OnClickListener {
	private final Context context;
	private final Dialog dialog;

	RechargeClickListener(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;

	}

	@Override
	public void onClick(View v) {
		// 跳到充值页面
		Intent intent = new Intent(context, SelectRechargeWayActivity.class);
		context.startActivity(intent);
		dialog.dismiss();
	}
}
