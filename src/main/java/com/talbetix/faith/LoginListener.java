/*
 * Handles the login reply for MainActivity2. On success it stores the cookie, marks the app as
 * logged in, saves the typed username and password to preferences and refreshes the activity's
 * user. Otherwise it shows a toast.
 */
package com.talbetix.faith;

import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.PrefsHelper;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;

class LoginListener extends RequestListener {
    private final String username;
    private final String password;
    final MainActivity2 activity;

    LoginListener(MainActivity2 main2Activity, String username, String password) {
        activity = main2Activity;
        this.username = username;
        this.password = password;
    }

    /**
     * An error code of 0 is success. A nonzero code shows the server's error text, and a null user
     * shows a fixed connection message.
     */
    public void handleLoginResult(User user) {
        if (user != null) {
            if (user.getErrCode() == 0) {
                //保存Cookie
                ValueStore.getInstance().put("yxbcookie", user.getYxbCookie());
                AppFlags.loggedIn = true;
                activity.setLoginUser(user);
                PrefsHelper.setStringPref(activity.mContext, "key_last_login_usrnm", username);
                PrefsHelper.setStringPref(activity.mContext, "key_last_login_pswd", password);
                // The user is read back from the app session after setLoginUser, and only then
                // does reloginWithSavedAccount run.
                activity.currentUser = activity.app.getSessionUser();
                activity.reloginWithSavedAccount(activity.context);
            } else {
                ToastUtil.showToast(activity, user.getErrString());
            }
        } else {
            ToastUtil.showToast(activity, "登录失败，请重新连网！");
        }
    }

    @Override
    public void handlerError(int message) {
        ToastUtil.showToast(activity.mContext, message);
    }

    @Override
    public void handlerSuccess(Object obj) {
        User user = (User) obj;
        handleLoginResult(user);
    }
}
