package com.talbetix.faith.activity.friends;

import java.util.ArrayList;

import com.talbetix.faith.util.friend.ContactEntity;

class FriendBorrow2ContactsCallback implements
		FriendContactSyncManager.ContactSyncCallback {
	final FriendBorrowActivity2 activity;
	private final boolean reload;

	FriendBorrow2ContactsCallback(FriendBorrowActivity2 activity, boolean reload) {
		this.activity = activity;
		this.reload = reload;
	}

	@Override
	public void onContactsReady(ArrayList<ContactEntity> cs) {
		activity.showContent(true);

		// Non-empty input replaces contactItems with a copy. reload replaces the rows instead of appending. Empty
		// or null input only clears on reload.
		if (cs != null && cs.size() != 0) {
			activity.contactItems = new ArrayList<>();
			activity.contactItems.addAll(cs);
			if (reload == false) {
				activity.adapter.appendItems(activity.contactItems);
			} else {
				activity.adapter.setItems(cs);
			}
		} else {
			if (reload) {
				activity.adapter.clear();

			}
		}
	}
}
