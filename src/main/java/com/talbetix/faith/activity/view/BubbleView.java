package com.talbetix.faith.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The bubble overlay of the home screen. Bubbles fly out in a fan from the anchor point one after
 * another (AnimationTask); a tap on a bubble selects it (TouchHandler), and a tap elsewhere once
 * they are out draws them back. When every bubble has gone back the listener is told to close.
 */
public class BubbleView extends View {

    private static final int[] COLORS = { 0xFFFF7F50, 0xFF0BA7F2, 0xFFFFC125, 0xFF4EBB7F, 0xFFEE6AA7 };

    static int SELECTED;

    List<Sprite> bubbles = new ArrayList<Sprite>();
    int tick, visibleCount, centerX, centerY, activeIndex, selectedIndex, spriteX, spriteY, touchRadius;
    int expandRadius;
    float unit;
    boolean stopped, collapsed, canTouch, canSelect, pending;
    Handler handler = new InvalidateHandler(this);
    Timer timer;
    TimerTask timerTask;
    final Animator animator = new Animator();
    private SlidingPanelListener listener;

    public BubbleView(Context context, int x, int y) {
        super(context);
        centerX = x;
        centerY = y;
        setOnTouchListener(new TouchHandler(this));
    }

    public void measureBubbles() {
        unit = getResources().getDisplayMetrics().density;
        expandRadius = (int) (unit * 120);
        touchRadius = (int) (unit * 24);
    }

    public void initBubbles() {
        // The anchor is given in screen coordinates; make it relative to this view.
        int[] location = new int[2];
        getLocationOnScreen(location);
        centerX -= location[0];
        centerY -= location[1];
        bubbles.clear();
        bubbles.add(new Sprite(centerX, centerY, new Paint(), 0, 0, 0, 1f, 0, circle(0xFFFFFFFF)));
        for (int i = 0; i < COLORS.length; i++) {
            // Fan out upwards from 160 to 20 degrees.
            int angle = 160 - i * 140 / (COLORS.length - 1);
            bubbles.add(new Sprite(centerX, centerY, new Paint(), angle, (int) (unit * 4), 0, 1f, i + 1, circle(COLORS[i])));
        }
    }

    private Bitmap circle(int color) {
        int size = touchRadius * 2;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawCircle(touchRadius, touchRadius, touchRadius, paint);
        return bitmap;
    }

    public void playAnimation() {
        stopped = false;
        collapsed = false;
        canTouch = false;
        canSelect = true;
        pending = true;
        tick = 0;
        visibleCount = 1;
        animator.start();
    }

    public void setListener(SlidingPanelListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the index of the chosen bubble, 0 if none was chosen.
     */
    public int getTempJJ() {
        return selectedIndex;
    }

    /**
     * Moves the selected bubble one more step outwards and fades it; when it has faded out, its
     * timer ends.
     */
    static void animateSprite(BubbleView view, Sprite sprite, int distance) {
        sprite.moveBy(distance);
        Paint paint = sprite.getPaint();
        paint.setAlpha(Math.max(0, paint.getAlpha() - 15));
        if (paint.getAlpha() == 0 && view.timer != null) {
            view.timer.cancel();
        }
    }

    public void stop() {
        stopped = true;
        animator.cancel();
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask = null;
        }
    }

    public void clear() {
        for (Sprite sprite : bubbles) {
            sprite.recycleBitmap();
        }
        bubbles.clear();
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean allHidden = bubbles.size() > 1;
        for (int i = bubbles.size() - 1; i >= 0; i--) {
            Sprite sprite = bubbles.get(i);
            Bitmap bitmap = sprite.getBitmap();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, sprite.getX() - bitmap.getWidth() / 2f, sprite.getY() - bitmap.getHeight() / 2f, sprite.getPaint());
            }
            if (i > 0 && sprite.getPaint().getAlpha() > 0) {
                allHidden = false;
            }
        }
        if (collapsed && allHidden && listener != null) {
            final SlidingPanelListener closing = listener;
            listener = null;
            post(new Runnable() {
                @Override
                public void run() {
                    closing.onPanelClosed();
                }
            });
        }
    }

    /**
     * Drives AnimationTask every 20 ms. Started again on a tap that selected nothing: once the
     * bubbles are all out, that draws them back in.
     */
    final class Animator {
        private Timer animTimer;

        void start() {
            cancel();
            if (canTouch && pending) {
                collapsed = true;
                visibleCount = 1;
            }
            animTimer = new Timer();
            animTimer.schedule(new AnimationTask(BubbleView.this), 0L, 20L);
        }

        void cancel() {
            if (animTimer != null) {
                animTimer.cancel();
                animTimer = null;
            }
        }
    }

    public interface SlidingPanelListener {
        void onPanelClosed();
    }
}
