package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class SignatureCallback extends RequestListener {
    final SettingNickNameOrQianMingActivity activity;
    private final String signature;

    SignatureCallback(SettingNickNameOrQianMingActivity settingnicknameorqianmingactivity, String s) {
        activity = settingnicknameorqianmingactivity;
        signature = s;
    }

    public void handleResult(TResultSet tresultset) {
        if (tresultset.getErrCode() == 0) {
            activity.user.setSignature(signature);
            ToastUtil.showToast(activity.mContext, tresultset.getErrString());
            activity.finish();
        } else {
            ToastUtil.showToast(activity.mContext, tresultset.getErrString());
        }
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
