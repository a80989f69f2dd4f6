/*
 * Ignores the toggled value and forces discountToggle back to the state held in the activity's
 * interestFlag, so a tap cannot change it unless that flag changes.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.view.TalbeTixToggleButton;

class HistoryToggleListener implements TalbeTixToggleButton.OnToggleChangeListener {
    final FriendBorrowHistoryXqActivity activity;

    HistoryToggleListener(FriendBorrowHistoryXqActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onToggleChanged(boolean b) {
        if (activity.interestFlag) {
            activity.discountToggle.toggleOn();

        } else {
            activity.discountToggle.toggleOff();
        }
    }
}
