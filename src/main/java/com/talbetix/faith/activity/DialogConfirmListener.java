/*
 * Confirm button of the unsaved-edits dialog: closes it, clears the custom prompt, then finishes
 * through BaseActivity.finish, which also updates ActivityStack.
 */
package com.talbetix.faith.activity;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    DialogConfirmListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.contentString = "";
        activity.finish();
    }
}
