/*
 * A single-method callback, onStart, taking and returning nothing.
 */
package com.talbetix.faith.view.animation.sequence.callback;

public interface StartCallback {
    void onStart();
}
