/*
 * Hides the welcome avatar and text and paints the welcome layout in the title bar color. It
 * changes views, so it must run on the UI thread.
 */
package com.talbetix.faith;

import android.view.View;

class HideViewsRunnable implements Runnable {

    final MainActivity2 activity;

    HideViewsRunnable(MainActivity2 main2Activity) {
        activity = main2Activity;
    }

    @Override
    public void run() {
        activity.welcomeAvatar.setVisibility(View.GONE);
        activity.welcomeText.setVisibility(View.GONE);
        activity.welcomeLayout.setBackgroundColor(activity.getResources().getColor(
                R.color.title_bar1));
    }
}
