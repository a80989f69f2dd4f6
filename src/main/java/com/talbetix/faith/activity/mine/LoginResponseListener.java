/*
 * Volley success callback that parses the login reply as JSON. When the success field is the
 * string true, it logs in with the user name and password that the server returned. When the field
 * is false, it opens the pay page with the typed credentials and the returned thirdId. JSON parse
 * failures are printed and dropped.
 */
package com.talbetix.faith.activity.mine;

import com.android.volley.Response;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.WebPageLauncher;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements Response.Listener {
    final UserLoginActivity activity;
    private final String userName;
    private final String password;

    LoginResponseListener(UserLoginActivity activity, String userName, String password) {
        this.activity = activity;
        this.userName = userName;
        this.password = password;
    }

    public void handleResponse(String response) {
        LogUtil.d("", "NetworkUtil.onResponse");
        try {
            JSONObject resultJson = new JSONObject(response);
            // The field must be a JSON string, because a boolean value would fail the cast with a
            // ClassCastException, which the JSONException catch does not handle.
            String isSuccess = (String) resultJson.get("success");

            // Any value other than true or false takes neither branch, so nothing happens.
            if (isSuccess.equals("true")) {
                String token = (String) resultJson.get("tooken");
                String payName = (String) resultJson.get("userName");
                String payPwd = (String) resultJson.get("passWord");
                String id = (String) resultJson.get("thirdId");

                activity.loginWithCredentials(payName, payPwd);
            } else if (isSuccess.equals("false")) {
                String id = (String) resultJson.get("thirdId");
                WebPageLauncher.getInstance(activity.mContext).openPayPage(userName, password, id, activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
