/*
 * Click listener that dismisses its dialog; showRechargeDialog attaches it to the bt_loan_sure
 * button.
 */
package com.talbetix.faith.util;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
	private final Dialog dialog;

	CancelDialogClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
