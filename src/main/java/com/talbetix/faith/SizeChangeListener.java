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
        activity.mainLayoutWidth = activity.mainLayout.getWidth();
        PrefsHelper.setIntPref(activity.mContext, "main2_ll_width", activity.mainLayoutWidth);
        activity.mainLayoutHeight = activity.mainLayout.getHeight();
        PrefsHelper.setIntPref(activity.mContext, "main2_ll_heigth", activity.mainLayoutHeight);
    }
}
