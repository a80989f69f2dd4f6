/*
 * Volley error listener that drops every failure, so a failed request shows nothing to the user.
 */
package com.talbetix.faith.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SilentErrorListener implements Response.ErrorListener {
	@Override
	public void onErrorResponse(VolleyError error) {
		// just ignore errors
	}
}
