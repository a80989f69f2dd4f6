/*
 * View click handler that first calls quitActivity on the detail screen, then dismisses the
 * confirming dialog it was built with.
 */
package com.talbetix.faith.activity.aaparty;

import android.app.Dialog;
import android.view.View;

class ConfirmDismissClickListener implements View.OnClickListener {
    final AApartyListXqActivity activity;
    private final Dialog dialog;

    ConfirmDismissClickListener(AApartyListXqActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.quitActivity();
        dialog.dismiss();
    }
}
