/*
 * After every global layout pass it copies the main layout's width and height into MainActivity2
 * fields, which LayoutUpdateRunnable reads. It also saves both values to preferences.
 */
package com.talbetix.faith;

import android.view.ViewTreeObserver;

import com.talbetix.faith.util.PrefsHelper;

class SizeChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainActivity2 activity;

    SizeChangeListener(MainActivity2 main2Activity) {
        activity = main2Activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.mainLayoutWidth = activity.main2_ll.getWidth();
        PrefsHelper.setIntPref(activity.mContext, "main2_ll_width", activity.mainLayoutWidth);
        activity.mainLayoutHeight = activity.main2_ll.getHeight();
        PrefsHelper.setIntPref(activity.mContext, "main2_ll_heigth", activity.mainLayoutHeight);
    }
}
