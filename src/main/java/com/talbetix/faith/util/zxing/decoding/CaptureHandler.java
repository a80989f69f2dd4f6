/*
 * Drives the scan loop on the creating thread: the constructor starts the decode thread, the
 * preview and the first frame and focus requests. Each decode_failed asks for another frame,
 * decode_succeeded stops the loop and hands the Result to ScanQRActivity, and quit ends it for
 * good.
 */
package com.talbetix.faith.util.zxing.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.talbetix.faith.R;
import com.talbetix.faith.util.zxing.ScanQRActivity;
import com.talbetix.faith.util.zxing.camera.CameraManager;

import java.util.Vector;

/**
 * Runs the scan on the main thread: preview frames are decoded on a worker thread until one holds
 * a code, which goes to the activity.
 */
public final class CaptureHandler extends Handler {

	/**
	 * PREVIEW keeps frames and focus going, SUCCESS requests neither, and DONE drops every decode
	 * message.
	 */
	private enum State {
		PREVIEW, SUCCESS, DONE
	}

	private final ScanQRActivity activity;
	private final HandlerThread decodeThread;
	private final DecodeHandler decodeHandler;
	private State state;

	public CaptureHandler(ScanQRActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		this.activity = activity;
		decodeThread = new HandlerThread("decode");
		// start must come before getLooper, which returns null for a thread that is not alive.
		decodeThread.start();
		decodeHandler = new DecodeHandler(decodeThread.getLooper(), this);
		state = State.PREVIEW;
		// Preview must run before the frame and focus requests, which CameraManager ignores while
		// not previewing.
		CameraManager.getInstance().startPreview();
		CameraManager.getInstance().requestPreviewFrame(decodeHandler, R.id.decode);
		CameraManager.getInstance().requestAutoFocus(this, R.id.auto_focus);
		activity.drawViewfinder();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.auto_focus) {
			if (state == State.PREVIEW) {
				CameraManager.getInstance().requestAutoFocus(this, R.id.auto_focus);
			}
		} else if (state == State.DONE) {
			return;
		} else if (message.what == R.id.decode_succeeded) {
			state = State.SUCCESS;
			activity.handleDecode((Result) message.obj, null);
		} else if (message.what == R.id.decode_failed) {
			state = State.PREVIEW;
			CameraManager.getInstance().requestPreviewFrame(decodeHandler, R.id.decode);
		}
	}

	public void quit() {
		state = State.DONE;
		CameraManager.getInstance().stopPreview();
		decodeThread.quit();
		// A frame still being decoded can post a result after quit; removing queued ones and the
		// DONE state keep a late success from reaching the activity.
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
	}
}
