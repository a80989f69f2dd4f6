/*
 * Touch listener for BubbleView. On press, if canTouch is set, it selects the first bubble from
 * index 1 within touchRadius that is not already selected. It stores the index in the view and in
 * the static SELECTED, collapses the view, resets visibleCount to 1 and replaces any running timer
 * with an AutoScrollTask that runs every 20 ms. On release, it sends message 1 to start the
 * animator while pending is set.
 */
package com.talbetix.faith.activity.view;

import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

class TouchHandler implements View.OnTouchListener {
   final BubbleView outerView;

    TouchHandler(BubbleView view) {
        this.outerView = view;
    }

    private void onActionDown(MotionEvent event) {
        if (this.outerView.canTouch) {
            int touchX = (int)event.getX();
            int touchY = (int)event.getY();

            for(int index = 1; index < this.outerView.bubbles.size(); ++index) {
                // These shared view fields are written for every bubble checked, so after the loop
                // they hold the position of the last bubble.
                this.outerView.spriteX = this.outerView.bubbles.get(index).getX();
                this.outerView.spriteY = this.outerView.bubbles.get(index).getY();
                int deltaX = Math.abs(touchX - this.outerView.spriteX);
                int deltaY = Math.abs(touchY - this.outerView.spriteY);
                if ((int)Math.sqrt((double)(deltaX * deltaX + deltaY * deltaY)) < this.outerView.touchRadius && this.outerView.canSelect && index != this.outerView.selectedIndex) {
                    this.outerView.selectedIndex = index;
                    BubbleView.SELECTED = this.outerView.selectedIndex;
                    this.outerView.activeIndex = this.outerView.selectedIndex;
                    this.outerView.bubbles.get(this.outerView.activeIndex).setLayer(1);
                    this.outerView.pending = false;
                    // Clearing canSelect stops any later bubble in the same loop from also
                    // matching.
                    this.outerView.canSelect = false;
                    this.outerView.collapsed = true;
                    this.outerView.visibleCount = 1;
                    // Cancelling both the old timer and its task first stops two scroll tasks from
                    // running at once.
                    if (this.outerView.timer != null) {
                        this.outerView.timer.cancel();
                        this.outerView.timerTask.cancel();
                        this.outerView.timer = null;
                        this.outerView.timerTask = null;
                    }

                    this.outerView.timer = new Timer();
                    this.outerView.timerTask = new AutoScrollTask(this);
                    // No initial delay and a 20 ms period, about 50 runs a second.
                    this.outerView.timer.schedule(this.outerView.timerTask, 0L, 20L);
                }
            }

        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction()) {
            // 0 and 1 are ACTION_DOWN and ACTION_UP.
            case 0:
                this.onActionDown(event);
                break;
            case 1:
                if (this.outerView.pending) {
                    this.outerView.handler.sendEmptyMessage(1);
                }
        }

        // Returning true consumes every event, so this view keeps receiving the rest of the
        // gesture.
        return true;
    }
}
