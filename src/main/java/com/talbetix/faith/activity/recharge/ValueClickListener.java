/*
 * Picks a preset amount: it hides the keyboard and moves the highlight only when the tapped button
 * is not already selected. It then copies the button's label into the amount field, which the text
 * watcher sees as matching the preset.
 */
package com.talbetix.faith.activity.recharge;

import android.view.View;
import android.widget.TextView;

class ValueClickListener implements View.OnClickListener {
	final RechargeActivity activity;

	ValueClickListener(RechargeActivity rechargeActivity) {
		this.activity = rechargeActivity;
	}

	@Override
	public void onClick(View v) {
		activity.imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		if ((boolean) v.getTag() == false) {
			activity.setUnSelect(activity.lastPositon);
			activity.setSelect(v.getId());
			activity.lastPositon = v.getId();
		}
		activity.recharge_value.setText(((TextView) v).getText().toString());
	}
}
