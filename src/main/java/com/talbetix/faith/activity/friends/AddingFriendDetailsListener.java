/*
 * Loads a user's brief profile for the friend-details screen: a non-null reply is stored on the
 * activity and bound to its views, while a null reply or a request error becomes an error toast.
 */
package com.talbetix.faith.activity.friends;

import com.talbetix.faith.network.bean.UserBriefInfo;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class AddingFriendDetailsListener extends RequestListener {
	final FriendAddingFriendDetailsActivity activity;

	AddingFriendDetailsListener(FriendAddingFriendDetailsActivity activity) {
		this.activity = activity;
	}

	public void handleUserInfo(UserBriefInfo info) {
		if (info != null) {
			activity.userInfo = info;
			activity.bindUserInfo();
		} else {
			ToastUtil.showError(activity.mContext, 2);
		}

		// Reached on both branches, null reply included.
		activity.closeProgressDialog();
	}

	@Override
	public void handlerSuccess(Object info) {
		handleUserInfo((UserBriefInfo) info);
	}

	@Override
	public void handlerError(int errCode) {
		ToastUtil.showError(activity.mContext, errCode);

		activity.closeProgressDialog();
	}
}
