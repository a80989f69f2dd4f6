package com.talbetix.faith.activity.tuhao;

import android.content.DialogInterface;

class MyAlertDismissListener implements DialogInterface.OnClickListener {
	final TuHaoBlankNoteMyListActivity activity;

	MyAlertDismissListener(TuHaoBlankNoteMyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
