package com.talbetix.faith.activity.friends;

import android.view.inputmethod.InputMethodManager;

class ShowSoftInputTask implements Runnable {
	final FriendAddSearchActivity activity;

	ShowSoftInputTask(FriendAddSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		((InputMethodManager) activity.getSystemService("input_method"))
				.showSoftInput(activity.searchEdit, 0);
	}
}
