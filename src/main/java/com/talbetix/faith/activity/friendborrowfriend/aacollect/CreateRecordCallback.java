/*
 * Handles the reply to a create request from FriendAACollectCreateActivity. When the error code is
 * zero it opens the detail screen for the new record, whose id comes back as the integer result.
 * The server message is shown on both outcomes.
 */
package com.talbetix.faith.activity.friendborrowfriend.aacollect;

import android.content.Intent;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class CreateRecordCallback extends RequestListener {

	final FriendAACollectCreateActivity activity;

	CreateRecordCallback(FriendAACollectCreateActivity friendAACollectCreateActivity) {
		this.activity = friendAACollectCreateActivity;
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
			Intent intent = new Intent(activity.mContext,
					FriendAACollectXqActivity.class);
			// The id is sent as a string, so 42 becomes "42". The detail screen reads it with
			// getStringExtra and parses it back to an int before each request.
			intent.putExtra("recordID", "" + result.getResInteger());
			activity.mContext.startActivity(intent);
		}
		ToastUtil
				.showText(activity.mContext, result.getErrString());
	}
}
