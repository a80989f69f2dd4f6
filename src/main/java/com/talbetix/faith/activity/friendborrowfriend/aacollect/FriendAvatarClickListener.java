/*
 * Click handler for a participant row's avatar. It opens that participant's profile, passing the
 * user id as a string and the detail activity as the context.
 */
package com.talbetix.faith.activity.friendborrowfriend.aacollect;

import android.view.View;

import com.talbetix.faith.network.bean.GatheringRecordFriend;
import com.talbetix.faith.util.FriendActions;

class FriendAvatarClickListener implements View.OnClickListener {

	final FriendAACollectXqActivity activity;
	private final GatheringRecordFriend friend;

	FriendAvatarClickListener(FriendAACollectXqActivity friendAACollectXqActivity, GatheringRecordFriend friend) {
		this.activity = friendAACollectXqActivity;
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		FriendActions
				.openSearchFriendDetails(friend.getUserId() + "", activity.mContext, 2);
	}
}
