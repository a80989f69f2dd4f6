/*
 * onInterceptTouchEvent takes a vertical drag only when the content child cannot scroll further
 * that way. onTouchEvent maps half the finger travel to offset, and setOffset moves every child by
 * it, keeping the header just above and the footer just below the content. When released past
 * triggerDistance, the layout sets busy, holds at exactly triggerDistance and calls the listener.
 * busy blocks dragging until refreshFinish clears it 500 ms later and slides back to 0.
 */
package com.talbetix.faith.view.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Pull the content down past the header's height and let go to refresh; pull it up at the end to
 * load more (only after setPullEnabled allows it). The listener does the work and calls
 * refreshFinish with 0 for success or 1 for failure; the header shows the result briefly and
 * slides away.
 */
public class PullToRefreshLayout extends FrameLayout {

	private final TextView header;
	private final TextView footer;
	/**
	 * 60 dp, also the height of each bar.
	 */
	private final int triggerDistance;
	private final int touchSlop;
	private boolean pullDownEnabled = true;
	private boolean pullUpEnabled = false;
	private boolean busy;
	private float downY;
	/** Distance the content is pulled: positive down (refresh), negative up (load more). */
	private float offset;
	private OnRefreshListener listener;

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		triggerDistance = (int) (60 * density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// The bars are added before any child from the layout file, so content() has to skip them.
		header = bar(context, Gravity.TOP);
		footer = bar(context, Gravity.BOTTOM);
	}

	private TextView bar(Context context, int gravity) {
		TextView bar = new TextView(context);
		bar.setGravity(Gravity.CENTER);
		bar.setVisibility(INVISIBLE);
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance, gravity));
		return bar;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setPullEnabled(boolean pullDown, boolean pullUp) {
		pullDownEnabled = pullDown;
		pullUpEnabled = pullUp;
	}

	/**
	 * The first child that is neither bar, or null if there is none.
	 */
	private View content() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) != header && getChildAt(i) != footer) {
				return getChildAt(i);
			}
		}
		return null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && !busy) {
			float dy = ev.getY() - downY;
			View content = content();
			// Movements within touchSlop stay with the content; canScrollVertically(-1) false
			// means the content is at its top, and with no content any downward pull is taken.
			if (dy > touchSlop && pullDownEnabled && (content == null || !content.canScrollVertically(-1))) {
				return true;
			}
			if (dy < -touchSlop && pullUpEnabled && (content == null || !content.canScrollVertically(1))) {
				return true;
			}
		}
		// A down is never intercepted, so the content gets the touch first.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// This is reached when no child took the down.
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!busy) {
				// Half the finger travel: a 240 px drag gives an offset of 120.
				float dy = (ev.getY() - downY) / 2;
				// Pulling in a disabled direction keeps the offset at 0.
				setOffset(dy > 0 ? (pullDownEnabled ? dy : 0) : (pullUpEnabled ? dy : 0));
				if (offset > 0) {
					// At density 2 the threshold is 120 px, so the text switches after a 240 px
					// drag.
					header.setText(offset >= triggerDistance ? "释放立即刷新" : "下拉刷新");
				} else if (offset < 0) {
					footer.setText(-offset >= triggerDistance ? "释放立即加载" : "上拉加载更多");
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!busy) {
				// Without a listener no refresh starts and the content slides back.
				if (Math.abs(offset) >= triggerDistance && listener != null) {
					busy = true;
					// Holding at exactly one bar height leaves the bar fully shown.
					setOffset(offset > 0 ? triggerDistance : -triggerDistance);
					if (offset > 0) {
						header.setText("正在刷新...");
						listener.onRefresh(this);
					} else {
						footer.setText("正在加载...");
						listener.onLoadMore(this);
					}
				} else {
					setOffset(0);
				}
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	private void setOffset(float value) {
		offset = value;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child == header) {
				// The header rests triggerDistance above its top slot; at offset = triggerDistance
				// it reaches 0, and the footer mirrors this below.
				child.setTranslationY(offset - triggerDistance);
			} else if (child == footer) {
				child.setTranslationY(offset + triggerDistance);
			} else {
				child.setTranslationY(offset);
			}
		}
		header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
		footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
	}

	/**
	 * Ends a refresh or load: result 0 is success, anything else failure.
	 */
	public void refreshFinish(int result) {
		// Both texts are set because only the visible bar matters.
		String text = result == 0 ? "成功" : "失败";
		header.setText("刷新" + text);
		footer.setText("加载" + text);
		// busy stays set during the 500 ms the result is shown, so no new pull starts.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				busy = false;
				setOffset(0);
			}
		}, 500);
	}

	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}
}
