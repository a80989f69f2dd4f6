/*
 * Reply handler for sending a verification code on the forgotten-password screen. On error code 0
 * it puts a new 60-second countdown, ticking each second, into the activity's field. Otherwise it
 * shows the server's error text or a toast.
 */
package com.talbetix.faith.activity.mine;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class SendCodeListener extends RequestListener {
    final ForgetPasswordActivity activity;

    SendCodeListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    public void handleCodeSent(TResultSet result) {
        if (result != null) {
            if (result.getErrCode() == 0) {
                activity.countDownTimer = activity.new CodeCountDownTimer(60000L, 1000L);
                activity.countDownTimer.start();
            } else {
                ToastUtil.show(activity, result.getErrString());
            }
        } else {
            ToastUtil.show(activity, "");
        }
    }

    @Override
    public void handlerError(int errCode) {
        // Unlike the registration variant, this path resets no resend flag.
        ToastUtil.showError(activity, errCode);
    }

    @Override
    public void handlerSuccess(Object result) {
        handleCodeSent((TResultSet) result);
    }
}
