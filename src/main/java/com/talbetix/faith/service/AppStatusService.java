package com.talbetix.faith.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.talbetix.faith.util.PrefsHelper;

/**
 * Runs for the app's lifetime and marks when all of its screens went to the background, so that
 * BaseActivity asks for the gesture lock on return.
 */
public class AppStatusService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		if (level == TRIM_MEMORY_UI_HIDDEN) {
			PrefsHelper.setBooleanPref(this, "key_pswd_gesture_lock_set_boolean_isbackground", true);
		}
	}
}
