/*
 * Lets touches pass through: it returns false for every event, ACTION_DOWN included, so the view's
 * normal touch handling still runs.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.view.MotionEvent;
import android.view.View;

class HistoryTouchListener implements View.OnTouchListener {
    final FriendBorrowHistoryXqActivity activity;

    HistoryTouchListener(FriendBorrowHistoryXqActivity activity1) {
        activity = activity1;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
        }
        return false;
    }
}
