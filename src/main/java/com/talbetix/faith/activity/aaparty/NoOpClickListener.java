/*
 * Holds only the owning activity; attaching it gives a view a click handler whose clicks have no
 * effect.
 */
package com.talbetix.faith.activity.aaparty;

import android.view.View;

/**
 * Implements a {@link View.OnClickListener} that does nothing.
 */
class NoOpClickListener implements View.OnClickListener
{
    final AApartyListXqActivity activity;

    NoOpClickListener(AApartyListXqActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
    }
}
