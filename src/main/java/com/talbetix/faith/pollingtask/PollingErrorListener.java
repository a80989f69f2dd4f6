/*
 * Volley error listener for the poll request. It only logs the error under tag LHF, so a failed
 * poll changes no state, and the timer still fires the next run.
 */
package com.talbetix.faith.pollingtask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talbetix.faith.util.LogUtil;

class PollingErrorListener implements Response.ErrorListener {
	final MsgCenterManager manager;

	PollingErrorListener(MsgCenterManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtil.d("LHF", "NetworkUtil.onErrorResponse" + ":" + error);
	}

}
