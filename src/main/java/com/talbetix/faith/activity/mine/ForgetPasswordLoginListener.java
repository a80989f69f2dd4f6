/*
 * Handles the server's reply to the login that follows a password reset. A User with error code 0
 * has its cookie stored in the shared ValueStore and the global login flag set, and is handed to
 * the activity. The reset flag is then raised, and the activity finishes with result 0 when either
 * of two global flags asks for it. Transport errors only show a toast.
 */
package com.talbetix.faith.activity.mine;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;

class ForgetPasswordLoginListener extends RequestListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordLoginListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    public void handleLogin(User loginUser) {
        // A null result or a nonzero error code falls through silently, with no message shown.
        if (loginUser != null && loginUser.getErrCode() == 0) {
            synchronized (loginUser) {
                ValueStore.getInstance().put("", loginUser.getYxbCookie());

                AppFlags.isLogin = true;

                activity.setLoginUser(loginUser);
                AppFlags.passwordReset = true;
                if (AppFlags.returnAfterLogin && AppFlags.isLogin && loginUser != null) {
                    activity.setResult(0);
                    activity.finish();
                }

                if (AppFlags.leaveAfterLogin && AppFlags.isLogin && loginUser != null) {
                    activity.setResult(0);
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void handlerError(int errCode) {
        ToastUtil.showError(this.activity.mContext, errCode);
    }

    @Override
    public void handlerSuccess(Object result) {
        handleLogin((User) result);
    }
}
