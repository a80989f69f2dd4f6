/*
 * A two-step action contract: AnimationSequence calls prepare on every action before it calls
 * animate on any of them.
 */
package com.talbetix.faith.view.animation.sequence.action;

import android.view.View;

public interface Action {
    void prepare(View view);

    void animate(View view);
}
