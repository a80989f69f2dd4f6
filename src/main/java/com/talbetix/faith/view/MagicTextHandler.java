/*
 * Message 1 drives a counting animation: each tick shows currentValue, steps it by scaledValue
 * times direction and reschedules after 50 ms. Once direction times currentValue reaches
 * displayValue, or scaledValue is 0, it shows displayValue and clears pending. Message 2 passes
 * arg1 and arg2 to updateDirection.
 */
package com.talbetix.faith.view;

import android.os.Handler;
import android.os.Message;

class MagicTextHandler extends Handler {
	final MagicTextView view;
	
	MagicTextHandler(MagicTextView view) {
		this.view = view;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (view.scaledValue != 0 && view.direction * view.currentValue < view.displayValue) {
				view.pending = true;
				view.setText(view.format.format(view.currentValue));
				view.currentValue += view.scaledValue * view.direction;
				view.handler.sendEmptyMessageDelayed(1, 50);
			} else {
				view.pending = false;
				view.setText(view.format.format(view.displayValue));
			}
			break;

		case 2:
			view.updateDirection(msg.arg1, msg.arg2);
			break;
		}
	}
}
