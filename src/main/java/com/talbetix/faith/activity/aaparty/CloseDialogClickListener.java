/*
 * Dialog button handler whose only action is to dismiss the dialog it was clicked in, leaving the
 * screen unchanged.
 */
package com.talbetix.faith.activity.aaparty;

import android.content.DialogInterface;

class CloseDialogClickListener implements DialogInterface.OnClickListener {
    final AApartyListXqActivity activity;

    CloseDialogClickListener(AApartyListXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
