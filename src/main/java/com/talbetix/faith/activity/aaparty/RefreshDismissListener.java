/*
 * Click handler that calls the activity's signIn and then dismisses the dialog, so signIn runs
 * while the dialog is still showing.
 */
package com.talbetix.faith.activity.aaparty;

import android.app.Dialog;
import android.view.View;

class RefreshDismissListener implements View.OnClickListener
{
    final AApartyListXqActivity activity;
    private final Dialog  dialog;

    RefreshDismissListener(AApartyListXqActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        activity.signIn();
        dialog.dismiss();
    }
}
