/*
 * Message code 0 advances the pager one auto-scroll step; the handler ignores other codes.
 */
package com.talbetix.faith.view;

import android.os.Handler;
import android.os.Message;

class LunBoHandler extends Handler {
	
	final LunBoViewPager pager;
	
	LunBoHandler(LunBoViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			pager.autoScrollStep();
			break;

		}
	}
}
