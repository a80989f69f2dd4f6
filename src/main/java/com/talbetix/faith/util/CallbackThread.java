package com.talbetix.faith.util;

import android.os.Message;

import com.talbetix.faith.app.TalbeTixApplication;

/**
 * Hands the cached home JSON to the handler: what 0 with the JSON in obj, or what -1 when nothing
 * is cached yet.
 */
class CallbackThread extends Thread {
	static final String CACHE_KEY = "main_info_cache";
	private final MessageHandler handler;

	CallbackThread(MessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		String json = PrefsHelper.getStringPref(TalbeTixApplication.getInstance(), CACHE_KEY);
		Message message = handler.obtainMessage(json.length() > 0 ? 0 : -1, json);
		handler.sendMessage(message);
	}
}
