/*
 * A GridView that lays out all its rows at full height and does not scroll by itself.
 */
package com.talbetix.faith.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class MyGridView extends GridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public MyGridView(Context context, AttributeSet attributeSet,
			int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// ACTION_MOVE事件不分发
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Move events are consumed here and never reach the grid or its items, so it cannot be
			// dragged; down and up still pass through, so item clicks work.
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 重新计算高度
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		// The height spec is AT_MOST with the largest size a MeasureSpec can hold, because its top
		// two bits store the mode, so the grid measures to the full height of its rows.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
