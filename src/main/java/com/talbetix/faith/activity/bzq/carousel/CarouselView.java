/*
 * Lays the adapter's views out on an ellipse and turns the ring with an animation. A float
 * position holds the ring's rotation in item units. placeChildren turns it into each child's
 * centre and scale, and getChildDrawingOrder sorts by that scale so nearer, larger items draw
 * last. scrollToPosition animates position toward a target over 300 ms, calling onSelectionCleared
 * first and onItemSelected when the turn ends. Taps are hit-tested front to back against each
 * child's scaled bounds.
 */
package com.talbetix.faith.activity.bzq.carousel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A ring of the adapter's views seen from the front: the selected one sits at the bottom centre
 * at full size, the others further round, smaller and behind. Tapping an item reports it;
 * scrollToPosition turns the ring, and the item that comes to the front is reported as selected.
 */
public class CarouselView<T extends Adapter> extends ViewGroup {

    /**
     * Views are taken from the adapter only inside setAdapter, so setAdapter must be called again
     * to pick up changed data; afterwards the adapter only supplies item ids.
     */
    private T adapter;
    /**
     * Rotation in item units: 0 puts child 0 in front, and 1.5 puts the front halfway between
     * children 1 and 2.
     */
    private float position;
    /**
     * Target index of the latest scroll; the animation snaps position to it on its last frame.
     */
    private int selected;
    /**
     * Kept so that a new scroll can cancel one that is still running.
     */
    private ValueAnimator animator;
    private ItemClickListener clickListener;
    private SelectionListener selectionListener;
    private final GestureDetector gestureDetector;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // onTouchEvent returns the detector's result, so returning true here keeps the view
            // receiving the rest of the gesture; without it the up event of a tap would not
            // arrive.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Walks the drawing order from last to first, that is from front to back, so where
                // items overlap the nearest one takes the tap.
                for (int i = getChildCount() - 1; i >= 0; i--) {
                    View child = getChildAt(getChildDrawingOrder(getChildCount(), i));
                    if (hit(child, e.getX(), e.getY())) {
                        // The listener gets the child's adapter index, not its drawing slot.
                        int index = indexOfChild(child);
                        if (clickListener != null) {
                            clickListener.onItemClick(CarouselView.this, child, index, adapter.getItemId(index));
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Tests the point against the child's box scaled around its centre, matching what is drawn: a
     * 100 px wide child at scale 0.6 answers only within 30 px of its centre horizontally.
     */
    private boolean hit(View child, float x, float y) {
        float halfWidth = child.getWidth() * child.getScaleX() / 2, halfHeight = child.getHeight() * child.getScaleY() / 2;
        float centerX = child.getLeft() + child.getWidth() / 2f, centerY = child.getTop() + child.getHeight() / 2f;
        return Math.abs(x - centerX) <= halfWidth && Math.abs(y - centerY) <= halfHeight;
    }

    /**
     * Builds every item view once with a null convertView and resets to item 0 without notifying
     * the selection listener.
     */
    public void setAdapter(T adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
        position = selected = 0;
        requestLayout();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemSelectedListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Turns the ring the short way round until the item at index is in front.
     */
    public void scrollToPosition(int index) {
        int n = getChildCount();
        if (n == 0) {
            return;
        }
        // Shortest signed turn modulo n: with n = 5, position 0 and index 4, ((4 - 0) % 5 + 5) % 5
        // = 4, which exceeds 2.5, so delta becomes -1 and the ring turns one step back instead of
        // four forward.
        float delta = ((index - position) % n + n) % n;
        if (delta > n / 2f) {
            delta -= n;
        }
        // Cancelling stops the old animator's updates, and the new one starts from the current,
        // possibly fractional, position.
        if (animator != null) {
            animator.cancel();
        }
        // Listeners hear that the selection is cleared before the turn starts, and hear
        // onItemSelected only when it finishes.
        if (selectionListener != null) {
            selectionListener.onSelectionCleared(this);
        }
        selected = index;
        animator = ValueAnimator.ofFloat(position, position + delta);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                // On the last frame position becomes the exact index: a turn from 0 by -1 ends at
                // -1 and is reset to 4, the same spot on the ring.
                if (animation.getAnimatedFraction() == 1f) {
                    position = selected;
                    if (selectionListener != null) {
                        selectionListener.onItemSelected(CarouselView.this, getChildAt(selected), selected, adapter.getItemId(selected));
                    }
                }
                placeChildren();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Items get a third of the width and half of the height.
        measureChildren(MeasureSpec.makeMeasureSpec(width / 3, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height / 2, MeasureSpec.AT_MOST));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeChildren();
    }

    private void placeChildren() {
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            // Angle 0 is the front: sin 0 = 0 centres the child horizontally and cos 0 = 1 puts it
            // a quarter height below the middle at scale 0.6 + 0.2 * 2 = 1.0; the opposite side
            // (cos = -1) sits a quarter above the middle at scale 0.6.
            double angle = 2 * Math.PI * (i - position) / n;
            // The horizontal radius is a third of the width, so the side items reach width/2 plus
            // or minus width/3.
            int centerX = (int) (getWidth() / 2 + Math.sin(angle) * getWidth() / 3);
            int centerY = (int) (getHeight() / 2 + Math.cos(angle) * getHeight() / 4);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The layout box uses the unscaled measured size centred on the point, and scale is
            // applied afterwards around that centre.
            child.layout(centerX - w / 2, centerY - h / 2, centerX - w / 2 + w, centerY - h / 2 + h);
            float scale = (float) (0.6 + 0.2 * (1 + Math.cos(angle)));
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        // Redraws the group so the drawing order, which depends on the new scales, is worked out
        // again.
        invalidate();
    }

    /**
     * Draws the items from back to front.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Recomputed on each call: ascending scale puts the front item, which has the largest
        // scale, last so it draws on top, and Arrays.sort on objects is stable, so equal scales
        // keep index order.
        Integer[] order = new Integer[childCount];
        for (int k = 0; k < childCount; k++) {
            order[k] = k;
        }
        Arrays.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Float.compare(getChildAt(a).getScaleX(), getChildAt(b).getScaleX());
            }
        });
        return order[i];
    }

    public interface ItemClickListener {
        void onItemClick(CarouselView<?> parent, View view, int position, long id);
    }

    public interface SelectionListener {
        void onItemSelected(CarouselView<?> parent, View view, int position, long id);

        void onSelectionCleared(CarouselView<?> parent);
    }
}
