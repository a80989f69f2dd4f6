/*
 * Receives the friend-relation list request for the AA-party screen. handlerSuccess casts the
 * result and passes it to handleRelationList, which hands a non-null list to the activity. Both
 * the success path and the error path end by hiding the loading animation.
 */
package com.talbetix.faith.activity.friends;

import com.talbetix.faith.network.bean.TFriendRelation;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class FriendAAPartyRelationListener extends RequestListener {
	final FriendAAPartyActivity activity;
	FriendAAPartyRelationListener(FriendAAPartyActivity activity)
	{
		this.activity = activity;
	}
	public void handleRelationList(TList<TFriendRelation> result){
		
		if(result != null)
		{
			this.activity.onRelationsLoaded(result);
		}
		// Outside the null check, so a null result still clears the loading animation.
		this.activity.hideLoadDataAnim();	
	}
	
	@Override  
	public void handlerError(int errorCode){
		ToastUtil.showError(activity.mContext,errorCode);
		this.activity.hideLoadDataAnim();
	}
	
	@Override
	public void handlerSuccess(Object result){
		this.handleRelationList((TList<TFriendRelation>) result);
	}

}
