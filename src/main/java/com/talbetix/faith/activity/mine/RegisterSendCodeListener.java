/*
 * Handles the reply to a request for a registration verification code. Success starts a 60-second
 * countdown, disables resending, greys the code button and shows the voice button. Every failure
 * path sets codeSendable back to true so the user can request the code again.
 */
package com.talbetix.faith.activity.mine;

import android.view.View;

import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class RegisterSendCodeListener extends RequestListener {
    final UserRegister register;

    RegisterSendCodeListener(UserRegister register) {
        this.register = register;
    }

    public void handleSendCodeResult(TResultSet result) {
        if (result != null) {
            if (result.getErrCode() == 0) {
                // With 60000 ms in total and a tick every 1000 ms, the countdown fires 60 ticks.
                register.timer = register.new CodeCountDownTimer(60000L, 1000L);
                register.timer.start();
                register.codeSendable = false;
                register.codeButton.setBackgroundResource(R.drawable.user_login_unclick_shape);
                register.voiceButton.setVisibility(View.VISIBLE);
            } else {
                register.codeSendable = true;
            }
            // The server's error text is shown after a successful send as well as after a failed
            // one.
            ToastUtil.show(register, result.getErrString());
        } else {
            ToastUtil.show(register, "");
            register.codeSendable = true;
        }
    }

    @Override
    public void handlerError(int errCode) {
        ToastUtil.showError(register, errCode);
        register.codeSendable = true;
    }

    @Override
    public void handlerSuccess(Object result) {
        handleSendCodeResult((TResultSet) result);
    }
}
