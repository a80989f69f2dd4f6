/*
 * Passes the lowercased text of a search field to FriendBorrowActivity.filterFriends on each
 * change; a cleared field is passed on as an empty string.
 */
package com.talbetix.faith.activity.friends;

import android.text.Editable;
import android.text.TextWatcher;

class FriendSearchWatcher implements TextWatcher {
	final FriendBorrowActivity activity;

	FriendSearchWatcher(FriendBorrowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.filterFriends(s.toString().toLowerCase());
	}
}
