/*
 * Forwards every click on the view it is attached to into the activity's test-group sync and join.
 */
package com.talbetix.faith.util.rong;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {
    final MRongActivity activity;

    ActivityClickListener(MRongActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.joinTestGroup();
    }
}
