/*
 * Handles the reply to an avatar request for MainActivity2. handlerSuccess casts the result to
 * TResultSet and passes it to handleAvatarResult, which updates the avatar views. handlerError
 * only shows a retry toast.
 */
package com.talbetix.faith;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class AvatarListener extends RequestListener {

    final MainActivity2 activity;

    AvatarListener(MainActivity2 main2Activity) {
        activity = main2Activity;
    }

    /**
     * An error code of 0 counts as success, and the result string is used as the new image
     * address. A null result or a nonzero code shows a toast instead.
     */
    public void handleAvatarResult(TResultSet result) {
        if (result != null) {
            if (result.getErrCode() == 0) {
                activity.loadAvatar(result.getResString());
                if (activity.currentUser != null) {
                    activity.currentUser.setIconAddr(result.getResString());
                    // currentUser's icon address is set first, because Picasso reads it back here.
                    // The gray logo is shown while loading and on error.
                    Picasso.with(activity.context)
                            .load(activity.currentUser.getIconAddr())
                            .placeholder(R.drawable.yxblogo_gray)
                            .fit()
                            .error(R.drawable.yxblogo_gray)
                            .into(activity.title_bar_back_btn_circle);
                }
            } else {
                ToastUtil.showMessage(activity.mContext, result.getErrString());
            }
        } else {
            ToastUtil.showMessage(activity.mContext, "请求失败，请重试！");
        }
    }

    @Override
    public void handlerError(int message) {
        ToastUtil.showMessage(activity.mContext, "请求失败，请重试！");
    }

    @Override
    public void handlerSuccess(Object obj) {
        TResultSet result = (TResultSet) obj;
        handleAvatarResult(result);
    }
}
