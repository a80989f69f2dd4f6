/*
 * Volley error callback for the login screen's request; it only writes the error to the debug log,
 * so the user sees no message.
 */
package com.talbetix.faith.activity.mine;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talbetix.faith.util.LogUtil;

class LoginErrorListener implements Response.ErrorListener {
    final UserLoginActivity activity;

    LoginErrorListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.d("", "NetworkUtil.onErrorResponse:" + error);
    }
}
