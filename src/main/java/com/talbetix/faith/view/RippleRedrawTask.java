/*
 * Runnable that requests a redraw of its ripple view each run.
 */
package com.talbetix.faith.view;

class RippleRedrawTask implements Runnable {
	final RippleView view;

	RippleRedrawTask(RippleView view) {
		this.view = view;
	}

	@Override
	public void run() {
		this.view.invalidate();
	}
}
