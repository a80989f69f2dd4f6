/*
 * Touch events fill the ordered list chosen with the numbers of the points the finger passes near,
 * and onDraw paints from that list, fingerDown and the last touch position. On release
 * onGestureFinished joins the list into a digit string, compares it with answer, reports to the
 * listener and posts resetTask 800 ms later. A new touch-down cancels that pending task. Points
 * are numbered row by row, so with count 3 the top-right point is 2 and the centre is 4.
 */
package com.talbetix.faith.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talbetix.faith.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A gesture lock: count x count points joined by the finger. On release the listener gets the
 * gesture (the point numbers, e.g. "0148") and whether it matches the answer; after tryTimes
 * wrong gestures it is also told the tries are used up. The drawn gesture stays shown in the
 * finger-up colour, then clears.
 */
public class GestureLockViewGroup extends View {

	/**
	 * count is the number of points per side; triesLeft counts down on wrong gestures reported
	 * while an answer is set.
	 */
	private final int innerColor, outerColor, fingerOnColor, fingerUpColor, count;
	private int triesLeft;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private final List<Integer> chosen = new ArrayList<Integer>();
	private String answer;
	private boolean fingerDown;
	/**
	 * The latest touch position, used for hit testing and as the loose end of the line while the
	 * finger is down.
	 */
	private float lastX, lastY;
	private OnGestureLockViewListener listener;

	public GestureLockViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GestureLockViewGroup);
		innerColor = a.getColor(R.styleable.GestureLockViewGroup_color_no_finger_inner_circle, 0xFF939090);
		outerColor = a.getColor(R.styleable.GestureLockViewGroup_color_no_finger_outer_circle, 0xFFE0DBDB);
		fingerOnColor = a.getColor(R.styleable.GestureLockViewGroup_color_finger_on, 0xFF378FC9);
		fingerUpColor = a.getColor(R.styleable.GestureLockViewGroup_color_finger_up, 0xFFFF0000);
		count = a.getInt(R.styleable.GestureLockViewGroup_count, 3);
		triesLeft = a.getInt(R.styleable.GestureLockViewGroup_tryTimes, 5);
		a.recycle();
		paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view is square, taking the smaller measured side with the screen width as the
		// default; cell() and the point centres rely on width and height being equal.
		int size = Math.min(getDefaultSize(getResources().getDisplayMetrics().widthPixels, widthMeasureSpec),
				getDefaultSize(getResources().getDisplayMetrics().widthPixels, heightMeasureSpec));
		setMeasuredDimension(size, size);
	}

	private float cell() {
		// For example, a 900 px wide view with count 3 gives 300 px cells.
		return getWidth() / (float) count;
	}

	private float centerX(int point) {
		// The column plus half a cell: with count 3 and 300 px cells, point 5 is at x = 2.5 * 300
		// = 750.
		return (point % count + 0.5f) * cell();
	}

	private float centerY(int point) {
		// Integer division gives the row: point 5 with count 3 is row 1, so y = 1.5 * 300 = 450.
		return (point / count + 0.5f) * cell();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		lastX = event.getX();
		lastY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Without this, the clear posted after the last gesture could wipe the new one while
			// it is being drawn.
			removeCallbacks(resetTask);
			chosen.clear();
			fingerDown = true;
			// fall through: the down point may already hit a point
		case MotionEvent.ACTION_MOVE:
			// Only the cell under the finger is tested; a touch outside the view gives an
			// out-of-range index and is skipped.
			int column = (int) (lastX / cell()), row = (int) (lastY / cell());
			if (column >= 0 && column < count && row >= 0 && row < count) {
				int point = row * count + column;
				float dx = lastX - centerX(point), dy = lastY - centerY(point);
				// A point is taken once, and only within a third of a cell of its centre (the
				// ring's radius), so crossing a cell's corner does not pick it.
				if (!chosen.contains(point) && Math.sqrt(dx * dx + dy * dy) < cell() / 3) {
					chosen.add(point);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			fingerDown = false;
			// A release that touched no point reports nothing.
			if (!chosen.isEmpty()) {
				onGestureFinished();
			}
			break;
		}
		invalidate();
		// Taking every event keeps the move and up events of the gesture coming to this view.
		return true;
	}

	private final Runnable resetTask = new GestureLockResetTask(this);

	private void onGestureFinished() {
		StringBuilder gesture = new StringBuilder();
		for (int point : chosen) {
			gesture.append(point);
		}
		// A null answer never matches.
		boolean matched = gesture.toString().equals(answer);
		if (listener != null) {
			listener.onGestureEvent(gesture.toString(), matched);
			// Wrong gestures count only while both a listener and an answer are set;
			// onUnmatchedExceedBoundary fires on the one that brings triesLeft to zero and on each
			// wrong one after it.
			if (answer != null && !matched && --triesLeft <= 0) {
				listener.onUnmatchedExceedBoundary();
			}
		}
		postDelayed(resetTask, 800);
	}

	/**
	 * Clears the drawn gesture.
	 */
	void runTask() {
		chosen.clear();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = cell() / 3;
		int lineColor = fingerDown ? fingerOnColor : fingerUpColor;
		// Unchosen points get an outer ring and a filled dot a quarter of its radius.
		for (int point = 0; point < count * count; point++) {
			boolean on = chosen.contains(point);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(on ? lineColor : outerColor);
			canvas.drawCircle(centerX(point), centerY(point), radius, paint);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(on ? lineColor : innerColor);
			canvas.drawCircle(centerX(point), centerY(point), radius / 4, paint);
		}
		if (chosen.isEmpty()) {
			return;
		}
		path.reset();
		for (int i = 0; i < chosen.size(); i++) {
			float x = centerX(chosen.get(i)), y = centerY(chosen.get(i));
			if (i == 0) {
				path.moveTo(x, y);
			} else {
				path.lineTo(x, y);
			}
		}
		// After release the line ends at the last chosen point.
		if (fingerDown) {
			path.lineTo(lastX, lastY);
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(lineColor);
		canvas.drawPath(path, paint);
	}

	public interface OnGestureLockViewListener {
		void onGestureEvent(String gesture, boolean matched);

		void onUnmatchedExceedBoundary();
	}
}
