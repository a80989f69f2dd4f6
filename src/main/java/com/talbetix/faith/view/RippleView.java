/*
 * The GestureDetector fed by onTouchEvent has a RippleGestureListener. A touch-up that the
 * detector reports as handled starts the ripple through animateRipple and marks a click pending.
 * draw then paints one growing circle per frame and posts redrawTask every frameRate ms; once the
 * frames run out it stops and performs the pending click.
 */
package com.talbetix.faith.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.talbetix.faith.R;

/**
 * A layout that spreads a ripple from the touch point over its children. A tap performs the
 * click once the ripple has spread; a long press starts the ripple and performs the long click.
 */
public class RippleView extends RelativeLayout {

	/**
	 * Both are in milliseconds; their quotient is the number of frames.
	 */
	private final int rippleDuration, frameRate;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final GestureDetector gestureDetector;
	private final Runnable redrawTask = new RippleRedrawTask(this);
	private float x, y;
	/**
	 * frame is -1 when no ripple is running.
	 */
	private int frame = -1;
	private boolean clickPending;

	public RippleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleView);
		paint.setColor(a.getColor(R.styleable.RippleView_rv_color, 0xFFFFFFFF));
		paint.setAlpha(a.getInt(R.styleable.RippleView_rv_alpha, 90));
		rippleDuration = a.getInt(R.styleable.RippleView_rv_rippleDuration, 400);
		frameRate = a.getInt(R.styleable.RippleView_rv_framerate, 10);
		a.recycle();
		// A layout skips its own drawing by default, which would leave the ripple unpainted.
		setWillNotDraw(false);
		gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			animateRipple(event);
			clickPending = true;
		}
		// Taking every event lets the detector see the whole gesture.
		return true;
	}

	void animateRipple(MotionEvent event) {
		x = event.getX();
		y = event.getY();
		frame = 0;
		invalidate();
	}

	void sendClickEvent(boolean longClick) {
		if (longClick) {
			performLongClick();
		} else {
			performClick();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (frame < 0) {
			return;
		}
		// For example, 400 ms at 10 ms a frame gives 40 frames.
		int frames = rippleDuration / frameRate;
		if (frame > frames) {
			frame = -1;
			if (clickPending) {
				clickPending = false;
				sendClickEvent(false);
			}
			return;
		}
		// The radius grows linearly to the view's diagonal, so the last frame covers the view from
		// any touch point; at frame 20 of 40 on a 300 x 400 view the radius is 500 * 20 / 40 =
		// 250.
		float radius = (float) Math.hypot(getWidth(), getHeight()) * frame / frames;
		canvas.drawCircle(x, y, radius, paint);
		frame++;
		// frame has already advanced when redrawTask runs frameRate ms later.
		postDelayed(redrawTask, frameRate);
	}
}
