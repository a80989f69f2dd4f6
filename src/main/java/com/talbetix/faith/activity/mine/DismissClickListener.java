/*
 * Dialog button listener for the registration screen that closes whichever dialog delivered the
 * click, leaving the screen itself open.
 */
package com.talbetix.faith.activity.mine;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final UserRegister register;

    DismissClickListener(UserRegister register) {
        this.register = register;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
