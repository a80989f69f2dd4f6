/*
 * Handles the real-name authentication reply for SettingCardIdActivity. A non-null reply whose
 * error code is 0 is passed to showRealnameStatus. Null replies and nonzero codes are ignored
 * silently, and only a failed request produces a toast, chosen by its error code.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.network.bean.RealnameAuthentication;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class SettingCardIdListener extends RequestListener {
    final SettingCardIdActivity activity;

    SettingCardIdListener(SettingCardIdActivity settingcardidactivity) {
        activity = settingcardidactivity;
    }

    public void handleAuthentication(RealnameAuthentication realnameauthentication) {
        if (realnameauthentication != null && realnameauthentication.getErrCode() == 0) {
            activity.showRealnameStatus(realnameauthentication);
        }
    }

    @Override
    public void handlerError(int i) {
        ToastUtil.showError(activity, i);
    }

    @Override
    public void handlerSuccess(Object obj) {
        handleAuthentication((RealnameAuthentication) obj);
    }
}
