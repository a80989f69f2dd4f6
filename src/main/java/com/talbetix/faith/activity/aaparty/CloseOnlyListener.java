package com.talbetix.faith.activity.aaparty;

import android.content.DialogInterface;

/**
 * Implements the {@link android.content.DialogInterface.OnClickListener} for
 * the interactive dialog.
 *
 * Dismiss the dialog.
 */
class CloseOnlyListener implements DialogInterface.OnClickListener
{
    final AApartyListXqActivity activity;

    CloseOnlyListener(AApartyListXqActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Dismisses the dialog and does nothing more.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
