/*
 * Turns a tapped row into its RechargeWayItemInfo and records its manager on the activity before
 * calling onWaySelected, so later onActivityResult calls reach the same manager; rows with no item
 * are ignored.
 */
package com.talbetix.faith.activity.recharge;

import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.bean.RechargeWayItemInfo;

class WayItemClickListener implements AdapterView.OnItemClickListener {
	final SelectRechargeWayActivity activity;

	WayItemClickListener(SelectRechargeWayActivity selectRechargeWayActivity) {
		this.activity = selectRechargeWayActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		RechargeWayItemInfo info = (RechargeWayItemInfo) parent
				.getItemAtPosition(position);
		if (info != null) {
			activity.currentManager = info.rechargeManager;
			activity.onWaySelected(activity.currentManager);
		}

	}
}
