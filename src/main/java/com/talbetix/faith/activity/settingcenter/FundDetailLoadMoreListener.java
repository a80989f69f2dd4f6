/*
 * Load-more callback for FundDetailCenterActivity that asks loadPage for the page held in the
 * activity's pageIndex. This class reads that index but never changes it.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.view.TalbetixListViewHideListener;

class FundDetailLoadMoreListener extends TalbetixListViewHideListener.UpLoadCallback {
    final FundDetailCenterActivity activity;

    FundDetailLoadMoreListener(FundDetailCenterActivity fundDetailCenterActivity) {
        activity = fundDetailCenterActivity;
    }

    @Override
    public void onLoadMore() {
        activity.loadPage(activity.pageIndex);
    }
}
