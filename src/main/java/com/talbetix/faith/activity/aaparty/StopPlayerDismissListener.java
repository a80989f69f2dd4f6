/*
 * Click handler that stops the activity's mLocationClient and then dismisses the dialog. The
 * client must already exist, since stop is called on it directly.
 */
package com.talbetix.faith.activity.aaparty;

import android.app.Dialog;
import android.view.View;

class StopPlayerDismissListener implements View.OnClickListener
{
    final AApartyListXqActivity activity;
    private final Dialog  dialog;

    StopPlayerDismissListener(AApartyListXqActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        activity.mLocationClient.stop();
        dialog.dismiss();
    }
}
