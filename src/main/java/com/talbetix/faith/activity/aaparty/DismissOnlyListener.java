package com.talbetix.faith.activity.aaparty;

import android.content.DialogInterface;

/**
 * Implements the {@link android.content.DialogInterface.OnClickListener} for
 * an interactive dialog.
 * <p/>
 * Dismisses the dialog.
 */
class DismissOnlyListener implements DialogInterface.OnClickListener
{
    final AApartyListXqActivity activity;

    DismissOnlyListener(AApartyListXqActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Closes the dialog only. No state is changed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
