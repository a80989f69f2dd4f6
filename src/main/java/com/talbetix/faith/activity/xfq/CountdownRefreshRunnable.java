/*
 * Reloads the home page of the countdown listener's activity, using the logged-in user's token or
 * an empty string when no user is set.
 */
package com.talbetix.faith.activity.xfq;

class CountdownRefreshRunnable implements Runnable {
	final MainCountdownListener listener;

	CountdownRefreshRunnable(MainCountdownListener mainCountdownListener) {
		this.listener = mainCountdownListener;
	}

	@Override
	public void run() {
		if (listener.activity.user != null){
			listener.activity.requestHomePage(listener.activity.user.getYxbToken());
		}else {
			listener.activity.requestHomePage("");
		}
	}
}
