/*
 * Asks the input method manager to show the soft keyboard for the search screen's searchEdit
 * field, with no flags.
 */
package com.talbetix.faith.activity.friends;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowSoftInputTask implements Runnable {
	final FriendAddSearchActivity activity;

	ShowSoftInputTask(FriendAddSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(activity.searchEdit, 0);
	}
}
