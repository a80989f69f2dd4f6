/*
 * Confirm-button handler for a dialog on the test-ID registration screen. It marks the exit as
 * confirmed in the global flags, logs in with the saved phone number and the encoded saved
 * password, then finishes the screen with result 0 and closes the dialog.
 */
package com.talbetix.faith.activity.mine;

import android.app.Dialog;
import android.view.View;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.util.PasswordEncoder;

class ExitConfirmClickListener implements View.OnClickListener {
    final UserRegisterTestID activity;
    private final Dialog dialog;

    ExitConfirmClickListener(UserRegisterTestID activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppFlags.exitConfirmed = true;
        String encodePwd = PasswordEncoder.encode(AppFlags.savedPassword);

        activity.login(AppFlags.savedPhoneNumber, encodePwd);
        activity.setResult(0);
        activity.finish();
        dialog.dismiss();
    }
}
