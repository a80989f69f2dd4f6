/*
 * Click listener that only dismisses its dialog; it serves as the update prompt's cancel button.
 */
package com.talbetix.faith.util;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
	private final Dialog dialog;

	DialogCancelClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
