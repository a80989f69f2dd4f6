/*
 * A horizontal row that slides left to reveal a delete button holderWidth pixels wide. The owner
 * passes touch events to handleTouch. Mostly horizontal moves drag scrollX between 0 and
 * holderWidth. On release the row snaps fully open or fully closed through the Scroller, and
 * computeScroll advances that scroll each frame until it finishes. The listener gets state 1 on
 * press, 2 when the row snaps open and 0 when it snaps closed.
 */
package com.talbetix.faith.activity.view;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.talbetix.faith.R;

public class SlideView extends LinearLayout {

    private Context context;
    private Scroller scroller;

    // 释放手指后 显示删除按钮的阈值
    private int holderWidth = 80;
    //分别记录上次滑动的坐标
    private int lastX = 0;
    private int lastY = 0;

    private LinearLayout content;
    private OnSlideListener listener;

    public SlideView(Context context, int layoutId) {
        super(context);
        this.initView(layoutId);
    }

    private void initView(int layoutId) {
        this.context = this.getContext();
        this.scroller = new Scroller(this.context);
        // HORIZONTAL puts the content and the delete button side by side.
        this.setOrientation(HORIZONTAL);
        inflate(this.context, layoutId, this);
        // setContentView adds views into this container, so the inflated layout must contain
        // view_content.
        this.content = (LinearLayout)this.findViewById(R.id.view_content);
        // The 80 dp default becomes pixels, e.g. 160 on a density-2 screen. All
        // later scroll limits use this pixel value.
        this.holderWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)this.holderWidth, this.getResources().getDisplayMetrics()));
    }

    /**
     * Only the x offset is animated and destY is not read; the duration is 3 ms per pixel, so
     * closing from 160 takes 480 ms. invalidate leads to computeScroll, which drives the steps.
     */
    private void smoothScrollTo(int destX, int destY) {
        int scrollX = this.getScrollX();
        int delta = destX - scrollX;
        this.scroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
        this.invalidate();
    }

    public void reset() {
        int scrollX = this.getScrollX();
        // Skipped when already closed, so no empty animation starts.
        if (scrollX != 0) {
            this.smoothScrollTo(0, 0);
        }

    }

    public void handleTouch(MotionEvent event) {
        int x = (int)event.getX();
        int y = (int)event.getY();
        int scrollX = this.getScrollX();
        Log.d("SlideView", "x=" + x + "  y=" + y);
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stopping a running snap lets the new drag start from where the row is now,
                // instead of the Scroller overriding the finger.
                if (!this.scroller.isFinished()) {
                    this.scroller.abortAnimation();
                }

                if (this.listener != null) {
                    this.listener.onSlide(this, 1);
                }
                break;
            case MotionEvent.ACTION_UP:
                int newScrollX = 0;
                // Opens only past three quarters of holderWidth: with 160 px, scrollX 121 snaps
                // open and 120 snaps closed, because 120 minus 120 is not above zero.
                if (scrollX - (double)this.holderWidth * 0.75D > 0.0D) {
                    newScrollX = this.holderWidth;
                }

                this.smoothScrollTo(newScrollX, 0);
                if (this.listener != null) {
                    this.listener.onSlide(this, newScrollX == 0 ? 0 : 2);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 只有水平方向为主的滑动才移动
                int deltaX = x - this.lastX;
                int deltaY = y - this.lastY;
                // Horizontal travel must be at least twice the vertical: deltaX 10 moves the row
                // with deltaY 5 but not with deltaY 6.
                if (Math.abs(deltaX) >= Math.abs(deltaY) * 2) {
                    // 计算新的 x 轴滚动位置
                    int targetX = scrollX - deltaX;
                    if (deltaX != 0) {
                        // Clamping keeps the row between closed (0) and fully open (holderWidth)
                        // however fast the finger moves.
                        if (targetX < 0) {
                            targetX = 0;
                        } else if (targetX > this.holderWidth) {
                            targetX = this.holderWidth;
                        }

                        this.scrollTo(targetX, 0);
                    }
                }
        }

        // Updated for every action, including press, so the first move's delta is measured from
        // the press point.
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's next position and asks for another frame until the
        // animation ends.
        if (this.scroller.computeScrollOffset()) {
            this.scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            this.postInvalidate();
        }

    }

    public int getmHolderWidth() {
        return this.holderWidth;
    }

    public void setButtonText(CharSequence text) {
        ((TextView)this.findViewById(R.id.delete)).setText(text);
    }

    /**
     * 设置内容view
     *
     * @param view
     */
    public void setContentView(View view) {
        this.content.addView(view);
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.listener = listener;
    }

    /**
     * Takes pixels: unlike the default in initView, no dp conversion happens here.
     */
    public void setmHolderWidth(int holderWidth) {
        this.holderWidth = holderWidth;
    }

    public interface OnSlideListener {
        void onSlide(View view, int state);
    }
}
