/*
 * Resizes MainActivity2's top container from the measured layout height, starts its entry
 * animation, then clears the pending-layout flag.
 */
package com.talbetix.faith;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talbetix.faith.util.DensityUtil;

class LayoutUpdateRunnable implements Runnable {

    final MainActivity2 activity;

    LayoutUpdateRunnable(MainActivity2 main2Activity) {
        activity = main2Activity;
    }


    @Override
    public void run() {
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dpToPx(activity.context, 130.0F) + activity.mainLayoutHeight);
        // The height is 130 dp plus mainLayoutHeight, and the top margin is topMarginDp minus 131
        // dp. For example, topMarginDp of 131 gives a margin of 0.
        layoutParams.setMargins(0, DensityUtil.dpToPx(activity.context, activity.topMarginDp - 131),
                0, 0);
        activity.topContainer.setLayoutParams(layoutParams);
        activity.animateViewIn(activity.topContainer, activity.welcomeAvatar, activity.welcomeText);
        AppFlags.layoutPending = false;
    }
}
