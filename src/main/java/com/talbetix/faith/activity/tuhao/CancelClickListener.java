/*
 * Forwards any click on the note settings screen to the activity's cancelRemainNote, with no
 * checks of its own.
 */
package com.talbetix.faith.activity.tuhao;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final TuHaoBlankNoteMyListSetActivity activity;

	CancelClickListener(TuHaoBlankNoteMyListSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cancelRemainNote();
	}
}
