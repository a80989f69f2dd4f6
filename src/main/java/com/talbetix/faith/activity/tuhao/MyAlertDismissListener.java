/*
 * Dialog button handler on the user's own notes screen that only dismisses the dialog it was
 * clicked in.
 */
package com.talbetix.faith.activity.tuhao;

import android.content.DialogInterface;

class MyAlertDismissListener implements DialogInterface.OnClickListener {
	MyAlertDismissListener(TuHaoBlankNoteMyListActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
