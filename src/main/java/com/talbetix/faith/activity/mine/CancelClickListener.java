/*
 * Dialog button listener that holds a reference to the login screen; its click callback runs no
 * code of its own.
 */
package com.talbetix.faith.activity.mine;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final UserLoginActivity activity;

    CancelClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
