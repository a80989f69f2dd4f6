package com.talbetix.faith.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that hands every touch of a gesture to the SlideView row it started on, so that row
 * can be slid open to uncover its button.
 */
public class ListViewCompat extends ListView {

    private SlideView focusedItemView;

    public ListViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int position = pointToPosition((int) event.getX(), (int) event.getY());
            View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            focusedItemView = row instanceof SlideView ? (SlideView) row : null;
        }
        if (focusedItemView != null) {
            focusedItemView.handleTouch(event);
        }
        return super.onTouchEvent(event);
    }
}
