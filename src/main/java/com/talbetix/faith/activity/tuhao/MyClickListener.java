package com.talbetix.faith.activity.tuhao;

import android.content.DialogInterface;

import com.talbetix.faith.R;

/**
 * "查看白条记录": shows the send tab, which lists the user's own notes.
 */
class MyClickListener implements DialogInterface.OnClickListener {
	final TuHaoBlankNoteMyListActivity activity;

	MyClickListener(TuHaoBlankNoteMyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.findViewById(R.id.thbm_send_blank_tv).performClick();
	}
}
