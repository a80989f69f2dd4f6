/*
 * Handles the registration reply. A User with error code 0 has its cookie stored, an analytics
 * event sent and the global login flag set, and is handed to the screen. Its user name and
 * password are then saved as the last login, and the finish screen opens with pendingCode as its
 * notes extra. Any other result shows a message.
 */
package com.talbetix.faith.activity.mine;

import android.content.Intent;

import com.common.util.AnalyticsHelper;
import com.talbetix.faith.AppFlags;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.PrefsHelper;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;

class RegisterUserListener extends RequestListener {
    final UserRegister register;

    RegisterUserListener(UserRegister register) {
        this.register = register;
    }

    public void handleRegisterUser(User loginUser) {
        if (loginUser != null) {
            if (loginUser.getErrCode() == 0) {
                ValueStore.getInstance().put("", loginUser.getYxbCookie());

                AnalyticsHelper.onEvent(register.mContext, "");

                AppFlags.isLogin = true;
                register.setLoginUser(loginUser);

                PrefsHelper.setStringPref(register.mContext,
                        "key_last_login_usrnm", loginUser.getUsername());

                PrefsHelper.setStringPref(register.mContext,
                        "key_last_login_pswd", loginUser.getPwd());

                register.pendingIntent = new Intent(register,
                        UserRegisterFinish.class);

                register.pendingIntent.putExtra("notes",
                        register.pendingCode);

                // Request code 0 routes the finish screen's result back to this registration
                // screen's onActivityResult.
                register.startActivityForResult(register.pendingIntent, 0);
            } else {
                ToastUtil.showMessage(register, loginUser.getErrString());
            }
        } else {
            ToastUtil.showMessage(register, "");
        }
    }

    @Override
    public void handlerError(int errCode) {
        ToastUtil.showError(register.mContext, errCode);
    }

    @Override
    public void handlerSuccess(Object result) {
        handleRegisterUser((User) result);
    }
}
