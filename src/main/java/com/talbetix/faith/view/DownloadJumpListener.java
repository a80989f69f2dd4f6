/*
 * Does nothing when the navigation SDK asks to jump to the offline data download.
 */
package com.talbetix.faith.view;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

class DownloadJumpListener implements RoutePlanObserver.IJumpToDownloadListener {
	final BNavigatorActivity activity;

	DownloadJumpListener(BNavigatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJumpToDownloadOfflineData() {
	}
}
