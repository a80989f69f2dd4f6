/*
 * Loads the next page when the list view asks for more data: it advances the activity's shared
 * page counter by one and reloads the current tab.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.view.TalbetixListView;

class CenterPageNextListener extends TalbetixListView.UpLoadDataListener {
    final FriendBorrowCenterActivity1 activity;

    CenterPageNextListener(FriendBorrowCenterActivity1 activity1) {
        activity = activity1;
    }

    @Override
    public void onLoad() {
        activity.pageIndex = activity.pageIndex + 1;
        activity.reloadCurrentTab();
    }
}
