/*
 * Routes each message to one of two callbacks by the sign of what; a negative code arrives
 * negated, so what -3 reaches onNegativeMessage as 3, with arg1, arg2 and obj passed unchanged.
 */
package com.talbetix.faith.util;

import android.os.Handler;
import android.os.Message;

public abstract class MessageHandler extends Handler {

	public abstract void onPositiveMessage(int what, int arg1, int arg2, Object obj);

	public abstract void onNegativeMessage(int what, int arg1, int arg2, Object obj);

	@Override
	public void handleMessage(Message message) {
		if (message.what >= 0) {
            onPositiveMessage(message.what, message.arg1, message.arg2, message.obj);
        } else {
            onNegativeMessage(-message.what, message.arg1, message.arg2, message.obj);
        }
	}
	
}
