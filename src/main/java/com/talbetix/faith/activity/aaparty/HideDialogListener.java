/*
 * Click handler tied to one dialog; each click only dismisses that dialog.
 */
package com.talbetix.faith.activity.aaparty;

import android.app.Dialog;
import android.view.View;

class HideDialogListener implements View.OnClickListener
{
    final AApartyListXqActivity activity;
    private final Dialog  dialog;

    HideDialogListener(AApartyListXqActivity activity, Dialog dialog)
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
