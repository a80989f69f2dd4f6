/*
 * Click handler tied to one dialog. It reads the activity's activity and user fields, so both must
 * be set before the dialog can be clicked.
 */
package com.talbetix.faith.activity.aaparty;

import android.app.Dialog;
import android.view.View;

class ReloadDismissListener implements View.OnClickListener
{
    final AApartyListXqActivity activity;
    private final Dialog  dialog;

    ReloadDismissListener(AApartyListXqActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Cancels the shown party using the user's token, then closes the dialog.
     */
    @Override
    public void onClick(View v)
    {
        // Integer.valueOf turns t_id into the boxed id that cancelSignupConfirmed takes.
        activity.cancelSignupConfirmed(Integer.valueOf(activity.activity.getT_id()), activity.user.getYxbToken());
        dialog.dismiss();
    }
}
