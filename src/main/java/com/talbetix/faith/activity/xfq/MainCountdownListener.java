/*
 * Drives the flash-sale countdown on XFQMain. Each tick updates the displayed remaining time, and
 * the finish shows an alert saying the round has ended.
 */
package com.talbetix.faith.activity.xfq;

import android.os.Handler;

import com.talbetix.faith.util.CountdownManager;
import com.talbetix.faith.util.DialogUtils;

class MainCountdownListener implements CountdownManager.CountdownListener {
	final XFQMain activity;

	MainCountdownListener(XFQMain main) {
		this.activity = main;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.updateCountDown(millisUntilFinished);
	}

	@Override
	public void onFinish() {
		DialogUtils.showAlertDialog(activity.activity, "",
				"本期秒杀已结束，请等待下期", "确 定");
		// After 60000 ms, which is one minute, CountdownRefreshRunnable requests the home page
		// again.
		new Handler().postDelayed(new CountdownRefreshRunnable(this), 60000L);
	}
}
