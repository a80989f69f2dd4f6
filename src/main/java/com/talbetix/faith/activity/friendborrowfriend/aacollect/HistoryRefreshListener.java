/*
 * Pull-down refresh for the history list: it resets to page 1 and empties the shown rows so stale
 * entries disappear, then reloads the first page.
 */
package com.talbetix.faith.activity.friendborrowfriend.aacollect;

import com.talbetix.faith.view.TalbetixListViewHideListener;

class HistoryRefreshListener extends TalbetixListViewHideListener.DownRefreshCallback {

	final FriendAACollectHistoryActivity activity;

	HistoryRefreshListener(FriendAACollectHistoryActivity friendAACollectHistoryActivity) {
		this.activity = friendAACollectHistoryActivity;
	}

	@Override
	public void onRefresh() {
		activity.pageIndex = 1;
		// Skipped while the list or the adapter does not exist yet; the reload below still runs.
		if (activity.records != null && activity.adapter != null) {
			activity.records.clear();
			activity.adapter.setRecords(activity.records);
			activity.adapter.notifyDataSetChanged();
		}
		activity.loadPage(activity.pageIndex);
	}
}
