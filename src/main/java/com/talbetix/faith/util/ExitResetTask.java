/*
 * Scheduled by BackExitHandler; clears its exitPending flag and cancels the hint toast once the
 * window expires.
 */
package com.talbetix.faith.util;

class ExitResetTask implements Runnable {

	final BackExitHandler owner;
	
	ExitResetTask(BackExitHandler owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.exitPending = false;
		if (owner.exitToast != null) {
			owner.exitToast.cancel();
		}
	}
	
}
