/*
 * Pull-down refresh for MessageCenterActivity: it sets pageIndex back to 1, clears the shown
 * messages through the adapter and loads page 1 again.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.view.TalbetixListViewHideListener;

class MessageRefreshListener extends TalbetixListViewHideListener.DownRefreshCallback {
    final MessageCenterActivity activity;

    MessageRefreshListener(MessageCenterActivity messagecenteractivity) {
        activity = messagecenteractivity;
    }

    @Override
    public void onRefresh() {
        // The reset comes first so that the loadPage call at the end asks for page 1.
        activity.pageIndex = 1;
        if (activity.messages != null && activity.adapter != null) {
            activity.messages.clear();
            activity.adapter.setMessages(activity.messages);
            activity.adapter.notifyDataSetChanged();
        }
        activity.loadPage(activity.pageIndex);
    }
}
