/*
 * Runs repeatedly on a timer thread and advances the bubble animation by changing BubbleView's
 * shared fields. A tick counter reveals one more bubble at a time. Open bubbles inside
 * expandRadius step outward. While collapsed, bubbles beyond 18 units retreat and nearer ones go
 * transparent. Each run ends with a redraw request, or with stop once the view is stopped.
 */
package com.talbetix.faith.activity.view;

import java.util.TimerTask;

class AnimationTask extends TimerTask {
   final BubbleView outerView;

    AnimationTask(BubbleView view) {
        super();
        this.outerView = view;
    }

    @Override
    public void run() {
        if (!this.outerView.stopped) {
            // tick climbs from 0 to 10 and resets on the next run, so visibleCount grows by one
            // every 11 runs and stops at the list size.
            if (this.outerView.tick < 10) {
                ++this.outerView.tick;
            } else {
                this.outerView.tick = 0;
                if (this.outerView.visibleCount < this.outerView.bubbles.size()) {
                    ++this.outerView.visibleCount;
                }
            }

            // Index 0 is never moved or hidden by this loop.
            for(int index = 1; index < this.outerView.bubbles.size(); ++index) {
                int spriteX = this.outerView.bubbles.get(index).getX();
                int spriteY = this.outerView.bubbles.get(index).getY();
                int deltaX = Math.abs(spriteX - this.outerView.centerX);
                int deltaY = Math.abs(spriteY - this.outerView.centerY);
                int distance = (int)Math.sqrt((double)(deltaX * deltaX + deltaY * deltaY));
                if (distance < this.outerView.expandRadius && !this.outerView.collapsed) {
                    if (index < this.outerView.visibleCount) {
                        this.outerView.bubbles.get(index).moveBy(distance);
                    }
                } else if (distance > this.outerView.unit * 18.0F && this.outerView.collapsed) {
                    // Only the last visibleCount bubbles retreat, and the selected one is skipped;
                    // with 6 bubbles and visibleCount 1, only index 5 moves.
                    if (index != this.outerView.activeIndex && index >= this.outerView.bubbles.size() - this.outerView.visibleCount) {
                        this.outerView.bubbles.get(index).retreat();
                    }
                } else if (distance <= this.outerView.unit * 18.0F && this.outerView.collapsed) {
                    this.outerView.bubbles.get(index).getPaint().setAlpha(0);
                } else {
                    this.outerView.canTouch = true;
                }
            }

            // Uses postInvalidate because this runs on the timer thread.
            this.outerView.postInvalidate();
        } else {
            this.outerView.stop();
        }

    }
}
