/*
 * Handles the reply to a login from the login screen. On error code 0 it stores the cookie, sends
 * an analytics event, sets the login flags, saves the typed credentials as the last login and
 * hands the User to the activity. It then connects the messaging client if a token is present and
 * finishes the activity. Any other result shows a message, and the progress dialog is closed on
 * every path.
 */
package com.talbetix.faith.activity.mine;

import android.text.TextUtils;

import com.common.util.AnalyticsHelper;
import com.talbetix.faith.AppFlags;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.PrefsHelper;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.rong.RongHelper;
import com.talbetix.faith.util.rong.config.RongConfig;

class UserLoginListener extends RequestListener {
    final UserLoginActivity activity;
    private final String userName;
    private final String password;

    UserLoginListener(UserLoginActivity activity, String userName, String password) {
        this.activity = activity;
        this.userName = userName;
        this.password = password;
    }

    public void handleLogin(User loginUser) {
        if (loginUser != null) {
            if (loginUser.getErrCode() == 0) {
				/*
				 * login success
				 */
                ValueStore.getInstance().put("", loginUser.getYxbCookie());

                AnalyticsHelper.onEvent(activity.mContext, "");
                AppFlags.isLogin = true;
                AppFlags.justLoggedIn = true;

                // save it!
                PrefsHelper.setStringPref(activity.mContext,
                        "key_last_login_usrnm", userName);

                PrefsHelper.setStringPref(activity.mContext,
                        "key_last_login_pswd", password);

                activity.setLoginUser(loginUser);

                // It connects only when a current user with a non-empty token exists. A null user
                // or a blank token skips connecting without any error.
                if (RongConfig.getInstance().getCurrentUser() != null
                        && !TextUtils.isEmpty(RongConfig.getInstance().getCurrentUser().getToken())) {
                    LogUtil.d("", "setLoginUser.loginUser.getRyToken(): [hidden]");
                    RongHelper.getInstance().connect(activity.mContext);
                }

                // Result code 200 is set only when the screen was opened from SettingLockActivity;
                // otherwise the activity finishes without setting a result.
                if (activity.fromSource != null
                        && activity.fromSource.equals("SettingLockActivity")) {
                    activity.setResult(200);
                }

                activity.finish();
            } else {
                ToastUtil.showMessage(activity, loginUser.getErrString());
            }
        } else {
            ToastUtil.showMessage(activity, "");
        }

        // This line is reached after success and after both failure branches, so the dialog closes
        // whatever the reply.
        activity.closeProgressDialog();
    }

    @Override
    public void handlerError(int errCode) {
        ToastUtil.showError(activity.mContext, errCode);
        // Transport errors close the dialog here too, because handleLogin is not called on this
        // path.
        activity.closeProgressDialog();
    }

    @Override
    public void handlerSuccess(Object result) {
        handleLogin((User) result);
    }
}
