/*
 * Animates a view's translation, scale, rotation and alpha. prepare records the view's current
 * values as the start fields and moves the view straight to the end fields. animate then runs a
 * ViewPropertyAnimator from there back to the recorded start values, using the action's duration,
 * delay and interpolator. So the end values are where the view comes from, and it finishes where
 * it was before prepare. Instances come from the Builder through newBuilder, which copies its
 * settings in.
 */
package com.talbetix.faith.view.animation.sequence.action.property;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.talbetix.faith.view.animation.sequence.action.BaseAction;

public class PropertyAction extends BaseAction {

    private float endTranslationX = 0;
    public float getEndTranslationX() {
		return endTranslationX;
	}

	public float getEndTranslationY() {
		return endTranslationY;
	}

	public float getEndScaleY() {
		return endScaleY;
	}

	public float getEndScaleX() {
		return endScaleX;
	}

	public float getEndRotation() {
		return endRotation;
	}

	public float getEndAlpha() {
		return endAlpha;
	}

	private float startTranslationX = 0;
    private float endTranslationY = 0;
    private float startTranslationY = 0;
    private float endScaleY = 1;
    private float startScaleY = 1;
    private float endScaleX = 1;
    private float startScaleX = 1;
    private float endRotation = 1;
    private float startRotation = 1;
    private float endAlpha;
    /**
     * startAlpha has no builder counterpart; its value comes only from prepare.
     */
    private float startAlpha;

    /**
     * This constructor is private, so Builder.build, which passes itself here, is the only way to
     * create one.
     */
    private PropertyAction(Builder builder) {
        super(builder.view);
        setDuration(builder.duration);
        setDelay(builder.delay);
        setDisabled(builder.enabled);
        setInterpolator(builder.interpolator);
        endTranslationX = builder.endTranslationX;
        startTranslationX = builder.startTranslationX;
        endTranslationY = builder.endTranslationY;
        startTranslationY = builder.startTranslationY;
        endScaleY = builder.endScaleY;
        startScaleY = builder.startScaleY;
        endScaleX = builder.endScaleX;
        startScaleX = builder.startScaleX;
        endRotation = builder.endRotation;
        startRotation = builder.startRotation;
        endAlpha = builder.endAlpha;
    }

    private void setStartTranslationX(float startTranslationX) {
        this.startTranslationX = startTranslationX;
    }

    private void setStartTranslationY(float startTranslationY) {
        this.startTranslationY = startTranslationY;
    }

    public static Builder newBuilder(View view) {
        return new Builder(view);
    }

    private void setStartScaleY(float startScaleY) {
        this.startScaleY = startScaleY;
    }

    private void setStartScaleX(float startScaleX) {
        this.startScaleX = startScaleX;
    }

    private void setStartRotation(float startRotation) {
        this.startRotation = startRotation;
    }

    private void setStartAlpha(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    /**
     * Each property is read before it is overwritten, so each start field holds the view's value
     * from before this call. Example: with translationY 0 and endTranslationY 200, prepare stores
     * a start of 0 and moves the view to 200, and animate later slides it back to 0.
     */
    @Override
    public void prepare(View view) {
        setStartTranslationX(ViewHelper.getTranslationX(view));
        ViewHelper.setTranslationX(view, getEndTranslationX());

        setStartTranslationY(ViewHelper.getTranslationY(view));
        ViewHelper.setTranslationY(view, getEndTranslationY());

        setStartScaleX(ViewHelper.getScaleX(view));
        ViewHelper.setScaleX(view, getEndScaleX());

        setStartScaleY(ViewHelper.getScaleY(view));
        ViewHelper.setScaleY(view, getEndScaleY());

        setStartRotation(ViewHelper.getRotation(view));
        ViewHelper.setRotation(view, getEndRotation());

        setStartAlpha(ViewHelper.getAlpha(view));
        ViewHelper.setAlpha(view, getEndAlpha());
    }

    @Override
    public void animate(View view) {
        // All properties animate together in one ViewPropertyAnimator, so they share one duration,
        // start delay and interpolator. The delay is applied here, not in AnimationSequence's
        // posting.
        ViewPropertyAnimator.animate(view)
                .translationX(startTranslationX)
                .translationY(startTranslationY)
                .scaleY(startScaleY)
                .scaleX(startScaleX)
                .rotation(startRotation)
                .alpha(startAlpha)
                .setDuration(getDuration())
                .setStartDelay(getDelay())
                .setInterpolator(getInterpolator())
                .start();
    }

    /**
     * Only the translations, rotation, duration and interpolator can be set (start values are
     * replaced by prepare). Everything else keeps its default: translation 0, scale 1, rotation 1
     * and alpha 0, so the view is hidden at prepare and fades back in.
     */
    public final static class Builder {

        private View view;
        private int duration = 300;
        private int delay = 0;
        private Interpolator interpolator = new LinearInterpolator();
        private boolean enabled;
        private float endTranslationX = 0;
        private float startTranslationX = 0;
        private float endTranslationY = 0;
        private float startTranslationY = 0;
        private float endScaleY = 1;
        private float startScaleY = 1;
        private float endScaleX = 1;
        private float startScaleX = 1;
        private float endRotation = 1;
        private float startRotation = 1;
        private float endAlpha;

        /**
         * Reached through PropertyAction.newBuilder(view).
         */
        private Builder(View view) {
            this.view = view;
        }

        /**
         * Each setter returns this so calls can be chained, e.g.
         * newBuilder(v).setEndTranslationY(200).setDuration(500).build().
         */
        public Builder setEndTranslationY(float endTranslationY) {
            this.endTranslationY = endTranslationY;
            return this;
        }

        public Builder setStartTranslationX(float startTranslationX) {
            this.startTranslationX = startTranslationX;
            return this;
        }

        public Builder setStartTranslationY(float startTranslationY) {
            this.startTranslationY = startTranslationY;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        /**
         * Each build call makes a new action from the builder's current values, so one builder can
         * produce several actions.
         */
        public PropertyAction build() {
            return new PropertyAction(this);
        }

        /**
         * Rotation is in degrees, as ViewHelper uses it. The default end of 1 leaves the view
         * turned one degree at prepare until animate restores its earlier rotation.
         */
        public Builder setEndRotation(float endRotation) {
            this.endRotation = endRotation;
            return this;
        }
    }

}
