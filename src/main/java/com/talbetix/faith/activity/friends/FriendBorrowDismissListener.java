/*
 * Dismisses the given dialog on click, first setting the shared AppFlags.showFriendBorrowDialog
 * flag to false, where later readers of that flag see it.
 */
package com.talbetix.faith.activity.friends;

import android.app.Dialog;
import android.view.View;

import com.talbetix.faith.AppFlags;

class FriendBorrowDismissListener implements View.OnClickListener {
	private final Dialog dialog;
	final FriendBorrowActivity activity;

	FriendBorrowDismissListener(FriendBorrowActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AppFlags.showFriendBorrowDialog = false;
		dialog.dismiss();
	}
}
