/*
 * Sizes the row's children so the menu and the content line up, and puts the scroll on the open or
 * closed edge after a layout change. When a drag ends it snaps to the nearer edge, and it reports
 * state changes through MenuToggleListener. Scroll x 0 means fully open, and menuWidth means fully
 * closed.
 */
package com.talbetix.faith.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * The home screen's sliding side menu: a HorizontalScrollView whose only child is a row of the
 * left menu followed by the content. The menu is as wide as this view less a strip of content
 * that stays visible; a drag or toggleMenu slides it in or out.
 */
public class BinarySlidingMenu extends HorizontalScrollView {

    private int menuWidth;
    private boolean menuOpen;
    private MenuToggleListener listener;

    public BinarySlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup row = getChildCount() > 0 && getChildAt(0) instanceof ViewGroup ? (ViewGroup) getChildAt(0) : null;
        if (row != null && row.getChildCount() > 1) {
            int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
            // The visible content strip is 80 dp converted to pixels; a view 1080 px wide at
            // density 3 gives menuWidth 1080 − 240 = 840.
            menuWidth = screenWidth - (int) (80 * getResources().getDisplayMetrics().density);
            row.getChildAt(0).getLayoutParams().width = menuWidth;
            // Every child after the menu gets the full width of the view.
            for (int i = 1; i < row.getChildCount(); i++) {
                row.getChildAt(i).getLayoutParams().width = screenWidth;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Jumps without animation to the edge for the current state, but only when the bounds
            // have changed.
            scrollTo(menuOpen ? 0 : menuWidth, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            super.onTouchEvent(ev);
            // Snaps to the nearer edge: with menuWidth 840, a release at scroll x 300 is below 420
            // and opens the menu, while one at 500 closes it.
            setMenuOpen(getScrollX() < menuWidth / 2);
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    public void toggleMenu() {
        setMenuOpen(!menuOpen);
    }

    private void setMenuOpen(boolean open) {
        smoothScrollTo(open ? 0 : menuWidth, 0);
        // The scroll always runs, but the listener is called only on a real state change, and
        // always with menu id 0.
        if (open != menuOpen) {
            menuOpen = open;
            if (listener != null) {
                listener.onMenuToggled(open, 0);
            }
        }
    }

    public void setOnMenuOpenListener(MenuToggleListener listener) {
        this.listener = listener;
    }

    public interface MenuToggleListener {
        void onMenuToggled(boolean isExpanded, int menuId);
    }
}
