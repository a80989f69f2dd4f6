/*
 * Confirm button of the close prompt: it starts the close request on the detail activity, then
 * dismisses the dialog without waiting for the reply.
 */
package com.talbetix.faith.activity.friendborrowfriend.aacollect;

import android.content.DialogInterface;

class ConfirmCloseDialogListener implements DialogInterface.OnClickListener {

	final FriendAACollectXqActivity activity;

	ConfirmCloseDialogListener(FriendAACollectXqActivity friendAACollectXqActivity) {
		this.activity = friendAACollectXqActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.closeRecord();
		dialog.dismiss();
	}
}
