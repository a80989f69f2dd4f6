/*
 * Routes the list's pull-down refresh to SelectRechargeWayActivity.loadWayList, which requests the
 * recharge-way list again.
 */
package com.talbetix.faith.activity.recharge;

import com.talbetix.faith.view.TalbetixListView;

class RefreshListener extends TalbetixListView.DownRefreshListener {
	final SelectRechargeWayActivity activity;

	RefreshListener(SelectRechargeWayActivity selectRechargeWayActivity) {
		this.activity = selectRechargeWayActivity;
	}

	@Override
	public void onRefresh() {
		activity.loadWayList();
	}
}
