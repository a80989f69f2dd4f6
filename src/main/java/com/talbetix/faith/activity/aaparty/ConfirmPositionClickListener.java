/*
 * Confirm-button handler that dismisses its dialog, then removes the photo at the position
 * captured when the listener was built.
 */
package com.talbetix.faith.activity.aaparty;

import android.app.Dialog;
import android.view.View;

class ConfirmPositionClickListener implements View.OnClickListener {
    final AApartyCreateOneActivity activity;
    private final Dialog dialog;
    /**
     * Captured at construction, so removePhoto always receives this exact index.
     */
    private final int position;

    ConfirmPositionClickListener(AApartyCreateOneActivity activity, Dialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.removePhoto(position);
    }
}
