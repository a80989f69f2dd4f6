/*
 * Receives the profile lookup that ScanQRActivity starts and routes the outcome. An error code of
 * 0 opens FriendAddingDesActivity with the profile and closes the scanner. A nonzero code shows
 * the server's message as a toast, a request error shows a toast for its code, and in both cases
 * the scanner stays open.
 */
package com.talbetix.faith.util.zxing;

import android.content.Intent;

import com.talbetix.faith.network.bean.UserBriefInfo;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class UserBriefInfoListener extends RequestListener {
	final ScanQRActivity activity;

	UserBriefInfoListener(ScanQRActivity activity) {
		this.activity = activity;
	}

	public void handleUserBriefInfo(UserBriefInfo info) {
		if (info.getErrCode() == 0) {
			Intent intent = new Intent(activity, FriendAddingDesActivity.class);
			intent.putExtra("UserBriefInfo", info);
			activity.startActivity(intent);
			activity.finish();
		} else {
			ToastUtil.showToast(activity.getApplicationContext(),
					info.getErrString());
		}
	}

	@Override
	public void handlerError(int error) {
		ToastUtil.showErrorCode(activity.getApplicationContext(), error);
	}

	@Override
	public void handlerSuccess(Object result) {
		handleUserBriefInfo((UserBriefInfo) result);
	}

}
