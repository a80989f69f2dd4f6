/*
 * Turns raw MotionEvents into drag, fling and pinch-scale callbacks on one OnGestureListener,
 * picking by SDK level a chain of detectors of growing capability. ScaleAwareGestureDetector feeds
 * each event to a platform ScaleGestureDetector first. ActivePointerGestureDetector then chooses
 * which pointer's coordinates to follow. SingleTouchGestureDetector last applies slop, drag and
 * velocity logic through the overridable getPointerX and getPointerY. Every event of a gesture
 * must reach onTouchEvent in order, because down creates the velocity tracker and resets the drag
 * state that move and up rely on.
 */
package com.talbetix.faith.imagescale;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public abstract class VersionedGestureDetector
{
    /**
     * Follows one pointer and reports drags once it has moved touchSlop from the down point, then
     * a fling on up if the velocity is high enough; it never reports scaling.
     */
    private static class SingleTouchGestureDetector extends VersionedGestureDetector
    {

        /**
         * Overridden by ActivePointerGestureDetector to read the followed pointer; this version
         * reads pointer index 0, the first finger down.
         */
        float getPointerX(MotionEvent motionevent)
        {
            return motionevent.getX();
        }

        float getPointerY(MotionEvent motionevent)
        {
            return motionevent.getY();
        }

        @Override
        public boolean isScaling()
        {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionevent)
        {
            boolean flag = true;
            // The action is not masked here, so a code carrying pointer-index bits matches no case
            // and is ignored.
            switch(motionevent.getAction())
            {
            case MotionEvent.ACTION_UP:
                // A fling is considered only after a drag has begun, so a tap or a touch within
                // the slop just releases the tracker.
                if(dragging && velocityTracker != null)
                {
                    lastX = getPointerX(motionevent);
                    lastY = getPointerY(motionevent);
                    velocityTracker.addMovement(motionevent);
                    // Units of 1000 give pixels per second, the same units as the scaled minimum
                    // fling velocity.
                    velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = velocityTracker.getXVelocity();
                    float yVelocity = velocityTracker.getYVelocity();
                    // Either axis alone can qualify: with minFlingVelocity 50, velocities (-30,
                    // 80) pass because 80 >= 50. The velocities are negated before being passed
                    // on, so the listener gets the opposite sign of the finger's motion.
                    if(Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= minFlingVelocity)
                        listener.onFling(lastX, lastY, -xVelocity, -yVelocity);
                }
                // Released on every up, dragged or not, since each down obtains a new tracker.
                if(velocityTracker != null)
                {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                if(velocityTracker != null)
                {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // A fresh tracker for each gesture, and dragging is reset, so each gesture must
                // cross the slop again.
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(motionevent);
                lastX = getPointerX(motionevent);
                lastY = getPointerY(motionevent);
                dragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float x = getPointerX(motionevent);
                float y = getPointerY(motionevent);
                // Deltas are measured from the last reported point, which stays at the down
                // position until the slop is crossed.
                float dx = x - lastX;
                float dy = y - lastY;
                boolean flag1;
                if(!dragging)
                {
                    float f4 = dx * dx;
                    float f5 = dy * dy;
                    // A drag starts once the straight-line distance from the down point reaches
                    // touchSlop: dx 6 and dy 8 give 10, which starts a drag when the slop is 10.
                    if(FloatMath.sqrt(f4 + f5) >= touchSlop)
                        flag1 = flag;
                    else
                        flag1 = false;
                    dragging = flag1;
                }
                if(dragging)
                {
                    // The first drag delta includes the whole distance moved within the slop, so
                    // no movement is lost when dragging begins.
                    listener.onDrag(dx, dy);
                    // The last position advances only while dragging, which keeps later deltas
                    // incremental.
                    lastX = x;
                    lastY = y;
                    if(velocityTracker != null)
                        velocityTracker.addMovement(motionevent);
                }
                break;
            }
            // flag is never changed, so every event, including unmatched actions, returns true.
            return flag;
        }

        private boolean dragging;
        final float minFlingVelocity;
        float lastX;
        float lastY;
        final float touchSlop;
        private VelocityTracker velocityTracker;

        public SingleTouchGestureDetector(Context context)
        {
            ViewConfiguration viewconfiguration = ViewConfiguration.get(context);
            minFlingVelocity = viewconfiguration.getScaledMinimumFlingVelocity();
            touchSlop = viewconfiguration.getScaledTouchSlop();
        }
    }


    public VersionedGestureDetector()
    {
    }

    /**
     * Below level 5 only single touch is handled, levels 5 to 7 add active-pointer tracking, and 8
     * and up also add pinch scaling. The local is typed as the base of all three, so the listener
     * is assigned the same way for each.
     */
    public static VersionedGestureDetector create(Context context, OnGestureListener ongesturelistener)
    {
        int i = Build.VERSION.SDK_INT;
        SingleTouchGestureDetector singletouchgesturedetector;
        if(i < 5)
            singletouchgesturedetector = new SingleTouchGestureDetector(context);
        else
        if(i < 8)
            singletouchgesturedetector = new ActivePointerGestureDetector(context);
        else
            singletouchgesturedetector = new ScaleAwareGestureDetector(context);
        singletouchgesturedetector.listener = ongesturelistener;
        return singletouchgesturedetector;
    }

    public abstract boolean isScaling();

    public abstract boolean onTouchEvent(MotionEvent motionevent);

    /**
     * Read by the drag and fling code and by ScaleListener; it stays null until create sets it.
     */
    OnGestureListener listener;

    public static interface OnGestureListener
    {

        public abstract void onDrag(float dx, float dy);

        public abstract void onFling(float startX, float startY, float velocityX, float velocityY);

        public abstract void onScale(float scaleFactor, float focusX, float focusY);
    }


    /**
     * Keeps following one pointer id across multi-touch, so reported coordinates do not jump
     * between fingers as they are added or lifted.
     */
    @TargetApi(5)
    private static class ActivePointerGestureDetector extends SingleTouchGestureDetector
    {

        @Override
        float getPointerX(MotionEvent motionevent)
        {
            float f;
            // Any exception from the indexed read, such as an index of -1 when the followed id is
            // not in the event, falls back to the first pointer's value.
            try
            {
                f = motionevent.getX(activePointerIndex);
            }
            catch(Exception exception)
            {
                f = motionevent.getX();
            }
            return f;
        }

        @Override
        float getPointerY(MotionEvent motionevent)
        {
            float f;
            try
            {
                f = motionevent.getY(activePointerIndex);
            }
            catch(Exception exception)
            {
                f = motionevent.getY();
            }
            return f;
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionevent)
        {
            int pointerId = 0;
            // Masking with ACTION_MASK drops the pointer index, so pointer up is caught for any
            // finger.
            switch(motionevent.getAction() & MotionEvent.ACTION_MASK)
            {
            case MotionEvent.ACTION_DOWN:
                activePointerId = motionevent.getPointerId(0);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // -1 marks no active pointer; the lookup below then falls back to id 0.
                activePointerId = -1;
                break;

            case MotionEvent.ACTION_POINTER_UP:
            {
                // index of the pointer that went up
                int pointerIndex = (motionevent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                // Reacts only when the lifted finger is the one being followed.
                if(motionevent.getPointerId(pointerIndex) == activePointerId)
                {
                    // the active pointer left, continue with the other one
                    int otherPointerIndex;
                    // Picks whichever of indexes 0 and 1 is not lifting; with three or more
                    // fingers the hand-over still goes to one of the first two.
                    if(pointerIndex == 0)
                        otherPointerIndex = 1;
                    else
                        otherPointerIndex = 0;
                    activePointerId = motionevent.getPointerId(otherPointerIndex);
                    // Resetting the last position to the new pointer stops the next move from
                    // producing a jump as large as the gap between the fingers.
                    lastX = motionevent.getX(otherPointerIndex);
                    lastY = motionevent.getY(otherPointerIndex);
                }
                break;
            }
            }
            if(activePointerId != -1)
                pointerId = activePointerId;
            int j = motionevent.findPointerIndex(pointerId);
            // Stored before delegating, so the base class's getPointerX and getPointerY read the
            // active pointer for this same event.
            activePointerIndex = j;
            return super.onTouchEvent(motionevent);
        }

        private int activePointerId;
        private int activePointerIndex;

        public ActivePointerGestureDetector(Context context)
        {
            super(context);
            activePointerId = -1;
            activePointerIndex = 0;
        }
    }


    /**
     * Adds pinch detection: each event reaches the platform ScaleGestureDetector before the drag
     * handling, and isScaling reports whether a pinch is in progress.
     */
    @TargetApi(8)
    private static class ScaleAwareGestureDetector extends ActivePointerGestureDetector
    {

        @Override
        public boolean isScaling()
        {
            return scaleDetector.isInProgress();
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionevent)
        {
            // The scale detector's result is ignored; the return value comes from the drag chain.
            scaleDetector.onTouchEvent(motionevent);
            return super.onTouchEvent(motionevent);
        }

        /**
         * Field initializers run before the rest of the constructor body, so this listener exists
         * when scaleDetector is built with it.
         */
        private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleListener(this);
        private final ScaleGestureDetector scaleDetector;

        public ScaleAwareGestureDetector(Context context)
        {
            super(context);
            scaleDetector = new ScaleGestureDetector(context, scaleListener);
        }
    }

    private static class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener
    {

        @Override
        public boolean onScale(ScaleGestureDetector scalegesturedetector)
        {
            detector.listener.onScale(scalegesturedetector.getScaleFactor(), scalegesturedetector.getFocusX(), scalegesturedetector.getFocusY());
            // Returning true marks the step as consumed, so the next factor is measured from this
            // event rather than accumulated from earlier ones.
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scalegesturedetector)
        {
            // Accepting every pinch start lets the onScale calls follow.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scalegesturedetector)
        {
        }

        final ScaleAwareGestureDetector detector;

        ScaleListener(ScaleAwareGestureDetector scaleawaregesturedetector)
        {
            detector = scaleawaregesturedetector;
        }
    }

}
