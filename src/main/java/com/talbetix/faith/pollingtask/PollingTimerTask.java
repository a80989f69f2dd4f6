/*
 * TimerTask that calls pollIfLoggedIn on the manager it was given, once on each timer run.
 */
package com.talbetix.faith.pollingtask;

import java.util.TimerTask;

class PollingTimerTask extends TimerTask {
	final MsgCenterManager manager;
	PollingTimerTask(MsgCenterManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void run() {
		this.manager.pollIfLoggedIn();
	}
}
