/*
 * Handles the reply to a user search request: a found user is shown on the search screen, and an
 * error code is shown as a toast.
 */
package com.talbetix.faith.activity.friends;

import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class AddSearchUserListener extends RequestListener {
	final FriendAddSearchActivity activity;

	AddSearchUserListener(FriendAddSearchActivity activity) {
		this.activity = activity;
	}

	public void handleUserFound(User user) {
		activity.showSearchResult(user);

		activity.closeProgressDialog();
	}

	@Override
	public void handlerSuccess(Object user) {
		handleUserFound((User) user);
	}

	@Override
	public void handlerError(int errCode) {
		ToastUtil.showError(activity.mContext, errCode);

		// Both callbacks close the progress dialog, so it closes whichever way the request ends.
		activity.closeProgressDialog();
	}
}
