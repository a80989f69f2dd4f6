/*
 * Handler built for the ID photo activity. Its handleMessage switches on message.what but has only
 * a default branch, so every message returns and nothing else happens.
 */
package com.talbetix.faith.activity.settingcenter;

import android.os.Handler;
import android.os.Message;

class SettingCardIdPhotoHandler extends Handler {
    final SettingCardIdPhotoActivity activity;

    SettingCardIdPhotoHandler(SettingCardIdPhotoActivity settingcardidphotoactivity) {
        activity = settingcardidphotoactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
        }
    }
}
