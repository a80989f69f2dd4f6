/*
 * Dialog button handler on the note list screen. It dismisses the dialog, then opens the user's
 * own notes screen with the same extra that MyButtonListener sends.
 */
package com.talbetix.faith.activity.tuhao;

import android.content.DialogInterface;
import android.content.Intent;

class ViewNoteRecordsClickListener implements DialogInterface.OnClickListener {
	final TuHaoBlankNoteListActivity activity;

	ViewNoteRecordsClickListener(TuHaoBlankNoteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent i = new Intent(activity.mContext, TuHaoBlankNoteMyListActivity.class);
		i.putExtra("TuHaoBlankNoteMyListActivity", "1");
		activity.startActivity(i);
	}
}
