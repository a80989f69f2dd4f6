/*
 * Pull-down refresh for the fund detail list: it resets page to 1, empties the shown list and
 * reloads the first page.
 */
package com.talbetix.faith.activity.bzq;

import com.talbetix.faith.view.TalbetixListView;

/**
 * 刷新事件
 *
 */
class FundDetailRefreshListener extends TalbetixListView.DownRefreshListener {

	final BZQFundDetailCenterActivity activity;

	FundDetailRefreshListener(final BZQFundDetailCenterActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onRefresh() {
        activity.page = 1;
        // The list and adapter may still be null before the first load; in that case only the
        // request is made.
        if (activity.profitList != null && activity.adapter != null) {
            activity.profitList.clear();
            activity.adapter.setItems(activity.profitList);
            activity.adapter.notifyDataSetChanged();

        }
        activity.loadPage(activity.page);
    }
}
