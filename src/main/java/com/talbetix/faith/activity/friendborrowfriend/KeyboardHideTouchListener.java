/*
 * Hides the soft keyboard when a finger first goes down on the view this listener is attached to
 * on the choose-friend screen, using the window token of the activity's decor view.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardHideTouchListener implements View.OnTouchListener {


    final FriendAACollectChooseFriendActivity activity;


    KeyboardHideTouchListener(FriendAACollectChooseFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View decorView = activity.getWindow().peekDecorView();
            // peekDecorView gives null before the window has a view, and a view not yet attached
            // has no token; both cases skip the hide request.
            if (decorView != null && decorView.getWindowToken() != null) {
                InputMethodManager inputmanger = (InputMethodManager) (activity.getSystemService(Context.INPUT_METHOD_SERVICE));
                inputmanger.hideSoftInputFromWindow(decorView.getWindowToken(), 0);

            }
        }
        // Returning false leaves the touch unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }
}
