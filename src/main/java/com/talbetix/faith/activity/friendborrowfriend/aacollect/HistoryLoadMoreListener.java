/*
 * Load-more callback for the history list: it requests the page at the activity's current
 * pageIndex without changing that index itself.
 */
package com.talbetix.faith.activity.friendborrowfriend.aacollect;

import com.talbetix.faith.view.TalbetixListViewHideListener;

class HistoryLoadMoreListener extends TalbetixListViewHideListener.UpLoadCallback {

	final FriendAACollectHistoryActivity activity;

	HistoryLoadMoreListener(FriendAACollectHistoryActivity friendAACollectHistoryActivity) {
		this.activity = friendAACollectHistoryActivity;
	}

	@Override
	public void onLoadMore() {
		activity.loadPage(activity.pageIndex);
	}
}
