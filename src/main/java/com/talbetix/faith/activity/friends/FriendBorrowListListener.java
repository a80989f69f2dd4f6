/*
 * Delivers the friend-relation list request result to the borrow screen: a non-null list goes to
 * onFriendsLoaded, and a null list or request error shows an error toast.
 */
package com.talbetix.faith.activity.friends;

import com.talbetix.faith.network.bean.TFriendRelation;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class FriendBorrowListListener extends RequestListener {
	final FriendBorrowActivity activity;

	FriendBorrowListListener(FriendBorrowActivity activity) {
		this.activity = activity;
	}

	public void handleRelationList(TList<TFriendRelation> rlts) {
		if (rlts != null) {
			activity.onFriendsLoaded(rlts);
		} else {
			ToastUtil.showError(activity.mContext, 2);
		}

		// Hidden on every outcome, null list included, so the loading state ends.
		activity.hideLoadDataAnim();
	}

	@Override
	public void handlerSuccess(Object rlts) {
		handleRelationList((TList<TFriendRelation>) rlts);
	}

	@Override
	public void handlerError(int errCode) {
		ToastUtil.showError(activity.mContext, errCode);

		activity.hideLoadDataAnim();
	}
}
