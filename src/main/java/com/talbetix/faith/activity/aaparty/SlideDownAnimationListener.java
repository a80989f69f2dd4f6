/*
 * When the slide animation ends, moves shareLayout to its final place by replacing its layout
 * params. The block is full width, 290 dp high and aligned to the parent bottom with a bottom
 * margin of -289 dp. Since 290 minus 289 leaves 1 dp, only that thin strip stays on screen.
 */
package com.talbetix.faith.activity.aaparty;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.talbetix.faith.util.DensityUtil;

class SlideDownAnimationListener implements Animation.AnimationListener {
    final AApartyListXqActivity activity;

    SlideDownAnimationListener(AApartyListXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // Clearing the finished animation first lets the new layout params decide where the view
        // is drawn.
        activity.shareLayout.clearAnimation();
        // 在这里改变控件位置
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(activity.mContext, 290.0F));
        layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(activity.mContext, -289.0F));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        activity.shareLayout.setLayoutParams(layoutParams);
        activity.shareLayout.invalidate();
    }
}
