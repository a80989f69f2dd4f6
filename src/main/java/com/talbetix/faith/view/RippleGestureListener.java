/*
 * Gesture callbacks for a RippleView. A long press plays the ripple at the press point and then
 * sends a click event with true. Single taps are reported as handled, with no further action here.
 */
package com.talbetix.faith.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {

    final RippleView rippleView;

    RippleGestureListener(RippleView rippleView) {
        this.rippleView = rippleView;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        rippleView.animateRipple(e);
        rippleView.sendClickEvent(true);


    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        return true;
    }
}
