/*
 * Receiver that BroadcastNotifier registers for the friend-update action. Each broadcast it
 * receives becomes one onFriendHasNew call, regardless of the intent's contents, and it does
 * nothing when built with a null listener.
 */
package com.talbetix.faith.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 好友信息有更新的广播接收器
 */
class FriendHasNewReceiver extends BroadcastReceiver {
    private final BroadcastNotifier.FriendHasNewListener listener;

    FriendHasNewReceiver(BroadcastNotifier.FriendHasNewListener faithHasNewListener) {
        this.listener = faithHasNewListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null != this.listener) {
            this.listener.onFriendHasNew();
        }
    }
}
