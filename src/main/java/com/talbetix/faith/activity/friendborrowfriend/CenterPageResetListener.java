/*
 * Handles the list view's pull-down refresh by putting the activity's shared page counter back to
 * the first page, then reloading the current tab.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.view.TalbetixListView;

class CenterPageResetListener extends TalbetixListView.DownRefreshListener {
    final FriendBorrowCenterActivity1 activity;

    CenterPageResetListener(FriendBorrowCenterActivity1 activity1) {
        activity = activity1;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.reloadCurrentTab();
    }
}
