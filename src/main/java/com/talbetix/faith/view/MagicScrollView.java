/*
 * Passes each vertical scroll change on to registered listeners, together with a direction derived
 * from the old and new offsets. onScrollChanged computes the state, and notifyScrolled calls every
 * listener synchronously, in the order they were added.
 */
package com.talbetix.faith.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple ScrollView subclass for hooking scroll events.
 */
public class MagicScrollView extends ScrollView {
    
    public static interface ScrollListener{
        
        public void onScrolled(int state, int y);
    }

    /**
     * Public and replaceable; addScrollListener recreates it if it has been set to null.
     */
    public List<ScrollListener> scrollListeners = new ArrayList<ScrollListener>();

    // 1: 向下滚动, 2: 向上滚动, 3: 未变化
    private int scrollState = 0;

 
    public MagicScrollView(Context context) {
        super(context);
    }

    public MagicScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public void notifyScrolled(int state, int y) {
        for (ScrollListener scrollListener : scrollListeners) {
            scrollListener.onScrolled(state, y);
        }
    }
    
    public void addScrollListener(ScrollListener scrollListener) {
        if (scrollListeners == null) {
            scrollListeners = new ArrayList<ScrollListener>();
        }
        scrollListeners.add(scrollListener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Moving from offset 100 to 140 gives state 1, and going back to 100 gives 2; equal
        // offsets give 3. The state stays 0 until the first change.
        if (t > oldt) {
            scrollState = 1;
        } else if (t < oldt) {
            scrollState = 2;
        } else {
            scrollState = 3;
        }

        notifyScrolled(scrollState, t);
    }


}
