/*
 * Accepts a pending friend request when a row's agree button is tapped. It passes the session
 * user, the requester's user id, the context and the adapter to FriendActions.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.util.FriendActions;

class AgreeFriendClickListener implements View.OnClickListener{

	private final FriendListItemInfo info;
	final FriendListAdapter adapter;
	
	AgreeFriendClickListener(FriendListAdapter adapt, FriendListItemInfo info){
		this.adapter = adapt;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		// currentUser is reread from the session in FriendListAdapter.getView on each row bind, so
		// it is set before this button can be tapped.
		FriendActions.acceptFriendRequest(adapter.currentUser, info.tFriendRelation.getFriendTUser().getT_id(), adapter.context, adapter);
	}
	
}
