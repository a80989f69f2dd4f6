/*
 * Loads the next page of fund details when the list asks for more, using the activity's current
 * page value.
 */
package com.talbetix.faith.activity.bzq;

import com.talbetix.faith.view.TalbetixListView;

/**
 * 加载更多事件
 *
 */
class FundDetailLoadMoreListener extends TalbetixListView.UpLoadDataListener {

	final BZQFundDetailCenterActivity activity;

	FundDetailLoadMoreListener(final BZQFundDetailCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
        activity.loadPage(activity.page);

    }

}
