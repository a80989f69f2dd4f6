/*
 * Load-more callback for FundDetailCenterXqActivity that calls loadDetail with no page argument,
 * so which rows come next is decided inside loadDetail.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.view.TalbetixListViewHideListener;

class FundDetailXqLoadMoreListener extends TalbetixListViewHideListener.UpLoadCallback {
    final FundDetailCenterXqActivity activity;

    FundDetailXqLoadMoreListener(FundDetailCenterXqActivity fundDetailCenterXqActivity) {
        activity = fundDetailCenterXqActivity;
    }

    @Override
    public void onLoadMore() {
        activity.loadDetail();
    }
}
