/*
 * Opens the friend detail screen when a friend row is tapped in the new-friends list. Rows that
 * are ContactEntity objects are ignored, and any other row is cast to FriendListItemInfo.
 */
package com.talbetix.faith.activity.friends;

import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.friend.ContactEntity;

class FriendNewItemClickListener implements AdapterView.OnItemClickListener {

	final FriendNewActivity activity;
	FriendNewItemClickListener(FriendNewActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(!(parent.getItemAtPosition(position) instanceof ContactEntity))
		{
			FriendListItemInfo friend = (FriendListItemInfo) parent.getItemAtPosition(position);
			User friendUser = friend.tFriendRelation.getFriendTUser();
			// Relation types 0, 1 and 2 all open the detail page with the user's getYxbId value
			// and mode 2; any other type does nothing.
			switch (friend.tFriendRelation.getRelationType()) {
			case 0:
			case 2:
				FriendActions.openSearchFriendDetails(friendUser.getYxbId(), activity.mContext, 2);
				break;
			
			case 1:
				FriendActions.openSearchFriendDetails(friendUser.getYxbId(), activity.mContext, 2);
			break;

			default:
				break;
			}
		}
	}

}
