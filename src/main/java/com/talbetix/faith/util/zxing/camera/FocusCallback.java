/*
 * Turns each auto-focus result into message what, with the success flag boxed as obj, delivered
 * 1500 ms later so CaptureHandler can ask for the next focus.
 */
package com.talbetix.faith.util.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Asks for the next focus 1.5 s after each one.
 */
class FocusCallback implements Camera.AutoFocusCallback {
	final Handler handler;
	final int what;

	FocusCallback(Handler handler, int what) {
		this.handler = handler;
		this.what = what;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		handler.sendMessageDelayed(handler.obtainMessage(what, success), 1500L);
	}
}
