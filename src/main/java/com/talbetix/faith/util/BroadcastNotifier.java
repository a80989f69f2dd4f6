/*
 * Connects senders and listeners of two in-app events, friend updates and message updates, through
 * system broadcasts on the application context. A notify method sends an intent with a fixed
 * action, and the matching register method wraps the listener in a receiver filtered on that same
 * action, so the action strings in each pair must match. Each kind keeps one static receiver, so
 * registering again replaces the earlier listener.
 */
package com.talbetix.faith.util;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.talbetix.faith.app.TalbeTixApplication;

/**
 * 通过广播通知好友和消息更新，统一由此类管理
 */
public class BroadcastNotifier {
    /**
     * Holds the friend receiver currently registered so that a later registration can unregister
     * it. It is null until the first registration.
     */
    private static BroadcastReceiver friendReceiver;
    private static BroadcastReceiver messageReceiver;

    /** 好友信息有更新 */
    public static void notifyFriendHasNew() {
        Intent intent = new Intent();
        // Must equal the filter action in registerFriendListener, otherwise this broadcast reaches
        // no receiver.
        intent.setAction("com.talbetix.app.isFriendHasNew");
        TalbeTixApplication.getInstance().getApplicationContext().sendBroadcast(intent);
    }

    /**
     * 好友信息有更新的通知监听
     */
    public interface FriendHasNewListener {
        /**
         * 通知监听的接口
         */
        void onFriendHasNew();
    }

    /**
     * 注册好友信息有更新的通知监听
     */
    public static void registerFriendListener(FriendHasNewListener listener) {
        // Unregistering through the same application context that registered it keeps at most one
        // friend receiver live. Without this step, every call would add another receiver and each
        // broadcast would also wake all older listeners.
        if (null != BroadcastNotifier.friendReceiver) {
            TalbeTixApplication.getInstance().getApplicationContext().unregisterReceiver(BroadcastNotifier.friendReceiver);
        }
        BroadcastNotifier.friendReceiver = new FriendHasNewReceiver(listener);
        IntentFilter filter = new IntentFilter("com.talbetix.app.isFriendHasNew");
        TalbeTixApplication.getInstance().getApplicationContext().registerReceiver(BroadcastNotifier.friendReceiver, filter);
    }


    /**
     * 注册消息的广播
     */
    public static void registerMessageListener(MessageHasNewListener listener) {
        // Follows the same replace-on-register rule as friends, so only the latest message
        // listener is notified.
        if (null != BroadcastNotifier.messageReceiver) {
            TalbeTixApplication.getInstance().getApplicationContext().unregisterReceiver(BroadcastNotifier.messageReceiver);
        }
        BroadcastNotifier.messageReceiver = new MessageHasNewReceiver(listener);
        IntentFilter filter = new IntentFilter("com.talbetix.app.isMessageHasNew");
        TalbeTixApplication.getInstance().getApplicationContext().registerReceiver(BroadcastNotifier.messageReceiver, filter);
    }

    /**
     * 消息有更新的通知监听
     */
    public interface MessageHasNewListener {
        void onMessageHasNew();
    }

    /**
     * 消息广播
     */
    public static void notifyMessageHasNew() {
        Intent intent = new Intent();
        intent.setAction("com.talbetix.app.isMessageHasNew");
        TalbeTixApplication.getInstance().getApplicationContext().sendBroadcast(intent);
    }

}
