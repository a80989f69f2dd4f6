/*
 * View click handler that only dismisses the dialog it was built with; the create screen's state
 * is left unchanged.
 */
package com.talbetix.faith.activity.aaparty;

import android.app.Dialog;
import android.view.View;

class CreateOneDismissClickListener implements View.OnClickListener {
    final AApartyCreateOneActivity activity;
    private final Dialog dialog;

    CreateOneDismissClickListener(AApartyCreateOneActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
