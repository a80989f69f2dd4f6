/*
 * Pull-to-refresh on the settings screen logs in again with the username and password last saved
 * in preferences under key_last_login_usrnm and key_last_login_pswd. Load-more does nothing.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.util.PrefsHelper;
import com.talbetix.faith.view.pullableview.PullToRefreshLayout;

class SettingPullRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final SettingActivity activity;

    SettingPullRefreshListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pulltorefreshlayout) {
    }

    @Override
    public void onRefresh(PullToRefreshLayout pulltorefreshlayout) {
        activity.loginUser(activity.mContext, PrefsHelper.getStringPref(activity.mContext, "key_last_login_usrnm"), PrefsHelper.getStringPref(activity.mContext, "key_last_login_pswd"));
        // The indicator is finished with code 0 as soon as loginUser returns, and only if the
        // layout exists.
        if (activity.refreshLayout != null) {
            activity.refreshLayout.refreshFinish(0);
        }
    }
}
