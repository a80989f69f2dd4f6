/*
 * Removes the highlight from the chosen amount button as soon as the typed text no longer equals
 * that button's preset. For example, with "20" selected at position 1, typing "205" deselects it.
 */
package com.talbetix.faith.activity.recharge;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class AmountTextWatcher implements TextWatcher {
	final RechargeActivity activity;

	AmountTextWatcher(RechargeActivity rechargeActivity) {
		this.activity = rechargeActivity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String newString = s.toString();
		TextView tv = activity.valueViews.get(activity.lastPositon);
		if (!newString.equals(activity.values.get(activity.lastPositon))
				&& (boolean) tv.getTag()) {
			activity.setUnSelect(activity.lastPositon);
		}
	}
}
