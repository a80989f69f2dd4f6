/*
 * Shared settings for sequence actions: the target view, a disabled flag, a duration and delay in
 * milliseconds (300 and 0 by default) and an interpolator (linear by default). Subclasses supply
 * prepare and animate.
 */
package com.talbetix.faith.view.animation.sequence.action;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class BaseAction implements Action {

    /**
     * AnimationSequence leaves disabled actions out when it works out a group's length, but
     * prepareAll and animateGroup still run them.
     */
    private boolean disabled;
    private int duration = 300;
    private int delay = 0;
    private Interpolator interpolator = new LinearInterpolator();
    private View view;

    public BaseAction(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public int getDuration() {
        return duration;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getDelay() {
        return delay;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }
}
