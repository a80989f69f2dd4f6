/*
 * Dialog button handler for the note list screen whose only effect is to dismiss its dialog.
 */
package com.talbetix.faith.activity.tuhao;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	DismissListener(TuHaoBlankNoteListActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
