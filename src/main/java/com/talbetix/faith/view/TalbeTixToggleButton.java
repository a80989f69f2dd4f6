/*
 * setState records the state and sets the spring's end value to 1 or 0. The spring is watched by a
 * ToggleSpringListener, and touches go to a ToggleTouchListener; both are built with this view.
 * onDraw paints only from the fields spotX, currentWidth and currentColor. onSizeChanged fixes the
 * thumb's travel and snaps the spring to the current state.
 */
package com.talbetix.faith.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.talbetix.faith.R;

/**
 * An on/off switch. A tap or a sideways drag flips it and tells the listener; toggleOn and
 * toggleOff set it from code without telling the listener. The thumb moves on a rebound spring.
 */
public class TalbeTixToggleButton extends View {

	/**
	 * The ends of the thumb centre's travel, half the height in from each side; a 150 x 90 view
	 * gives 45 to 105.
	 */
	float spotMinX, spotMaxX, spotX;
	float maxWidth, reverseWidth, currentWidth;
	int onColor, offColor, currentColor;
	/**
	 * dragThreshold is in pixels and defaults to 10 dp.
	 */
	int lastX, dragThreshold;
	boolean toggleOn, dragged;

	private final Spring spring;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private final float borderWidth;
	private OnToggleChangeListener listener;

	public TalbeTixToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton);
		onColor = a.getColor(R.styleable.ToggleButton_onColor, 0xFF4EBB7F);
		offColor = a.getColor(R.styleable.ToggleButton_offColor, 0xFFDADBDA);
		borderWidth = a.getDimension(R.styleable.ToggleButton_borderWidth, 2 * density);
		dragThreshold = a.getDimensionPixelSize(R.styleable.ToggleButton_touchDistance, (int) (10 * density));
		a.recycle();
		currentColor = offColor;
		spring = SpringSystem.create().createSpring();
		spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(50, 7));
		spring.addListener(new ToggleSpringListener(this));
		setOnTouchListener(new ToggleTouchListener(this));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// The view defaults to 50 x 30 dp when the parent leaves the size open.
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		spotMinX = h / 2f;
		spotMaxX = w - h / 2f;
		maxWidth = w - 2 * borderWidth;
		// setCurrentValue jumps without animating, so a state set before layout shows at once.
		spring.setCurrentValue(toggleOn ? 1 : 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight();
		float radius = h / 2;
		rect.set(0, 0, getWidth(), h);
		paint.setColor(currentColor);
		canvas.drawRoundRect(rect, radius, radius, paint);
		// The white inside shrinks away as the switch turns on.
		float innerHeight = maxWidth > 0 ? (h - 2 * borderWidth) * currentWidth / maxWidth : 0;
		// The white inner rectangle is centred; its width is currentWidth, and its height keeps
		// the same share of the inside height, so at half of maxWidth it is half as high.
		rect.set((getWidth() - currentWidth) / 2, (h - innerHeight) / 2, (getWidth() + currentWidth) / 2,
				(h + innerHeight) / 2);
		paint.setColor(0xFFFFFFFF);
		canvas.drawRoundRect(rect, innerHeight / 2, innerHeight / 2, paint);
		// The thumb sits on the vertical centre, inset by the border width.
		canvas.drawCircle(spotX, radius, radius - borderWidth, paint);
	}

	public void toggle() {
		setState(!toggleOn);
		if (listener != null) {
			// The listener is called after setState, so it sees the new state.
			listener.onToggleChanged(toggleOn);
		}
	}

	public void toggleOn() {
		setState(true);
	}

	public void toggleOff() {
		setState(false);
	}

	private void setState(boolean on) {
		toggleOn = on;
		// Only the end value changes, so the spring moves from wherever it currently is.
		spring.setEndValue(on ? 1 : 0);
	}

	public void setOnToggleChanged(OnToggleChangeListener listener) {
		this.listener = listener;
	}

	public interface OnToggleChangeListener {
		void onToggleChanged(boolean on);
	}
}
