/*
 * Filters the second borrow screen's lists as the search text changes, sending the lowercased text
 * to whichever tab is selected.
 */
package com.talbetix.faith.activity.friends;

import android.text.Editable;
import android.text.TextWatcher;

class FriendBorrow2SearchWatcher implements TextWatcher {
	final FriendBorrowActivity2 activity;

	FriendBorrow2SearchWatcher(FriendBorrowActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Lowercased once here, so typing "Li" filters with "li"; when neither tab is selected,
		// nothing is filtered.
		CharSequence chars = s.toString().toLowerCase();

		if (activity.selectedTab == activity.tabTalbetix) {
			activity.filterFriends(chars.toString());
		} else if (activity.selectedTab == activity.tabPhone) {
			activity.filterContacts(chars.toString());
		}
	}
}
