/*
 * A single-method callback, onEnd, taking and returning nothing.
 */
package com.talbetix.faith.view.animation.sequence.callback;

public interface EndCallback {
    void onEnd();
}
