/*
 * Handles the real-name authentication reply for SettingCardIdActivity2. Only a non-null reply
 * with error code 0 reaches showRealnameInfo. A reply with any other code, or a null reply, is
 * dropped without a message, while a failed request shows an error toast chosen by its code.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.network.bean.RealnameAuthentication;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class SettingCardIdAuthListener extends RequestListener {
    final SettingCardIdActivity2 activity;

    SettingCardIdAuthListener(SettingCardIdActivity2 settingcardidactivity2) {
        activity = settingcardidactivity2;
    }

    public void handleAuthentication(RealnameAuthentication realnameauthentication) {
        if (realnameauthentication != null && realnameauthentication.getErrCode() == 0) {
            activity.showRealnameInfo(realnameauthentication);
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
