/*
 * Delivers the friend-relation list request result to the second borrow screen: a non-null list
 * goes to onFriendsLoaded, and a null list or request error shows an error toast.
 */
package com.talbetix.faith.activity.friends;

import com.talbetix.faith.network.bean.TFriendRelation;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class FriendBorrow2ListListener extends RequestListener {
	final FriendBorrowActivity2 activity;

	FriendBorrow2ListListener(FriendBorrowActivity2 activity) {
		this.activity = activity;
	}

	public void handleRelationList(TList<TFriendRelation> tFriendRelations) {
		if (tFriendRelations != null) {
			activity.onFriendsLoaded(tFriendRelations);
		} else {
			ToastUtil.showError(activity.mContext, 2);
		}

		// Hidden on every outcome, null list included, so the loading state ends.
		activity.hideLoadDataAnim();
	}

	@Override
	public void handlerSuccess(Object tFriendRelations) {
		handleRelationList((TList<TFriendRelation>) tFriendRelations);
	}

	@Override
	public void handlerError(int errCode) {
		ToastUtil.showError(activity.mContext, errCode);

		activity.hideLoadDataAnim();
	}
}
