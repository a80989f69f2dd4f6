/*
 * Wraps Android's two fling scrollers behind one abstract API, so callers can run a fling and poll
 * positions without checking the platform level. create picks the implementation once from the SDK
 * level. A caller then starts motion with fling, calls computeOffset repeatedly, and reads
 * getCurrentX and getCurrentY after each call, or stops early with forceFinish. Each subclass owns
 * one platform scroller, built in its constructor, and forwards every call to it unchanged.
 */
package com.talbetix.faith.imagescale;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

public abstract class ScrollerProxy
{

    public ScrollerProxy()
    {
    }

    public static ScrollerProxy create(Context context)
    {
        // OverScroller exists only from API level 9, so level 8 and below get the plain Scroller
        // and level 9 and up get OverScrollerCompat.
        if(Build.VERSION.SDK_INT < 9)
            return new ScrollerCompatBase(context);
        else
            return new OverScrollerCompat(context);
    }

    /**
     * Advances the animation to the current time and returns true while motion is still running;
     * positions read before this call are those of the previous step.
     */
    public abstract boolean computeOffset();

    /**
     * overX and overY are how far past the min and max bounds the fling may travel; only the
     * OverScroller path passes them on.
     */
    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, 
            int minY, int maxY, int overX, int overY);

    public abstract void forceFinish(boolean finished);

    public abstract int getCurrentX();

    public abstract int getCurrentY();

    @TargetApi(9)
    private static class OverScrollerCompat extends ScrollerProxy
    {

        private OverScroller scroller;

        @Override
        public boolean computeOffset()
        {
            return scroller.computeScrollOffset();
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, 
                int maxY, int overX, int overY)
        {
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
        }

        @Override
        public void forceFinish(boolean finished)
        {
            scroller.forceFinished(finished);
        }

        @Override
        public int getCurrentX()
        {
            return scroller.getCurrX();
        }

        @Override
        public int getCurrentY()
        {
            return scroller.getCurrY();
        }

        public OverScrollerCompat(Context context)
        {
            scroller = new OverScroller(context);
        }
    }


    private static class ScrollerCompatBase extends ScrollerProxy
    {

        private Scroller scroller;

        @Override
        public boolean computeOffset()
        {
            return scroller.computeScrollOffset();
        }

        // Scroller has no overscroll, so the last two values are ignored
        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, 
                int maxY, int overX, int overY)
        {
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        }

        @Override
        public void forceFinish(boolean finished)
        {
            scroller.forceFinished(finished);
        }

        @Override
        public int getCurrentX()
        {
            return scroller.getCurrX();
        }

        @Override
        public int getCurrentY()
        {
            return scroller.getCurrY();
        }

        public ScrollerCompatBase(Context context)
        {
            scroller = new Scroller(context);
        }
    }

}
