/*
 * Click handler for an exit confirmation dialog. It records the exit in a static flag on AppFlags,
 * finishes the owning activity, then dismisses the dialog.
 */
package com.talbetix.faith.activity.settingcenter;

import android.app.Dialog;
import android.view.View;

import com.talbetix.faith.AppFlags;

class ExitConfirmClickListener implements View.OnClickListener {
	final SettingCardIdPhotoActivity activity;
	private final Dialog dialog;

	ExitConfirmClickListener(SettingCardIdPhotoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The flag is a static field in another package, so other code can read it after this
		// activity has finished.
		AppFlags.cardIdPhotoSettingExited=true;
		activity.finish();
		dialog.dismiss();
	}
}
