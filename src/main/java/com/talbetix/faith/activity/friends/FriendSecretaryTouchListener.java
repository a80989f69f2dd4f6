/*
 * Hides the soft keyboard on any touch-down in the secretary contact list, as long as the window's
 * decor view and its token exist. It returns false, so the list still receives the event for
 * scrolling and item clicks.
 */
package com.talbetix.faith.activity.friends;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FriendSecretaryTouchListener implements View.OnTouchListener {

	final FriendSecretaryFriendInviteActivity activity;
	FriendSecretaryTouchListener(FriendSecretaryFriendInviteActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View view = activity.getWindow().peekDecorView();
			if (view != null && view.getWindowToken() != null) {
				InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
				inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
		return false;
	}

}
