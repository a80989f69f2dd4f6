/*
 * Watches the interest field of FriendBorrowingActivity and asks it to recompute the borrow data
 * after each edit. This happens only while interest is on and the rate is not fixed.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.text.Editable;
import android.text.TextWatcher;

class RateTextWatcher implements TextWatcher {
	final FriendBorrowingActivity activity;

	RateTextWatcher(FriendBorrowingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only the custom interest is typed; the bank-rate path writes this field itself.
		if (activity.hasInterest && !activity.fixedRate) {
			activity.onBorrowDataChanged();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
