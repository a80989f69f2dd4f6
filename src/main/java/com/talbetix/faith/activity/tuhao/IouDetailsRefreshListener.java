/*
 * On pull-down refresh of the IOU details list, requests the repayment note again through the
 * activity's loadRepaymentNote.
 */
package com.talbetix.faith.activity.tuhao;

import com.talbetix.faith.view.TalbetixListView;

class IouDetailsRefreshListener extends TalbetixListView.DownRefreshListener {
	final TuHaoIOUDetailsActivity activity;

	IouDetailsRefreshListener(TuHaoIOUDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadRepaymentNote();
	}
}
