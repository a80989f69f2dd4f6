/*
 * Click listener that dismisses the Dialog it was given when it was built. A click changes neither
 * the clicked view nor the activity.
 */
package com.talbetix.faith.activity.settingcenter;

import android.app.Dialog;
import android.view.View;

class SettingCardIdPhotoCancelListener implements android.view.View.OnClickListener {
    final SettingCardIdPhotoActivity activity;
    private final Dialog dialog;

    SettingCardIdPhotoCancelListener(SettingCardIdPhotoActivity settingcardidphotoactivity, Dialog dialog1) {
        activity = settingcardidphotoactivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
