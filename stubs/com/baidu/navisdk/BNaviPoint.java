// Stand-in for Baidu Navi SDK's BNaviPoint.
package com.baidu.navisdk;

public class BNaviPoint {
    private final double longitude;
    private final double latitude;
    private final String name;
    private final CoordinateType coordinateType;

    public BNaviPoint(double longitude, double latitude, String name) {
        this(longitude, latitude, name, null);
    }

    public BNaviPoint(double longitude, double latitude, String name, CoordinateType coordinateType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.coordinateType = coordinateType;
    }

    public enum CoordinateType {
        GCJ02
    }
}
