/*
 * One-shot timer task: it dismisses the dialog when run, then cancels the owning Timer so the
 * timer stops after this run.
 */
package com.talbetix.faith.util;

import android.app.AlertDialog;

import java.util.Timer;
import java.util.TimerTask;

class AutoDismissDialogTimerTask extends TimerTask {
	private final AlertDialog dialog;
	private final Timer timer;

	AutoDismissDialogTimerTask(AlertDialog dialog, Timer timer) {
		this.dialog = dialog;
		this.timer = timer;
	}

	@Override
	public void run() {
		dialog.dismiss();
		timer.cancel();
	}
}
