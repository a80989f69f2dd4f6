/*
 * When the bubble view's sliding panel closes, it tears down MainActivity2's overlay view if one
 * exists and hides the shadow layout.
 */
package com.talbetix.faith;

import android.view.View;

import com.talbetix.faith.activity.view.BubbleView;

class SlidingPanelCloseListener implements BubbleView.SlidingPanelListener {
    final MainActivity2 activity;

    SlidingPanelCloseListener(MainActivity2 main2Activity) {
        activity = main2Activity;
    }

    // 收缩展开屏幕触发事件
    @Override
    public void onPanelClosed() {
        // The overlay is removed from its parent, then stopped, cleared and released. It is set to
        // null so a later close skips this block.
        if (activity.overlayView != null) {
            activity.overlayView.getTempJJ();
            activity.shadowLayout.removeView(activity.overlayView);
            activity.overlayView.stop();
            activity.overlayView.clear();
            activity.overlayView.release();
            activity.overlayView = null;
        }
        activity.shadowLayout.setVisibility(View.GONE);
    }
}
