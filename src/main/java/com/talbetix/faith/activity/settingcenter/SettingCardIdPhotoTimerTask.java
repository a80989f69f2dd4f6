/*
 * Timer task that closes the ID photo screen when it fires. It sets cardIdUploaded in AppFlags,
 * sends message 10048 to the activity's handler unless skipUploadMessage is set, and sets result
 * code 0. It then finishes the activity, dismisses the dialog and cancels its timer so the task
 * does not run again.
 */
package com.talbetix.faith.activity.settingcenter;

import android.app.Dialog;

import com.talbetix.faith.AppFlags;

import java.util.Timer;
import java.util.TimerTask;

class SettingCardIdPhotoTimerTask extends TimerTask {
    final SettingCardIdPhotoActivity activity;
    private final Dialog dialog;
    private final Timer timer;

    SettingCardIdPhotoTimerTask(SettingCardIdPhotoActivity settingcardidphotoactivity, Dialog dialog1, Timer timer1) {
        activity = settingcardidphotoactivity;
        dialog = dialog1;
        timer = timer1;
    }

    @Override
    public void run() {
        AppFlags.cardIdUploaded = true;
        if (!AppFlags.skipUploadMessage) {
            activity.handler.sendEmptyMessage(10048);
        }
        // The flag is cleared on each run, so one skip request suppresses exactly one message.
        AppFlags.skipUploadMessage = false;
        activity.setResult(0);
        activity.finish();
        dialog.dismiss();
        timer.cancel();
    }
}
