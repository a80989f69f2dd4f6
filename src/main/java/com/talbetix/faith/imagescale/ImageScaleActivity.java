/*
 * Reads the URL list and start page from the launching intent and builds a ViewPager. Its adapter
 * creates one ScaleImageView per page, loads the picture with Picasso, and removes the view when
 * the page is dropped. Each ScaleImageView composes two matrices: baseMatrix fits the drawable to
 * the view, and zoomMatrix holds the user's zoom and pan. apply() combines them, corrects the pan
 * and sets the result. Gestures arrive through VersionedGestureDetector callbacks, and flings run
 * through ScrollerProxy and a run() loop that re-posts itself.
 */
package com.talbetix.faith.imagescale;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows the pictures given in the extra imageUrl full screen, one page each, starting at
 * imageOnClickPosition. Each picture can be pinched to zoom, dragged and flung.
 */
public class ImageScaleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves urls null, which getCount turns into zero pages.
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("imageUrl");
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ScaleImageView image = new ScaleImageView(container.getContext());
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // When Picasso sets the drawable, the overridden setImageDrawable refits the
                // picture.
                Picasso.with(container.getContext()).load(urls.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object is the view itself, so identity is the whole test.
                return view == object;
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("imageOnClickPosition", 0));
        setContentView(pager);
    }

    /**
     * An ImageView fitted to its bounds that zooms from 1x to 3x; drags and flings move a zoomed
     * picture without letting its edges come inside the view.
     */
    static class ScaleImageView extends ImageView implements VersionedGestureDetector.OnGestureListener, Runnable {

        /**
         * Upper bound on zoomMatrix's scale relative to the fitted size; onScale keeps the lower
         * bound at 1.
         */
        private static final float MAX_SCALE = 3f;

        private final VersionedGestureDetector detector;
        private final ScrollerProxy scroller;
        private final Matrix baseMatrix = new Matrix();
        private final Matrix zoomMatrix = new Matrix();
        private final Matrix drawMatrix = new Matrix();
        private final RectF rect = new RectF();
        private int flingX, flingY;

        ScaleImageView(Context context) {
            super(context);
            // The MATRIX scale type is required, or setImageMatrix has no effect on drawing.
            setScaleType(ScaleType.MATRIX);
            detector = VersionedGestureDetector.create(context, this);
            scroller = ScrollerProxy.create(context);
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            super.setImageDrawable(drawable);
            fit();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            fit();
        }

        private void fit() {
            Drawable drawable = getDrawable();
            // Before layout the width is 0; onSizeChanged calls fit again once the view has a
            // size.
            if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
                return;
            }
            // Fits the whole picture and centres it; a 1000x500 picture in a 500x800 view is
            // scaled by 0.5 to 500x250, with 275 pixels above it.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            // A new picture or a new size always starts again at 1x with no pan.
            zoomMatrix.reset();
            apply();
        }

        private float scale() {
            float[] values = new float[9];
            zoomMatrix.getValues(values);
            // The X scale stands for the whole zoom because every postScale here is uniform, and
            // translations leave it unchanged.
            return values[Matrix.MSCALE_X];
        }

        /**
         * Keeps the picture covering the view where it is larger, centred where it is smaller.
         */
        private void apply() {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                return;
            }
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            // Centres an axis that fits and otherwise closes any gap at an edge. In a 500 view, a
            // 1000-wide rect at left 100 gets dx -100; at left -700 (right 300) it gets dx 200; a
            // 250-wide rect at left 10 gets dx 115.
            float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                    : Math.min(0, -rect.left) + Math.max(0, getWidth() - rect.right);
            float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                    : Math.min(0, -rect.top) + Math.max(0, getHeight() - rect.bottom);
            // The correction also goes into zoomMatrix so that it carries into the next gesture.
            // drawMatrix and rect are shifted the same way, so rect stays the on-screen bounds
            // that onFling reads.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
            rect.offset(dx, dy);
            setImageMatrix(drawMatrix);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A new touch halts any fling still running.
                scroller.forceFinish(true);
            }
            // Only a zoomed picture keeps the drag from the pager.
            getParent().requestDisallowInterceptTouchEvent(scale() > 1f || detector.isScaling());
            return detector.onTouchEvent(event);
        }

        @Override
        public void onDrag(float dx, float dy) {
            zoomMatrix.postTranslate(dx, dy);
            apply();
        }

        @Override
        public void onScale(float factor, float focusX, float focusY) {
            // The new scale is clamped to the range 1 to 3. At scale 2.5 with a factor of 1.5, the
            // target 3.75 is clamped to 3 and the step is 1.2.
            float target = Math.max(1f, Math.min(MAX_SCALE, scale() * factor));
            float step = target / scale();
            zoomMatrix.postScale(step, step, focusX, focusY);
            apply();
        }

        @Override
        public void onFling(float startX, float startY, float velocityX, float velocityY) {
            // The scroller works in scroll offsets, so a picture whose left edge is at -300 starts
            // at offset 300.
            flingX = Math.round(-rect.left);
            flingY = Math.round(-rect.top);
            // The maximum offset is how far the picture overflows the view; an axis that fits gets
            // 0, so it cannot move.
            scroller.fling(flingX, flingY, Math.round(velocityX), Math.round(velocityY),
                    0, Math.max(0, Math.round(rect.width() - getWidth())),
                    0, Math.max(0, Math.round(rect.height() - getHeight())), 0, 0);
            // Starts the frame loop in run().
            post(this);
        }

        @Override
        public void run() {
            if (scroller.computeOffset()) {
                int x = scroller.getCurrentX(), y = scroller.getCurrentY();
                // The offset grows as the picture moves left, so the pan is the previous offset
                // minus the current one.
                zoomMatrix.postTranslate(flingX - x, flingY - y);
                apply();
                flingX = x;
                flingY = y;
                // Runs each frame until computeOffset reports the scroller finished, or
                // forceFinish stops it.
                postOnAnimation(this);
            }
        }
    }
}
