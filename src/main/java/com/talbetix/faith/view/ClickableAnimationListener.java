/*
 * Animation listener that makes the overlay's ImageView clickable once its animation ends and
 * ignores start and repeat events.
 */
package com.talbetix.faith.view;

import android.view.animation.Animation;

class ClickableAnimationListener implements Animation.AnimationListener {
	final AnimatedImageOverlay overlay;

	ClickableAnimationListener(AnimatedImageOverlay animatedimageoverlay) {
		super();
		this.overlay = animatedimageoverlay;
	}

	public void onAnimationEnd(Animation a) {
		overlay.imageView.setClickable(true);
	}

	public void onAnimationRepeat(Animation a) {
	}

	public void onAnimationStart(Animation a) {
	}
}
