/*
 * On each run, steps the active bubble through BubbleView.animateSprite and sends message 0, so
 * the view's handler redraws on its own thread.
 */
package com.talbetix.faith.activity.view;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
   final TouchHandler touchHandler;

    AutoScrollTask(TouchHandler handler) {
        super();
        touchHandler= handler;
    }

    @Override
    public void run() {
        BubbleView.animateSprite(touchHandler.outerView, touchHandler.outerView.bubbles.get(touchHandler.outerView.activeIndex), 0);
        touchHandler.outerView.handler.sendEmptyMessage(0);
    }
}
