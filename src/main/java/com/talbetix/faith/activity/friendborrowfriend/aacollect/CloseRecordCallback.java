/*
 * Handles the reply to the close request sent by FriendAACollectXqActivity.closeRecord. When the
 * error code is zero it asks for the record detail again, so the screen redraws with the record's
 * new state. The server's message is shown as a toast on success and on failure alike.
 */
package com.talbetix.faith.activity.friendborrowfriend.aacollect;

import android.text.TextUtils;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class CloseRecordCallback extends RequestListener {

	final FriendAACollectXqActivity activity;

	CloseRecordCallback(FriendAACollectXqActivity friendAACollectXqActivity) {
		this.activity = friendAACollectXqActivity;
	}

	@Override
	public void handlerError(int code) {
		ToastUtil.showError(activity.mContext, code);
	}

	@Override
	public void handlerSuccess(final Object obj) {
		handleResult((TResultSet) obj);
	}

	public void handleResult(TResultSet result) {
		if (result.getErrCode() == 0) {
			// The reload needs a user and a record id, the same guard closeRecord used before
			// sending.
			if (activity.currentUser != null && !TextUtils.isEmpty(activity.recordId)) {
				activity.requestDetail(activity.currentUser.getYxbToken(), activity.recordId);
			}
		}
		ToastUtil.showText(activity.mContext, result.getErrString());
	};
}
