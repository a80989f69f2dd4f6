/*
 * View click handler that only dismisses the dialog it was built with; the detail screen's state
 * is left unchanged.
 */
package com.talbetix.faith.activity.aaparty;

import android.app.Dialog;
import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final AApartyListXqActivity activity;
    private final Dialog dialog;

    DismissOnClickListener(AApartyListXqActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
