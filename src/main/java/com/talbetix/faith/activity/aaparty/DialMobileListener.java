package com.talbetix.faith.activity.aaparty;

import android.view.View;

import com.talbetix.faith.network.bean.AAActivity;

/**
 * Click handler bound to one party: a click passes the party's mobile number and the activity's
 * mContext to the activity's call confirmation.
 */
class DialMobileListener implements View.OnClickListener
{
    final AApartyListXqActivity activity;
    private final AAActivity            aaActivity;

    DialMobileListener(AApartyListXqActivity activity, AAActivity aaActivity)
    {
        this.activity = activity;
        this.aaActivity = aaActivity;
    }

    @Override
    public void onClick(View v)
    {
        activity.showCallConfirm(activity.mContext, aaActivity.getMobile());
    }
}
