// Stand-in for Baidu Map SDK's Projection: screen point to coordinate around the map's centre.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double degrees = map.degreesPerPixel();
        return new LatLng(status.target.latitude - (point.y - status.targetScreen.y) * degrees,
                status.target.longitude + (point.x - status.targetScreen.x) * degrees);
    }
}
