/*
 * Ignores the toggled value and resets repayToggle to match the activity's repayFlag, so the
 * switch only reflects that flag and a tap cannot change it.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.view.TalbeTixToggleButton;

class HistoryWindowToggleListener implements TalbeTixToggleButton.OnToggleChangeListener {
    final FriendBorrowHistoryXqActivity activity;

    HistoryWindowToggleListener(FriendBorrowHistoryXqActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onToggleChanged(boolean b) {

        if (activity.repayFlag) {
            activity.repayToggle.toggleOn();
        } else {
            activity.repayToggle.toggleOff();
        }
    }
}
