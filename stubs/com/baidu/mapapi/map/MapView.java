// Stand-in for Baidu Map SDK's MapView: a plain view that draws the markers and my-location dot around the map's centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Draws no map tiles, only a plain background with markers and the location dot, unlike Baidu's
 * MapView, which renders the map itself.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE3));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Only clears the markers here; Baidu's MapView frees the whole map.
     */
    public void onDestroy() {
        map.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = 0;
        float dy = 0;
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            dx = event.getX() - lastX;
            dy = event.getY() - lastY;
        }
        lastX = event.getX();
        lastY = event.getY();
        map.onTouch(event, dx, dy);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MarkerOptions marker : map.markers) {
            float[] p = toScreen(marker.position);
            Drawable icon = marker.icon == null ? null : getResources().getDrawable(marker.icon.resourceId, null);
            if (icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 40;
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 40;
                int left = (int) (p[0] - w * marker.anchorX);
                int top = (int) (p[1] - h * marker.anchorY);
                icon.setBounds(left, top, left + w, top + h);
                icon.draw(canvas);
            }
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            float[] p = toScreen(new LatLng(map.myLocationData.latitude, map.myLocationData.longitude));
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(p[0], p[1], 12, paint);
        }
    }

    private float[] toScreen(LatLng point) {
        MapStatus status = map.getMapStatus();
        double degrees = map.degreesPerPixel();
        return new float[] {(float) (status.targetScreen.x + (point.longitude - status.target.longitude) / degrees),
                (float) (status.targetScreen.y - (point.latitude - status.target.latitude) / degrees)};
    }
}
