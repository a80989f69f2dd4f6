package com.talbetix.faith.util.zxing;

import android.media.MediaPlayer;

/**
 * When the beep has finished playing, rewind to queue up another one.
 */
class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {
	final ScanQRActivity activity;

	RewindOnCompletionListener(ScanQRActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		// Rewinding lets the next start() replay the beep from the beginning.
		player.seekTo(0);
	}

}
