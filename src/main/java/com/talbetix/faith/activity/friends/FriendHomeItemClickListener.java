/*
 * Routes taps in the friend home list: the first row opens the new-friends screen, and any other
 * row opens the details of that row's friend.
 */
package com.talbetix.faith.activity.friends;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.PrefsHelper;

class FriendHomeItemClickListener implements AdapterView.OnItemClickListener {
	final FriendHomeActivity activity;

	FriendHomeItemClickListener(FriendHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int itemIndex, long id) {
		if (itemIndex == 0) {// 跳转到新的好友页面
			// Clears the new-friend flag both in AppFlags and in the stored preference, so the two
			// stay in step.
			AppFlags.isFriendHasNew = false;
			PrefsHelper.setBooleanPref(activity.mContext,
					"isFriendHasNew", false);
			final Intent i = new Intent(activity.mContext, FriendNewActivity.class);
			activity.startActivity(i);
		} else {
			final FriendListItemInfo item = (FriendListItemInfo) adapterView
					.getItemAtPosition(itemIndex);
			final FriendListItemInfo info = ((FriendListItemInfo) adapterView
					.getItemAtPosition(itemIndex));

			// The row at that index must be a FriendListItemInfo; its friend relation supplies the
			// yxbId that is passed on.
			FriendActions.openSearchFriendDetails(info.tFriendRelation
					.getFriendTUser().getYxbId(), activity.mContext,
					2);
		}
	}
}
