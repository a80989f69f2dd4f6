/*
 * Callback for a nickname update sent from SettingNickNameOrQianMingActivity; text holds the value
 * that was sent. Only error code 0 writes it to the activity's user, shows the server message and
 * closes the screen. Any other code only shows the message, and a network failure shows the mapped
 * error toast.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class NicknameCallback extends RequestListener {
    final SettingNickNameOrQianMingActivity activity;
    private final String text;

    NicknameCallback(SettingNickNameOrQianMingActivity settingnicknameorqianmingactivity, String text) {
        activity = settingnicknameorqianmingactivity;
        this.text = text;
    }

    public void handleResult(TResultSet tresultset) {
        if (tresultset.getErrCode() == 0) {
            apply(text);
            ToastUtil.showToast(activity.mContext, tresultset.getErrString());
            activity.finish();
        } else {
            ToastUtil.showToast(activity.mContext, tresultset.getErrString());
        }
    }

    void apply(String nickname) {
        activity.user.setNickname(nickname);
    }

    @Override
    public void handlerError(int i) {
        ToastUtil.showError(activity.mContext, i);
    }

    @Override
    public void handlerSuccess(Object obj) {
        handleResult((TResultSet) obj);
    }
}
