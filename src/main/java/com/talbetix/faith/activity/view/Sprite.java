/*
 * Holds one bubble's position, paint, bitmap, draw layer and polar direction. moveBy and retreat
 * turn angle and radius into an integer step (dx, dy) and add or subtract it, so a forward call
 * and a back call cancel. dy is negated because screen y grows downward. recycleBitmap frees the
 * bitmap once and leaves the field null.
 */
package com.talbetix.faith.activity.view;

import android.graphics.Bitmap;
import android.graphics.Paint;

public class Sprite {
    private int dx;
    private int dy;
    private int layer = 1;
    private int x;
    private int y;
    private Paint paint;
    private int radius;
    private int angle;
    private int delay;
    private float scale;
    private Bitmap bitmap;
    private int kind;

    public Sprite(int x, int y, Paint paint, int angle, int radius, int delay, float scale, int kind, Bitmap bitmap) {
        this.x = x;
        this.y = y;
        this.paint = paint;
        this.radius = radius;
        this.angle = angle;
        this.delay = delay;
        this.scale = scale;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    /**
     * distance is not read; the step depends only on radius and angle. With radius 10, angle 0
     * gives (10, 0) and angle 90 gives (0, -10), an upward move.
     */
    private void applyAngleOffset(int angle, int distance) {
        this.dx = (int)Math.round((double)this.radius * Math.cos((double)angle * 3.141592653589793D / 180.0D));
        this.dy = -((int)Math.round((double)this.radius * Math.sin((double)angle * 3.141592653589793D / 180.0D)));
    }

    private void setOffsetFromAngle(int angle) {
        this.dx = (int)Math.round((double)this.radius * Math.cos((double)angle * 3.141592653589793D / 180.0D));
        this.dy = -((int)Math.round((double)this.radius * Math.sin((double)angle * 3.141592653589793D / 180.0D)));
    }

    public int getX() {
        return this.x;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getY() {
        return this.y;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public Paint getPaint() {
        return this.paint;
    }

    public void moveBy(int distance) {
        this.applyAngleOffset(this.angle, distance);
        this.x += this.dx;
        this.y += this.dy;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int getKind() {
        return this.kind;
    }

    public int getLayer() {
        return this.layer;
    }

    /**
     * Subtracts the same step that moveBy adds, moving the sprite back toward where it started.
     */
    public void retreat() {
        this.setOffsetFromAngle(this.angle);
        this.x -= this.dx;
        this.y -= this.dy;
    }

    public void recycleBitmap() {
        if (this.bitmap != null) {
            this.bitmap.recycle();
            // Clearing the field makes later calls do nothing and makes getBitmap return null
            // afterwards.
            this.bitmap = null;
            System.gc();
        }

    }
}
