/*
 * Dialog button listener that simply dismisses the dialog it was clicked in.
 */
package com.talbetix.faith.util;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
