/*
 * Runnable that calls runTask on its gesture lock view group each time it runs.
 */
package com.talbetix.faith.view;

class GestureLockResetTask implements Runnable {
	final GestureLockViewGroup group;

	GestureLockResetTask(GestureLockViewGroup group) {
		this.group = group;
	}

	@Override
	public void run() {
		this.group.runTask();
	}
}
