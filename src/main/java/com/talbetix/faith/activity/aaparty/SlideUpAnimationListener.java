/*
 * When the slide animation ends, sets shareLayout to its shown position: full width, 290 dp high
 * and aligned to the parent bottom with no margins, so the whole block is on screen.
 * SlideDownAnimationListener uses the same params except for a -289 dp bottom margin.
 */
package com.talbetix.faith.activity.aaparty;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.talbetix.faith.util.DensityUtil;

class SlideUpAnimationListener implements Animation.AnimationListener {
    final AApartyListXqActivity activity;

    SlideUpAnimationListener(AApartyListXqActivity activity) {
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
        // Removing the finished animation before setting params lets the layout change take
        // effect.
        activity.shareLayout.clearAnimation();
        // 在这里改变控件位置
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(activity.mContext, 290.0F));
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        activity.shareLayout.setLayoutParams(layoutParams);
        activity.shareLayout.invalidate();
    }
}
