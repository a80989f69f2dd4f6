/*
 * Receives a page of history records for FriendAACollectHistoryActivity. A non-null list goes to
 * onRecordsLoaded. On an error, or when the list is null, the load-more and refresh indicators are
 * finished only when mode is 1, and a null list then also shows the blank view.
 */
package com.talbetix.faith.activity.friendborrowfriend.aacollect;

import com.talbetix.faith.network.bean.GatheringRecord;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class HistoryRecordsCallback extends RequestListener {

	final FriendAACollectHistoryActivity activity;
	private final int mode;

	HistoryRecordsCallback(FriendAACollectHistoryActivity friendAACollectHistoryActivity, int mode) {
		this.activity = friendAACollectHistoryActivity;
		this.mode = mode;
	}

	@Override
	public void handlerError(int code) {
		ToastUtil.showError(activity.mContext, code);
		// With any other mode, the indicators are left as they are.
		if (mode == 1) {
			activity.loadMoreListener.finishLoad(true);
			activity.refreshListener.finishRefresh(true);
		}
	}

	@Override
	public void handlerSuccess(final Object obj) {
		// Unchecked cast: the request must deliver a TList of GatheringRecord.
		onListLoaded((TList<GatheringRecord>) obj);
	}

	public void onListLoaded(TList<GatheringRecord> records) {
		if (records != null) {
			activity.onRecordsLoaded(records);
		} else {
			if (mode == 1) {
				activity.showBlank();
				activity.loadMoreListener.finishLoad(true);
				activity.refreshListener.finishRefresh(true);
			}
		}
	}
}
