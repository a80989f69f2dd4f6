/*
 * Dialog button handler that only dismisses its dialog; the stored activity is not used when
 * clicked.
 */
package com.talbetix.faith.activity.friendborrowfriend.aacollect;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final FriendAACollectXqActivity activity;

	CancelDialogListener(FriendAACollectXqActivity friendAACollectXqActivity) {
		this.activity = friendAACollectXqActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
