/*
 * Runnable that calls runTask on its gesture lock view group each time it runs.
 */
package com.talbetix.faith.view;

class GestureLockFinishTask implements Runnable {
	final GestureLockViewGroup group;

	GestureLockFinishTask(GestureLockViewGroup group) {
		this.group = group;
	}

	@Override
	public void run() {
		this.group.runTask();
	}
}
