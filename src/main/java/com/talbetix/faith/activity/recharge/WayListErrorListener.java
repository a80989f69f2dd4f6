/*
 * Handles a failed fetch of the recharge-way list by showing the error text as a toast on the
 * activity's context, then telling the activity's refresh listener that loading is complete.
 */
package com.talbetix.faith.activity.recharge;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talbetix.faith.util.ToastUtil;

class WayListErrorListener implements Response.ErrorListener {
	final SelectRechargeWayActivity activity;

	WayListErrorListener(final SelectRechargeWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		ToastUtil.showToast(activity.mContext, volleyError + "");
		activity.refreshListener.onComplete(true);
	}
}
