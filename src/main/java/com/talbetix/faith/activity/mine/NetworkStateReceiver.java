/*
 * Broadcast receiver for the login screen. When a broadcast arrives, it checks mobile and Wi-Fi
 * connectivity and asks the activity to show its network-settings dialog when neither is
 * connected.
 */
package com.talbetix.faith.activity.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkStateReceiver extends BroadcastReceiver {
    final UserLoginActivity activity;

    NetworkStateReceiver(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Both NetworkInfo objects must be non-null, so on a device that lacks either network type
        // no dialog is shown.
        if (mobNetInfo != null && wifiNetInfo != null && !mobNetInfo.isConnected()
                && !wifiNetInfo.isConnected()) {
            activity.showNetworkSettingsDialog();
        }
    }
}
