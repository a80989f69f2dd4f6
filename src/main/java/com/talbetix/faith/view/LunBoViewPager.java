/*
 * Extends ViewPager with timer-driven automatic paging that bounces back and forth between the
 * first and last page. A java.util.Timer fires AutoScrollTask on a background thread, and the task
 * only posts message 0 to the LunBoHandler, so nothing touches views off the UI thread. The
 * running flag gates those posts: setAdapter with a non-null adapter turns it on, a touch down
 * turns it off, and a touch up or cancel turns it back on. setAdapter has to come before
 * startAutoScroll, because the task is scheduled only if running is already true.
 * AdapterPagerAdapter wraps a BaseAdapter and records its count in pageCount, which sets the
 * bounce bounds.
 */
package com.talbetix.faith.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talbetix.faith.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class LunBoViewPager extends ViewPager {
    /**
     * Index the bounce logic steps from; it is kept here rather than read back from the pager, and
     * starts at 0.
     */
    int currentPage;
    private Timer timer;
    private AutoScrollTask scrollTask;
    private Handler handler = new LunBoHandler(this);

    /**
     * True while paging toward page 0; autoScrollStep flips it at either end.
     */
    private boolean reverse;

    /**
     * Only AdapterPagerAdapter.getCount assigns this, so it stays 0 when a different PagerAdapter
     * is set.
     */
    private int pageCount = 0;
    private boolean looping = false;
    private boolean running = false;
    private Context context;
    /**
     * Timer timing in milliseconds: the first tick comes after 5 s, then one every 7 s.
     */
    private long delayMillis = 5000;
    private long periodMillis = 7000;
    private OnScreenChangeListener onScreenChangeListener;

    public LunBoViewPager(Context context) {
        super(context);
        this.context = context;
    }

    public LunBoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private void scrollToPage(int page) {
        setCurrentItem(page, true);
    }

    private void onTouchUp(MotionEvent event) {
        resumeAutoScroll();
    }

    private void onTouchDown(MotionEvent event) {
        pauseAutoScroll();
    }

    /**
     * A TimerTask can be scheduled only once, so the old timer and task are cancelled and new ones
     * are made. The new task is scheduled only when running is already true, so calling this
     * before setAdapter leaves the pager still, although looping is set either way.
     */
    public void startAutoScroll() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        if (scrollTask != null) {
            scrollTask.cancel();
        }
        scrollTask = new AutoScrollTask();
        if (running) {
            timer.schedule(scrollTask, delayMillis, periodMillis);
        }
        looping = true;
    }

    /**
     * Only clears flags: the timer keeps ticking, and AutoScrollTask skips posting until
     * resumeAutoScroll.
     */
    public void pauseAutoScroll() {
        running = false;
        looping = false;
    }

    public void resumeAutoScroll() {
        running = true;
        looping = true;
    }

    /**
     * Cancels and drops both timer and task, so startAutoScroll is needed to page again; running
     * is left as it was.
     */
    public void stopAutoScroll() {
        this.looping = false;
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    class AutoScrollTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer thread, so it only hands a message to the handler.
            if (running) {
                handler.sendEmptyMessage(0);
            }
        }

    }

    // 在首尾页之间来回翻页
    protected void autoScrollStep() {
        // The direction flips only at an end. With pageCount 3 and starting at 0, the pages go 0
        // to 1, then 1 to 2; at 2 reverse turns on, giving 1, then 0; at 0 reverse turns off,
        // giving 1 again.
        if (currentPage == pageCount - 1) {
            reverse = true;
        } else if (currentPage == 0) {
            reverse = false;
        }

        if (reverse) {
            currentPage--;
        } else {
            currentPage++;
        }
        scrollToPage(currentPage);
    }

    public boolean isLooping() {
        return looping;
    }

    public OnScreenChangeListener getOnScreenChangeListener() {
        return onScreenChangeListener;
    }

    /**
     * The same pause and resume handling appears in onTouchEvent, because a child that consumes
     * the gesture hides it from onTouchEvent. Repeated calls just set the same flags.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 拦截触摸事件
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("MotionEvent.ACTION_DOWN", "MotionEvent.ACTION_DOWN");
                onTouchDown(ev);
                break;
            // A cancelled gesture also resumes paging, so the pager does not stay paused when a
            // parent takes over the touch stream.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Log.d("MotionEvent.ACTION_UP", "MotionEvent.ACTION_UP");
                onTouchUp(ev);
                break;
        }

        // Returns the ViewPager's own decision, so swipe detection is unchanged.
        return super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("MotionEvent.ACTION_DOWN", "MotionEvent.ACTION_DOWN");
                onTouchDown(ev);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Log.d("MotionEvent.ACTION_UP", "MotionEvent.ACTION_UP");
                onTouchUp(ev);
                break;
        }

        return super.onTouchEvent(ev);

    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // A null adapter is ignored entirely: the previous adapter stays and running is not
        // touched.
        if (adapter != null) {
            running = true;
            super.setAdapter(adapter);
        }

    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setOnScreenChangeListener(
            OnScreenChangeListener onScreenChangeListener) {
        this.onScreenChangeListener = onScreenChangeListener;
        // Wraps the callback in a LunBoPageChangeListener, which replaces whatever
        // setOnPageChangeListener held before.
        setOnPageChangeListener(new LunBoPageChangeListener(this,
                onScreenChangeListener));
    }

    public interface OnScreenChangeListener {
        public void onScreenChanged(int i);
    }

    public class AdapterPagerAdapter extends PagerAdapter {

        private BaseAdapter adapter;

        public AdapterPagerAdapter(BaseAdapter view) {
            this.adapter = view;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            // This is an inner class, so each call writes the count into the pageCount of the
            // pager that created it, and autoScrollStep bounces within those bounds.
            pageCount = adapter.getCount();
            return pageCount;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Asks for a fresh view with no convert view and no parent, so views are not recycled.
            View view = this.adapter.getView(position, null, null);
            LogUtil.log("hu",
                    "view.getParent() != null " + (view.getParent() != null));
            // A view can have only one parent, and addView throws for a view that already has one,
            // so the view is detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ((ViewGroup) container).addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

    }

}
