/*
 * Runnable posted from onResume that asks the InputMethodManager to show the soft keyboard for the
 * secretary screen's filter field.
 */
package com.talbetix.faith.activity.friends;

class FriendSecretaryShowKeyboard implements Runnable{

	final FriendSecretaryFriendInviteActivity activity;
	FriendSecretaryShowKeyboard(FriendSecretaryFriendInviteActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.inputMethodManager.showSoftInput(activity.filterEdit, 0);
	}

}
