package com.talbetix.faith.activity.tuhao;

import android.view.View;

class SendClickListener implements View.OnClickListener {
	final TuHaoBlankNoteListActivity activity;

	SendClickListener(TuHaoBlankNoteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Blocks a second tap until the check has answered.
		v.setClickable(false);
		activity.checkCreateNote();
	}
}
