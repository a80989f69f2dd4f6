/*
 * Opens the screen of the user's own notes from the note list.
 */
package com.talbetix.faith.activity.tuhao;

import android.content.Intent;
import android.view.View;

class MyButtonListener implements View.OnClickListener {
	final TuHaoBlankNoteListActivity activity;

	MyButtonListener(TuHaoBlankNoteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity.mContext, TuHaoBlankNoteMyListActivity.class);
		// ViewNoteRecordsClickListener sends the same extra key and value, so both entries start
		// this screen with identical intents.
		i.putExtra("TuHaoBlankNoteMyListActivity", "1");
		activity.startActivity(i);
	}
}
