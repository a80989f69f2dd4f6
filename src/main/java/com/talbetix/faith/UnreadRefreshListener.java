package com.talbetix.faith;

import com.talbetix.faith.util.BroadcastNotifier;

class UnreadRefreshListener implements BroadcastNotifier.MessageHasNewListener {

    final MainActivity2 activity;

    UnreadRefreshListener(MainActivity2 main2Activity) {
        activity = main2Activity;
    }

    /**
     * The method that should be called when the MessageHasNewListener event occurs.
     */
    @Override
    public void onMessageHasNew() {
        // 在这里做有消息后的处理。。
        if (activity.menuAdapter != null) {
            activity.menuAdapter.notifyDataSetChanged();
            activity.updateMessageBadge();
        }
    }
}
