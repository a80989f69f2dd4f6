/*
 * Dialog button handler that opens the system settings from the login screen's network dialog.
 */
package com.talbetix.faith.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    final UserLoginActivity activity;

    OpenSettingsClickListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int SDK_INT = Build.VERSION.SDK_INT;
        System.out.println("currentapiVersion = " + SDK_INT);
        Intent settingsIntent;
        // Below API level 11 it targets the wireless settings activity by its class name. From
        // level 11 on, it uses the generic ACTION_SETTINGS action.
        if (SDK_INT < 11) {
            settingsIntent = new Intent();
            settingsIntent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
        } else {
            settingsIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        }

        activity.mContext.startActivity(settingsIntent);
    }
}
