/*
 * Turns the server's JSON array of pay-type strings into RechargeWayItemInfo rows on the activity.
 * The activity's wayItems list is emptied and refilled, handed to its adapter, and the refresh
 * listener is then told that loading finished.
 */
package com.talbetix.faith.activity.recharge;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.talbetix.faith.bean.RechargeWayItemInfo;

import java.util.ArrayList;

class WayListResponseListener implements Response.Listener<String> {
	final SelectRechargeWayActivity activity;

	WayListResponseListener(final SelectRechargeWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String str) {
		Gson gson = new Gson();
		ArrayList<String> payTypes = gson.fromJson(str, ArrayList.class);
		//先清空，在往数据中装
		activity.wayItems.clear();
		// Each string picks one of four item types by exact, case-sensitive match. A string that
		// matches none of them still adds an item, but initDataByType is never called on it.
		for (String payType : payTypes) {
			RechargeWayItemInfo item = new RechargeWayItemInfo();
			if (payType.equals("alipayWeb")) {
				item.initDataByType(activity.mContext, RechargeWayItemInfo.YIN_LIAN_PAY);
			} else if (payType.equals("alipayClient")) {
				item.initDataByType(activity.mContext, RechargeWayItemInfo.ALI_PAY);
			} else if ("wxClient".equals(payType)) {
				item.initDataByType(activity.mContext, RechargeWayItemInfo.WX_ENTRY_PAY);
			} else if ("other".equals(payType)) {
				item.initDataByType(activity.mContext, RechargeWayItemInfo.OTHER_PAY);
			}
			activity.wayItems.add(item);
		}
		activity.adapter.setItems(activity.wayItems);
		activity.refreshListener.onComplete(true);
	}
}
