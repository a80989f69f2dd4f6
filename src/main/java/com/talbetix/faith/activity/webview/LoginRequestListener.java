/*
 * Receives the result of a login started from YXBGENWebView. Every outcome closes the progress
 * dialog and finishes the activity. An error code of 0 stores the returned cookie and raises the
 * global login-changed and refresh flags. It also saves the credentials in preferences, hands the
 * user to the activity and connects RongHelper when RongConfig holds a current user with a
 * non-empty token. It then returns a backType of finishOnlyOne to the caller. A non-zero error
 * code, a null user or a request error shows a message and finishes without setting a result.
 */
package com.talbetix.faith.activity.webview;

import android.content.Intent;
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

class LoginRequestListener extends RequestListener<User> {

    final YXBGENWebView activity;
    private final String userName;
    private final String userPassword;

    LoginRequestListener(YXBGENWebView yxbgenWebView, String userName, String userPassword) {
        activity = yxbgenWebView;
        this.userName = userName;
        this.userPassword = userPassword;
    }

    @Override
    public void handlerError(int msg) {
        // Request failures show the message for the error code before the dialog is closed and the
        // screen is dismissed.
        ToastUtil.showErrorCode(activity.mContext, msg);
        activity.closeProgressDialog();
        activity.finish();
    }

    @Override
    public void handlerSuccess(final User loginUser) {
        activity.closeProgressDialog();
        if (loginUser != null) {
            // Only error code 0 counts as success; any other code shows the server's error text
            // from getErrString.
            if (loginUser.getErrCode() == 0) {
                ValueStore.getInstance().put("", loginUser.getYxbCookie());
                AnalyticsHelper.onEvent(activity.mContext, "");

                AppFlags.loginStateChanged = true;
                AppFlags.needRefreshUser = true;
                PrefsHelper.setStringPref(activity.mContext, "key_last_login_usrnm", userName);
                PrefsHelper.setStringPref(activity.mContext, "key_last_login_pswd", userPassword);

                // The user is handed to the activity before the token check below, so the check
                // sees whatever state setLoginUser leaves behind.
                activity.setLoginUser(loginUser);
                if (RongConfig.getInstance().getCurrentUser() != null
                        && !TextUtils.isEmpty(RongConfig.getInstance().getCurrentUser().getRyToken())) {
                    LogUtil.d("", "setLoginUser.loginUser.getRyToken():" + RongConfig.getInstance().getCurrentUser()
                            .getRyToken());
                    RongHelper.getInstance().connect(activity.mContext);
                }
                Intent intent = new Intent();
                intent.putExtra("backType", "finishOnlyOne");
                // Result code 0 carries the backType extra back to the activity that started this
                // screen.
                activity.setResult(0, intent);
                activity.finish();
            } else {
                ToastUtil.showErrorMessage(activity, loginUser.getErrString());
                activity.finish();
            }
        } else {
            ToastUtil.showErrorMessage(activity, "");
            activity.finish();
        }
    }

}
