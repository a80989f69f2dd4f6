/*
 * Refreshes the friend home list when a new-friend broadcast arrives, skipping the refresh while
 * no adapter exists yet.
 */
package com.talbetix.faith.activity.friends;

import com.talbetix.faith.util.BroadcastNotifier;

class FriendHomeDataChangeListener implements
		BroadcastNotifier.FriendHasNewListener {
	final FriendHomeActivity activity;

	FriendHomeDataChangeListener(FriendHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFriendHasNew() {
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}
}
