/*
 * Pull-down refresh for FundDetailCenterXqActivity: it empties the shown items and calls
 * loadDetail again. Unlike the list screen's refresh, it resets no page index.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.view.TalbetixListViewHideListener;

class FundDetailXqRefreshListener extends TalbetixListViewHideListener.DownRefreshCallback {
    final FundDetailCenterXqActivity activity;

    FundDetailXqRefreshListener(FundDetailCenterXqActivity fundDetailCenterXqActivity) {
        activity = fundDetailCenterXqActivity;
    }

    @Override
    public void onRefresh() {
        // A null list or adapter skips only the clearing; the reload below still runs.
        if (activity.items != null && activity.adapter != null) {
            activity.items.clear();
            activity.adapter.setItems(activity.items);
            activity.adapter.notifyDataSetChanged();
        }
        activity.loadDetail();
    }
}
