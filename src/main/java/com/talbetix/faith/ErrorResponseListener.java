/*
 * Volley error callback for MainActivity2. It writes the error to the debug log and changes no
 * state, so the screen stays as it was.
 */
package com.talbetix.faith;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talbetix.faith.util.LogUtil;

class ErrorResponseListener implements Response.ErrorListener {

    final MainActivity2 activity;

    ErrorResponseListener(MainActivity2 main2Activity) {
        activity = main2Activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.debug("LHF", "NetworkUtil.onErrorResponse:" + volleyError);
    }
}
