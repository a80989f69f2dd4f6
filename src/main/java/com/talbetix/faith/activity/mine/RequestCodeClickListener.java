/*
 * Dialog button handler that requests a verification code for register.phoneNumber with type 1,
 * whichever button was pressed.
 */
package com.talbetix.faith.activity.mine;

import android.content.DialogInterface;

class RequestCodeClickListener implements DialogInterface.OnClickListener {
    final UserRegister register;

    RequestCodeClickListener(UserRegister register) {
        this.register = register;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        register.requestVerifyCode(register.phoneNumber, 1);
    }
}
