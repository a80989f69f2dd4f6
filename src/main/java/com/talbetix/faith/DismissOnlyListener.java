/*
 * Click handler that just closes its dialog; VerifyDialogs uses it for the single-choice cancel
 * button.
 */
package com.talbetix.faith;

import android.app.Dialog;
import android.view.View;

class DismissOnlyListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissOnlyListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
