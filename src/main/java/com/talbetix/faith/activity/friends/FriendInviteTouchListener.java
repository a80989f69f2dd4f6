/*
 * Hides the soft keyboard on the invite screen as soon as a press starts on the attached view.
 */
package com.talbetix.faith.activity.friends;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FriendInviteTouchListener implements View.OnTouchListener {
	final FriendInviteActivity activity;

	FriendInviteTouchListener(FriendInviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int i = event.getAction();

		if (i == MotionEvent.ACTION_DOWN) {
			View iView = activity.getWindow().peekDecorView();
			// Waits for a decor view that has a window token, because hiding the keyboard requires
			// that token.
			if (iView != null && iView.getWindowToken() != null) {
				InputMethodManager imm = (InputMethodManager) activity
						.getSystemService(Activity.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(iView.getWindowToken(), 0);
			}
		}

		// The touch is left unconsumed, so the view's usual handling still follows.
		return false;
	}
}
