/*
 * Timer task for the secretary success dialog. After its delay it dismisses the dialog and cancels
 * the owning timer, so the timer's background thread stops after this single run.
 */
package com.talbetix.faith.activity.friends;

import android.app.Dialog;

import java.util.Timer;
import java.util.TimerTask;

class FriendSecretarySuccessTask extends TimerTask {

	final FriendSecretaryFriendInviteActivity activity;
	 private final Dialog dialog;  
     private final Timer timer;  
	FriendSecretarySuccessTask(FriendSecretaryFriendInviteActivity activity,Dialog dialog,Timer timer)
	{
		this.activity = activity;
		this.dialog = dialog;
		this.timer = timer;
	}
	@Override
	public void run() {
		dialog.dismiss();  
        timer.cancel();  
	}

}
