/*
 * Handles the login reply for the settings screen. With error code 0, the user's cookie is put in
 * ValueStore under yxbcookie, and then the user is set on the activity and its info is loaded. A
 * nonzero code or a null reply shows a message through the context held in contextRef, while a
 * failed request uses the activity's own context instead.
 */
package com.talbetix.faith.activity.settingcenter;

import android.content.Context;

import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;

import java.lang.ref.SoftReference;

class SettingUserListener extends RequestListener {
    final SettingActivity activity;
    /**
     * Because this is a soft reference, get() may return null once the context has been collected,
     * and that null is passed straight to showMessage.
     */
    private final SoftReference contextRef;

    SettingUserListener(SettingActivity settingactivity, SoftReference softreference) {
        activity = settingactivity;
        contextRef = softreference;
    }

    public void handleUser(User user1) {
        if (user1 != null) {
            if (user1.getErrCode() == 0) {
                ValueStore.getInstance().put("yxbcookie", user1.getYxbCookie());
                activity.setLoginUser(user1);
                activity.loadUserInfo();
            } else {
                ToastUtil.showMessage((Context) contextRef.get(), user1.getErrString());
            }
        } else {
            ToastUtil.showMessage((Context) contextRef.get(), "\u767b\u5f55\u4fe1\u606f\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u8fde\u7f51\uff01");
        }
    }

    @Override
    public void handlerError(int i) {
        ToastUtil.showError(activity.mContext, i);
    }

    @Override
    public void handlerSuccess(Object obj) {
        handleUser((User) obj);
    }
}
