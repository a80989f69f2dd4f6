/*
 * For each message, records the window positions of both rolling views on BZQMain2 and then calls
 * notifyScrolled on its scroll view.
 */
package com.talbetix.faith.activity.bzq;

import android.os.Handler;
import android.os.Message;

class DelayedScrollHandler extends Handler {

	final BZQMain2 host;

	DelayedScrollHandler(final BZQMain2 host) {
		this.host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		host.updateLocHeight(host.monthMoneyView);
		host.updateLocHeight(host.spareMoneyView);
		host.scrollView.notifyScrolled(1, 0);
	}

}
