/*
 * Reloads BZQMain's home data when the user pulls down; the load-more callback does nothing.
 */
package com.talbetix.faith.activity.bzq;

import com.talbetix.faith.view.pullableview.PullToRefreshLayout;

/**
 * 首页下拉刷新事件
 *
 */
class MainRefreshListener implements PullToRefreshLayout.OnRefreshListener {

	final BZQMain page;

	MainRefreshListener(final BZQMain page) {
		this.page = page;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// 下拉刷新操作
		page.loadHomeData();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
	}

}
