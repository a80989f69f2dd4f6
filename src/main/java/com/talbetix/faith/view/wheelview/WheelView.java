/*
 * Touches go to a GestureDetector: a drag calls turnBy directly, and a fling starts the Scroller,
 * whose movement computeScroll feeds into turnBy each frame. turnBy moves currentItem whenever a
 * whole item height has passed and keeps the rest in offset. onDraw paints rows around currentItem
 * shifted up by offset.
 */
package com.talbetix.faith.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.talbetix.faith.wheel.WheelAdapter;

/**
 * A vertical wheel showing five items of a WheelAdapter, the current one in the middle between
 * two lines. Dragging or flinging turns it; it always comes to rest on an item.
 */
public class WheelView extends View {

	private static final int VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	/**
	 * Index of the item in the middle row.
	 */
	private int currentItem;
	/** Pixels the wheel is turned past currentItem; positive shows later items. */
	private float offset;
	private final int itemHeight;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private final Scroller scroller;
	private final GestureDetector gestureDetector;
	private int lastScrollerY;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// Rows are 40 dp high; by default the view is five rows high and three wide.
		itemHeight = (int) (40 * density);
		textPaint.setTextSize(18 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(0xFFCCCCCC);
		linePaint.setStrokeWidth(density);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A touch stops a running fling so the wheel can be grabbed.
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceY is positive when the finger moves up, which turns to later items.
				turnBy(distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				lastScrollerY = 0;
				// Only the change in Y between frames is used, so the start at 0 and the wide
				// bounds just give room; negating velocity makes an upward fling turn to later
				// items, as a drag does.
				scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -100000, 100000);
				// Redrawing drives computeScroll, which steps the fling.
				invalidate();
				return true;
			}
		});
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// A new adapter starts at item 0, at rest.
		currentItem = 0;
		offset = 0;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter != null && adapter.getItemCount() > 0) {
			// The index is clamped, and an empty or missing adapter leaves the wheel unchanged.
			currentItem = Math.max(0, Math.min(index, adapter.getItemCount() - 1));
			offset = 0;
			invalidate();
		}
	}

	private void turnBy(float distance) {
		if (adapter == null || adapter.getItemCount() == 0) {
			return;
		}
		offset += distance;
		// With 80 px rows and an offset of 130, steps = round(1.625) = 2, and offset becomes 130 -
		// 160 = -30, staying within half a row.
		int steps = Math.round(offset / itemHeight);
		int target = Math.max(0, Math.min(currentItem + steps, adapter.getItemCount() - 1));
		// Only the steps left after clamping are taken out, so the leftover at either end is
		// zeroed just below.
		offset -= (target - currentItem) * itemHeight;
		currentItem = target;
		// No turning past the first or last item.
		if ((currentItem == 0 && offset < 0) || (currentItem == adapter.getItemCount() - 1 && offset > 0)) {
			offset = 0;
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		// A release without a running fling snaps to the current item; after a fling,
		// computeScroll does this when it ends.
		if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
			offset = 0;
			invalidate();
		}
		// Stops a scrolling parent from taking the drag.
		getParent().requestDisallowInterceptTouchEvent(true);
		return true;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Only the movement since the last frame is applied.
			turnBy(scroller.getCurrY() - lastScrollerY);
			lastScrollerY = scroller.getCurrY();
			if (scroller.isFinished()) {
				offset = 0;
			}
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(itemHeight * 3, widthMeasureSpec),
				resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centerY = getHeight() / 2f;
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
		if (adapter == null) {
			return;
		}
		// Half of ascent plus descent centres the text vertically on y.
		float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
		// Seven rows: one beyond each edge of the five visible, so rows sliding in with offset are
		// drawn too.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			String text = adapter.getItem(currentItem + i);
			if (text != null) {
				// For example, an offset of 20 moves every row up 20 px.
				float y = centerY + i * itemHeight - offset;
				textPaint.setColor(i == 0 ? 0xFF333333 : 0xFF999999);
				canvas.drawText(text, getWidth() / 2f, y - textOffset, textPaint);
			}
		}
	}
}
