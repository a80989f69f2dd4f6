/*
 * AnimationSequence posts this after the last group's time has passed; it calls the end callback
 * if one is set.
 */
package com.talbetix.faith.view.animation.sequence;

class EndRunnable implements Runnable {
    final AnimationSequence sequence;

    EndRunnable(AnimationSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public void run() {
        if (sequence.endCallback != null) {
            sequence.endCallback.onEnd();
        }
    }
}
