package com.talbetix.faith.util;

import android.view.View;
import android.view.animation.Animation;

/**
 * The animated view is shown when its animation starts.
 */
class ShakeAnimationListener implements Animation.AnimationListener {
	final View view;

	ShakeAnimationListener(View view) {
		this.view = view;
	}

	public void onAnimationStart(Animation a) {
		view.setVisibility(View.VISIBLE);
	}

	public void onAnimationRepeat(Animation a) {
	}

	public void onAnimationEnd(Animation a) {
	}
}
