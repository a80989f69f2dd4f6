/*
 * Counterpart of the friend receiver for message updates. BroadcastNotifier registers it for the
 * message action, and each delivery calls onMessageHasNew once if a listener was given.
 */
package com.talbetix.faith.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 消息广播的接收
 */
class MessageHasNewReceiver extends BroadcastReceiver {
    private final BroadcastNotifier.MessageHasNewListener listener;

    MessageHasNewReceiver(BroadcastNotifier.MessageHasNewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null != this.listener) {
            this.listener.onMessageHasNew();
        }
    }

}
