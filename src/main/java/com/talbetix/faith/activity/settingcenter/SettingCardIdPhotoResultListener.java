/*
 * Handles the reply to the ID photo submission. With error code 0, the reply's integer result
 * becomes the session user's account status and the activity then shows its success dialog. A
 * nonzero code shows the server's error string, a null reply shows a fixed retry message, and a
 * failed request shows an error toast chosen by its code.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class SettingCardIdPhotoResultListener extends RequestListener {
    final SettingCardIdPhotoActivity activity;

    SettingCardIdPhotoResultListener(SettingCardIdPhotoActivity settingcardidphotoactivity) {
        activity = settingcardidphotoactivity;
    }

    public void handleUploadResult(TResultSet tresultset) {
        if (tresultset != null) {
            if (tresultset.getErrCode() == 0) {
                TalbeTixApplication.getInstance().getSessionUser().setAccountStatus(tresultset.getResInteger());
                activity.showSuccessDialog();
            } else {
                ToastUtil.showToast(activity, tresultset.getErrString());
            }
        } else {
            ToastUtil.showToast(activity, "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
        }
    }

    @Override
    public void handlerError(int i) {
        ToastUtil.showError(activity, i);
    }

    @Override
    public void handlerSuccess(Object obj) {
        handleUploadResult((TResultSet) obj);
    }
}
