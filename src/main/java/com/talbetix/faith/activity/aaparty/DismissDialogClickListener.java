/*
 * Closes the dialog it was built with when its view is clicked and does nothing else.
 */
package com.talbetix.faith.activity.aaparty;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final AApartyCreateOneActivity activity;
    private final Dialog dialog;

    DismissDialogClickListener(AApartyCreateOneActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
