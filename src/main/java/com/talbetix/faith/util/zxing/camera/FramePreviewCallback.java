/*
 * Forwards one camera preview frame to handler as message what, with the frame's width and height
 * in arg1 and arg2, where DecodeHandler reads them.
 */
package com.talbetix.faith.util.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;

class FramePreviewCallback implements Camera.PreviewCallback {
	final Handler handler;
	final int what;
	final int width;
	final int height;

	FramePreviewCallback(Handler handler, int what, int width, int height) {
		this.handler = handler;
		this.what = what;
		this.width = width;
		this.height = height;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		handler.obtainMessage(what, width, height, data).sendToTarget();
	}
}
