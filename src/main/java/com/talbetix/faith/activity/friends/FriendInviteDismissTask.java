/*
 * Timer task that closes the invite success dialog and then cancels its own timer, so the timer's
 * thread ends after this single run.
 */
package com.talbetix.faith.activity.friends;

import android.app.Dialog;

import java.util.Timer;
import java.util.TimerTask;

class FriendInviteDismissTask extends TimerTask {

	final FriendInviteActivity activity;
	 private final Dialog dialog;  
     private final Timer timer;  
	FriendInviteDismissTask(FriendInviteActivity activity,Dialog dialog,Timer timer)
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
