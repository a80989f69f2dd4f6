/*
 * Handles the ID card upload reply for SettingCardIdActivity2. Success means a non-null reply with
 * error code 0: it shows a fixed toast, stores the reply's integer result as the session user's
 * account status, and then shows the activity's popup.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class SettingCardIdUploadListener extends RequestListener {
    final SettingCardIdActivity2 activity;

    SettingCardIdUploadListener(SettingCardIdActivity2 settingcardidactivity2) {
        activity = settingcardidactivity2;
    }

    public void handleUploadResult(TResultSet tresultset) {
        // A nonzero code shows the server's error string. A null reply also enters this branch but
        // shows nothing at all.
        if (tresultset == null || tresultset.getErrCode() != 0) {
            if (tresultset != null) {
                ToastUtil.showToast(activity, tresultset.getErrString());
            }
        } else {
            ToastUtil.showToast(activity, "\u4e0a\u4f20\u6210\u529f");
            TalbeTixApplication.getInstance().getSessionUser().setAccountStatus(tresultset.getResInteger());
            activity.showPopup();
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
