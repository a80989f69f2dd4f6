package com.talbetix.faith.activity.aaparty;

import android.app.Dialog;
import android.view.View;

/**
 * Implements the {@link android.view.View.OnClickListener} that leaves the
 * activity and dismisses the dialog.
 */
class ExecuteDismissListener implements View.OnClickListener
{
    final AApartyListXqActivity activity;
    private final Dialog  dialog;

    ExecuteDismissListener(AApartyListXqActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // leaveActivity runs first, while the dialog is still showing. The dialog is dismissed
        // afterwards.
        activity.leaveActivity();
        dialog.dismiss();
    }
}
