/*
 * Runnable that calls runTask on its gesture lock view group each time it runs.
 */
package com.talbetix.faith.view;

class GestureLockCallbackTask implements Runnable {
	final GestureLockViewGroup group;

	GestureLockCallbackTask(GestureLockViewGroup group) {
		this.group = group;
	}

	@Override
	public void run() {
		this.group.runTask();
	}
}
