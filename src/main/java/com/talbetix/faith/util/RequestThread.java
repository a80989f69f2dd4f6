package com.talbetix.faith.util;

import com.talbetix.faith.app.TalbeTixApplication;

/**
 * Stores the home JSON that CallbackThread hands out on the next start.
 */
class RequestThread extends Thread {
	private final String json;

	RequestThread(String json) {
		this.json = json;
	}

	@Override
	public void run() {
		PrefsHelper.setStringPref(TalbeTixApplication.getInstance(), CallbackThread.CACHE_KEY, json);
	}
}
