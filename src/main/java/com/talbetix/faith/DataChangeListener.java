/*
 * Reacts to the notifier's new-friend event by refreshing MainActivity2's menu list and switching
 * the friend icon to its new-content image.
 */
package com.talbetix.faith;

import com.talbetix.faith.util.BroadcastNotifier;

class DataChangeListener implements BroadcastNotifier.FriendHasNewListener {

    final MainActivity2 activity;

    DataChangeListener(MainActivity2 main2Activity) {
        activity = main2Activity;
    }

    /**
     * The method that should be called when the FriendHasNewListener event occurs.
     */
    @Override
    public void onFriendHasNew() {
        // 在这里做有消息后的处理。。
        if (activity.menuAdapter != null) {
            activity.menuAdapter.notifyDataSetChanged();
        }
        // Runs apart from the menu refresh, so a missing adapter does not stop the icon change.
        if (activity.friendIcon != null) {
            activity.friendIcon.setImageResource(R.drawable.index_nav6_has_friend_new);
        }
    }
}
