/*
 * Cancel button of the unsaved-edits dialog: closes the dialog and clears the custom prompt,
 * leaving the activity open and isModified unchanged.
 */
package com.talbetix.faith.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    DialogCancelListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        activity.contentString = "";
    }
}
