/*
 * Handles the detail reply for FriendAACollectXqActivity. A detail with error code zero is shown,
 * and any other code shows the server message. Every path closes the progress dialog, and both the
 * success and error paths end the pull-down refresh, so neither indicator stays on screen.
 */
package com.talbetix.faith.activity.friendborrowfriend.aacollect;

import com.talbetix.faith.network.bean.GatheringRecordDetail;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class RecordDetailCallback extends RequestListener {

	final FriendAACollectXqActivity activity;

	RecordDetailCallback(FriendAACollectXqActivity friendAACollectXqActivity) {
		this.activity = friendAACollectXqActivity;
	}

	@Override
	public void handlerError(int code) {
		activity.closeProgressDialog();
		ToastUtil.showError(activity.mContext, code);
		if (activity.refreshLayout != null) {
			activity.refreshLayout.refreshFinish(0);
		}
	}

	@Override
	public void handlerSuccess(final Object obj) {
		onDetailLoaded((GatheringRecordDetail) obj);
	}

	public void onDetailLoaded(GatheringRecordDetail detail) {
		// A null detail is neither shown nor reported, but the indicators below are still
		// finished.
		if (detail != null) {
			if (detail.getErrCode() == 0) {
				activity.showDetail(detail);
			} else {
				ToastUtil.showErrorText(activity.mContext, detail.getErrString());
			}
		}
		if (activity.refreshLayout != null) {
			activity.refreshLayout.refreshFinish(0);
		}
		activity.closeProgressDialog();
	}
}
