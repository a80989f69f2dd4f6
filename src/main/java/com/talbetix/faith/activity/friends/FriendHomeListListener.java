/*
 * Delivers the friend-relation list to the friend home screen: a non-null list is passed to
 * onRelationsLoaded and then kept in relationList, while a null list or request error shows an
 * error toast.
 */
package com.talbetix.faith.activity.friends;

import com.talbetix.faith.network.bean.TFriendRelation;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class FriendHomeListListener extends RequestListener {
	final FriendHomeActivity activity;

	FriendHomeListListener(FriendHomeActivity activity) {
		this.activity = activity;
	}

	public void handleRelationList(TList<TFriendRelation> rlts) {
		if (rlts != null) {
			activity.onRelationsLoaded(rlts);
			// Set after onRelationsLoaded, so any read of relationList inside that call still gets
			// the earlier value.
			activity.relationList = rlts;
		} else {
			ToastUtil.showError(activity.mContext, 2);
		}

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
