/*
 * Stores the fixed-interest toggle state on the edit activity and recalculates: with the bank rate
 * in use everything is refreshed, otherwise installments are recalculated and then the rate.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.view.TalbeTixToggleButton;

class EditToggleChangeListener implements TalbeTixToggleButton.OnToggleChangeListener {
    final FriendBorrowHistoryXqEditActivity activity;

    EditToggleChangeListener(FriendBorrowHistoryXqEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleChanged(boolean on) {
        if (on) {
            activity.interestFixed = true;
        } else {
            activity.interestFixed = false;
        }
        // Read after interestFixed is set, so either recalculation path sees the new toggle state.
        if (activity.useBankRate) {
            activity.refreshResultAll();
        } else {
            activity.recalcInstallments();
            activity.recalcRate();
        }
    }
}
