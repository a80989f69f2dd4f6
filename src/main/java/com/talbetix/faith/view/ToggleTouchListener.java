/*
 * Turns raw touches on the toggle into toggles. A horizontal drag past dragThreshold toward the
 * other side flips it during the gesture, and a release without such a drag flips it as a tap.
 * lastX and dragged live on the button and carry state across the events of one gesture.
 */
package com.talbetix.faith.view;

import android.view.MotionEvent;
import android.view.View;

import com.talbetix.faith.util.LogUtil;

class ToggleTouchListener implements View.OnTouchListener {
    final TalbeTixToggleButton toggleButton;

    ToggleTouchListener(TalbeTixToggleButton toggleButton) {
        this.toggleButton = toggleButton;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                toggleButton.lastX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!toggleButton.toggleOn) {
                    int dis = (int) event.getX() - toggleButton.lastX;
                    // Example: the toggle is off, lastX is 10 and dragThreshold is 20; a finger at
                    // 35 gives dis 25, so the toggle turns on. lastX becomes 35, so the next flip
                    // needs a leftward drag of more than 20 px from there.
                    if (dis > toggleButton.dragThreshold) {
                        toggleButton.toggle();
                        toggleButton.lastX = (int) event.getX();
                        toggleButton.dragged = true;
                    }
                } else {
                    int dis = toggleButton.lastX - (int) event.getX();
                    if (dis > toggleButton.dragThreshold) {
                        toggleButton.toggle();
                        toggleButton.lastX = (int) event.getX();
                        toggleButton.dragged = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:

                LogUtil.d("LHF", "MotionEvent event");

                // A gesture that already flipped during the drag is not flipped again on release;
                // the flag is only cleared for the next gesture.
                if (!toggleButton.dragged) {
                    toggleButton.toggle();
                } else {
                    toggleButton.dragged = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                toggleButton.dragged = false;
                break;
            default:
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the MOVE and UP events coming to
        // this listener.
        return true;
    }
}
