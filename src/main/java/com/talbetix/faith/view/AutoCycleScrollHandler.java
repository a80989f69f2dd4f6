/*
 * Each message received, whatever its code, smoothly scrolls the bound list view horizontally by
 * its scrollStep.
 */
package com.talbetix.faith.view;

import android.os.Handler;
import android.os.Message;

class AutoCycleScrollHandler extends Handler {
	final MyAutoCycleRollingListView view;
	
	AutoCycleScrollHandler(MyAutoCycleRollingListView view) {
		this.view = view;
	}
	@Override
	public void handleMessage(Message msg) {
		view.smoothScrollBy(view.scrollStep, 0);
	}
}
