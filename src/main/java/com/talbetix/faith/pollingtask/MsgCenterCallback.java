/*
 * MessageHandler subclass that keeps a reference to the MsgCenterManager it was made for;
 * MsgCenterManager creates one for its callback field.
 */
package com.talbetix.faith.pollingtask;

import com.talbetix.faith.util.MessageHandler;

class MsgCenterCallback extends MessageHandler {
	final MsgCenterManager manager;

	MsgCenterCallback(MsgCenterManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void onPositiveMessage(int what, int failedCount, int successCount,
			Object result) {
	}

	@Override
	public void onNegativeMessage(int what, int failedCount, int successCount,
			Object result) {
	}
}
