/*
 * Dialog button that leaves the detail screen. It sets the list refresh flag, stores the NEARBY
 * filter's ordinal as AAPartyListType, then finishes the activity and closes the dialog.
 */
package com.talbetix.faith.activity.aaparty;

import android.content.DialogInterface;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.network.bean.EActivity;
import com.talbetix.faith.util.ValueStore;

class ExitNearbyListener implements DialogInterface.OnClickListener
{
    final AApartyListXqActivity activity;

    ExitNearbyListener(AApartyListXqActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        AppFlags.listNeedsRefresh = true;
        ValueStore.getInstance().put("AAPartyListType", Integer.valueOf(EActivity.FilterTag.NEARBY.ordinal()));
        activity.finish();
        dialog.dismiss();
    }
}
