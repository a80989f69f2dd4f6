/*
 * Redraws BubbleView on the handler's thread for every message. Message 1, which TouchHandler
 * sends on release while pending is set, starts the animator first.
 */
package com.talbetix.faith.activity.view;

import android.os.Handler;
import android.os.Message;

class InvalidateHandler extends Handler {
   final BubbleView outerView;

    InvalidateHandler(BubbleView view) {
        super();
        this.outerView = view;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            this.outerView.animator.start();
        }

        this.outerView.invalidate();
    }
}
