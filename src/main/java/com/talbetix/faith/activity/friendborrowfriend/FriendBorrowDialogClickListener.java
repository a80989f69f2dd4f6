/*
 * Dismisses the activity's cycleView on each click from any view this listener is attached to,
 * whichever view id was clicked.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.view.View;

class FriendBorrowDialogClickListener implements View.OnClickListener {
    final FriendBorrowFriendActivity activity;

    FriendBorrowDialogClickListener(FriendBorrowFriendActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.cycleView.dismiss();
        switch (view.getId()) {
        }
    }
}
