/*
 * Click handler for an update dialog: it dismisses the dialog, then opens downloadUrl with
 * ACTION_VIEW so the system picks an app for it.
 */
package com.talbetix.faith.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Closes the update dialog and opens the new version's download address.
 */
class UpdateConfirmClickListener implements View.OnClickListener {
	private final Dialog dialog;
	private final String downloadUrl;
	private final Context context;

	UpdateConfirmClickListener(Dialog dialog, String downloadUrl, Context context) {
		this.dialog = dialog;
		this.downloadUrl = downloadUrl;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
		// startActivity throws ActivityNotFoundException if no app handles the address, and needs
		// FLAG_ACTIVITY_NEW_TASK when context is not an Activity.
		context.startActivity(intent);
	}
}
