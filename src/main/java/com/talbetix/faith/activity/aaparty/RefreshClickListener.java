/*
 * Holds the owning activity; each click calls its slideInShareLayer and does nothing else.
 */
package com.talbetix.faith.activity.aaparty;

import android.view.View;

/**
 * Slides in the share layer.
 */
class RefreshClickListener implements View.OnClickListener
{
    final AApartyListXqActivity activity;

    RefreshClickListener(AApartyListXqActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.slideInShareLayer();
    }
}
