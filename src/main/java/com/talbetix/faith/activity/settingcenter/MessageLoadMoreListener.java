/*
 * Load-more callback for MessageCenterActivity that asks loadPage for the page stored in
 * pageIndex. This class only reads that index and never moves it forward.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.view.TalbetixListViewHideListener;

class MessageLoadMoreListener extends TalbetixListViewHideListener.UpLoadCallback {
    final MessageCenterActivity activity;

    MessageLoadMoreListener(MessageCenterActivity messagecenteractivity) {
        activity = messagecenteractivity;
    }

    @Override
    public void onLoadMore() {
        activity.loadPage(activity.pageIndex);
    }
}
