/*
 * Cancel button of the reject confirmation shown by RejectClickListener. It only dismisses the
 * dialog and sends no request.
 */
package com.talbetix.faith.activity.aaparty;

import android.content.DialogInterface;

class RejectCancelListener implements DialogInterface.OnClickListener
{
    final RejectClickListener clickListener;

    RejectCancelListener(RejectClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
