/*
 * Receives the friend-relation list for FriendNewActivity. handlerSuccess casts the result and
 * forwards it to handleRelationList, which hides the loading animation first and passes a non-null
 * list to onRelationsLoaded. Errors hide the animation and show a toast.
 */
package com.talbetix.faith.activity.friends;

import com.talbetix.faith.network.bean.TFriendRelation;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class FriendNewRelationListener extends RequestListener {
	final FriendNewActivity activity;
	FriendNewRelationListener(FriendNewActivity activity)
	{
		this.activity = activity;
	}
	
	public void handleRelationList(TList<TFriendRelation> result){
			this.activity.hideLoadDataAnim();
			if(result != null)
			{
				this.activity.onRelationsLoaded(result);
			}
		
	}
	@Override  
	public void handlerError(int errorCode){
		this.activity.hideLoadDataAnim();
		ToastUtil.showError(activity.mContext,errorCode);
	}
	@Override
	public void handlerSuccess(Object result){
		this.handleRelationList((TList<TFriendRelation>) result);
	}
}
