/*
 * Handles the user info reply for MainActivity2. It first sets the status text. On success it
 * stores the cookie and binds the user to the views; on any failure it shows a toast and clears
 * the user views.
 */
package com.talbetix.faith;

import android.content.Context;

import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;

import java.lang.ref.SoftReference;

class UserInfoListener extends RequestListener {

    final MainActivity2 activity;
    /**
     * Failure toasts in onUserLoaded take their context from this soft reference, not from
     * activity.
     */
    private final SoftReference activityRef;

    UserInfoListener(MainActivity2 main2Activity, SoftReference activityRef) {
        activity = main2Activity;
        this.activityRef = activityRef;
    }

    public void onUserLoaded(User user) {
        activity.totalMoneyView.setText("获取成功");
        if (user != null) {
            if (user.getErrCode() == 0) {
                //保存Cookie
                ValueStore.getInstance().put("yxbcookie", user.getYxbCookie());
                activity.initAvatarView();
                activity.bindUserInfo(user);
                // Returning here skips the view clearing that both failure paths reach below.
                return;
            } else {
                ToastUtil.showToast((Context) activityRef.get(), user.getErrString());
            }
        } else {
            ToastUtil.showToast((Context) activityRef.get(), "登录信息获取失败，请重新连网！");
        }
        activity.initAvatarView();
        activity.clearUserViews();
    }

    @Override
    public void handlerError(int message) {
        // Error path: it sets a different status text and shows the code's message, but leaves the
        // avatar and user views as they are.
        activity.totalMoneyView.setText("获取失败");
        ToastUtil.showToast(activity.mContext, message);
    }

    @Override
    public void handlerSuccess(Object obj) {
        User user = (User) obj;
        onUserLoaded(user);
    }
}
