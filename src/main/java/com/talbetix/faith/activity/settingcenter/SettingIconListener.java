/*
 * Handles the reply to an avatar update on the settings screen. With error code 0, the returned
 * string is used as the icon address: it is loaded into the view and also saved on the activity's
 * user.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class SettingIconListener extends RequestListener {
    final SettingActivity activity;

    SettingIconListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public void handleIcon(TResultSet tresultset) {
        if (tresultset != null) {
            if (tresultset.getErrCode() == 0) {
                activity.loadIcon(tresultset.getResString());
                // The user may be null; in that case only the image on screen changes.
                if (activity.user != null) {
                    activity.user.setIconAddr(tresultset.getResString());
                }
            } else {
                ToastUtil.showToast(activity.mContext, tresultset.getErrString());
            }
        } else {
            // A null reply and a failed request (below) both show this same fixed retry toast, not
            // an error chosen by code.
            ToastUtil.showToast(activity.mContext, "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
        }
    }

    @Override
    public void handlerError(int i) {
        ToastUtil.showToast(activity.mContext, "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
    }

    @Override
    public void handlerSuccess(Object obj) {
        handleIcon((TResultSet) obj);
    }
}
