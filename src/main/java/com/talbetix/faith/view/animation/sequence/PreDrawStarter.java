/*
 * A one-shot pre-draw hook that starts an AnimationSequence. It removes itself first so later
 * frames do not restart the sequence, then applies every action's prepare state and schedules the
 * groups. It returns true so the frame still draws.
 */
package com.talbetix.faith.view.animation.sequence;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawStarter implements ViewTreeObserver.OnPreDrawListener {

    final AnimationSequence sequence;
    private final View targetView;

    PreDrawStarter(AnimationSequence sequence, View targetView) {
        this.sequence = sequence;
        this.targetView = targetView;
    }

    @SuppressWarnings("deprecation")
	@Override
    public boolean onPreDraw() {
        targetView.getViewTreeObserver().removeOnPreDrawListener(this);
        sequence.prepareAll();
        sequence.startSequence();
        return true;
    }
}
