/*
 * Holds the owning activity and one dialog. A click acts on nothing except that dialog.
 */
package com.talbetix.faith.activity.aaparty;

import android.app.Dialog;
import android.view.View;

/**
 * Implements the {@link android.view.View.OnClickListener} that dismisses the
 * dialog.
 */
class DismissListener implements View.OnClickListener
{
    final AApartyListXqActivity activity;
    private final Dialog  dialog;

    DismissListener(AApartyListXqActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
