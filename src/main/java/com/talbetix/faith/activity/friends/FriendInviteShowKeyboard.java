/*
 * Runnable that opens the soft keyboard for the invite screen's filter field, using the activity's
 * InputMethodManager.
 */
package com.talbetix.faith.activity.friends;

class FriendInviteShowKeyboard implements Runnable{

	final FriendInviteActivity activity;
	FriendInviteShowKeyboard(FriendInviteActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.inputMethodManager.showSoftInput(activity.filterEdit, 0);
	}

}
