package com.talbetix.faith.activity.tuhao;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	final TuHaoBlankNoteListActivity activity;

	DismissListener(TuHaoBlankNoteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
