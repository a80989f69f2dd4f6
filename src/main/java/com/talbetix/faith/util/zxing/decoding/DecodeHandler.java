/*
 * Runs on the decode thread and answers CaptureHandler with decode_succeeded and the Result, or
 * decode_failed, for each frame. arg1 and arg2 are read as the frame size that
 * FramePreviewCallback sets.
 */
package com.talbetix.faith.util.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.talbetix.faith.R;

/**
 * Decodes one YUV preview frame (luminance plane first) on the decode thread.
 */
final class DecodeHandler extends Handler {
	private final CaptureHandler captureHandler;
	private final MultiFormatReader reader = new MultiFormatReader();

	DecodeHandler(Looper looper, CaptureHandler captureHandler) {
		super(looper);
		this.captureHandler = captureHandler;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what != R.id.decode) {
			return;
		}
		byte[] data = (byte[]) message.obj;
		int width = message.arg1;
		int height = message.arg2;
		Result result = null;
		try {
			// Only the luminance plane is read, the first width * height bytes, taken as the full
			// frame and not mirrored.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// no code in this frame
		} finally {
			// reset runs after every attempt, success or not, so reader state from one frame does
			// not carry into the next.
			reader.reset();
		}
		if (result != null) {
			Message.obtain(captureHandler, R.id.decode_succeeded, result).sendToTarget();
		} else {
			Message.obtain(captureHandler, R.id.decode_failed).sendToTarget();
		}
	}
}
