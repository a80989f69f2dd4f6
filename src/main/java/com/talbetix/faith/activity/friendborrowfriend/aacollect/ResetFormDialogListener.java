/*
 * Dialog button that clears the create form and then opens the detail screen for the record id
 * carried by the intent passed in at construction.
 */
package com.talbetix.faith.activity.friendborrowfriend.aacollect;

import android.content.DialogInterface;
import android.content.Intent;

class ResetFormDialogListener implements DialogInterface.OnClickListener {

	final FriendAACollectCreateActivity activity;
	private final Intent intent;

	ResetFormDialogListener(FriendAACollectCreateActivity friendAACollectCreateActivity, Intent intent) {
		this.activity = friendAACollectCreateActivity;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		// The count and money watchers are detached while the fields are cleared, so they do not
		// react to the emptied text. They are attached again afterwards so later typing is still
		// watched.
		activity.personsEdit.removeTextChangedListener(activity.personsWatcher);
		activity.moneyEdit.removeTextChangedListener(activity.moneyWatcher);
		
		activity.topicEdit.setText("");
		activity.personsEdit.setText("");
		activity.moneyEdit.setText("");
		activity.infoText.setText("");
		activity.remarkEdit.setText("");
		
		activity.personsEdit.addTextChangedListener(activity.personsWatcher);
		activity.moneyEdit.addTextChangedListener(activity.moneyWatcher);
		
		// If that intent has no "recordID" extra, null is forwarded to the detail screen, which
		// then shows its data error toast on resume.
		String recordId = intent.getStringExtra("recordID");
		Intent intent1 = new Intent(activity.mContext, FriendAACollectXqActivity.class);
		intent1.putExtra("recordID", recordId);
		activity.mContext.startActivity(intent1);
	}
}
