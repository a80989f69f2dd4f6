/*
 * AnimationSequence posts this at a group's start offset; when it runs, it starts every action in
 * that group through animateGroup.
 */
package com.talbetix.faith.view.animation.sequence;

import java.util.List;

class GroupRunnable implements Runnable {
    final AnimationSequence sequence;
    private final List group;

    GroupRunnable(AnimationSequence sequence, List group) {
        this.sequence = sequence;
        this.group = group;
    }

    @Override
    public void run() {
        sequence.animateGroup(group);
    }
}
