/*
 * Handler that calls reloadRemoteContent on its looper's thread whenever any message arrives. It
 * ignores what the message holds.
 */
package com.talbetix.faith;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final MainActivity2.AutoRefresher refreshTask;

    RefreshHandler(MainActivity2.AutoRefresher autoRefresher) {
        refreshTask = autoRefresher;
    }

    @Override
    public void handleMessage(Message msg) {
        refreshTask.reloadRemoteContent();
    }
}
