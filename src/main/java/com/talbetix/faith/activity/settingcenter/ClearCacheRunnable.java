/*
 * Closes the activity's progress dialog first and then shows a fixed completion toast in the
 * activity's context, so the toast never appears over the spinner.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.util.ToastUtil;

class ClearCacheRunnable implements Runnable {
    final SettingActivity activity;

    ClearCacheRunnable(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void run() {
        activity.closeProgressDialog();
        ToastUtil.showToast(activity.mContext, "\u6e05\u7406\u5b8c\u6210");
    }
}
