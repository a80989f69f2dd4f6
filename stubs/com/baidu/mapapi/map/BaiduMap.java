// Stand-in for Baidu Map SDK's BaiduMap: holds the camera, markers and my-location state of a MapView.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView view;
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12;
    private OnMapTouchListener touchListener;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        view.invalidate();
    }

    /**
     * Jumps at once here, while Baidu's BaiduMap animates the camera to the new status.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, new Point(view.getWidth() / 2, view.getHeight() / 2));
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    /**
     * Returns nothing here, while Baidu's addOverlay takes any OverlayOptions and returns the
     * Overlay it adds.
     */
    public void addOverlay(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, zoom));
    }

    /** A drag moves the centre against the finger, then the code's listener sees the event. */
    void onTouch(MotionEvent event, float dx, float dy) {
        double degrees = degreesPerPixel();
        target = new LatLng(target.latitude + dy * degrees, target.longitude - dx * degrees);
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }
}
