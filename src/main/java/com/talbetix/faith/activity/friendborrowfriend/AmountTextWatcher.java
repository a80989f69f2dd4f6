/*
 * After each edit of the amount, recomputes the borrowing screen's figures, through
 * updateRateAndRepay when the rate is fixed and otherwise through recalculate followed by
 * onBorrowDataChanged.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
	final FriendBorrowingActivity activity;

	AmountTextWatcher(FriendBorrowingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// fixedRate is read on every change, so switching it takes effect on the next keystroke.
		if (activity.fixedRate) {
			activity.updateRateAndRepay();
		} else {
			activity.recalculate();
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
