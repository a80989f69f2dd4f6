/*
 * Click handler for the AA-party dialog: it clears the global AppFlags.showAAPartyDialog flag and
 * then dismisses the dialog it was built with.
 */
package com.talbetix.faith.activity.friends;

import android.app.Dialog;
import android.view.View;

import com.talbetix.faith.AppFlags;

class FriendAAPartyDialogClickListener implements View.OnClickListener {

	final FriendAAPartyActivity activity;
	private final Dialog dialog;
	FriendAAPartyDialogClickListener(FriendAAPartyActivity activity,Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		AppFlags.showAAPartyDialog = false;
		dialog.dismiss();		
		
	}

}
