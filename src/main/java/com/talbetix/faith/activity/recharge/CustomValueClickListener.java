/*
 * Switches the amount field to free entry: it clears and focuses the EditText, moves the highlight
 * from lastPositon to the clicked button, records that button's id as lastPositon and toggles the
 * soft keyboard.
 */
package com.talbetix.faith.activity.recharge;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CustomValueClickListener implements View.OnClickListener {
	final RechargeActivity activity;

	CustomValueClickListener(RechargeActivity rechargeActivity) {
		this.activity = rechargeActivity;
	}

	@Override
	public void onClick(View v) {
		activity.recharge_value.requestFocus();
		activity.recharge_value.setText("");
		activity.recharge_value.setSelection(activity.recharge_value.getText()
				.length());
		activity.setUnSelect(activity.lastPositon);
		activity.setSelect(v.getId());
		activity.lastPositon = v.getId();
		activity.imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
