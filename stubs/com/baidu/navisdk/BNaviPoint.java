// Stand-in for Baidu Navi SDK's BNaviPoint (nothing reads it back).
package com.baidu.navisdk;

public class BNaviPoint {
    public BNaviPoint(double longitude, double latitude, String name) {
    }

    public BNaviPoint(double longitude, double latitude, String name, CoordinateType coordinateType) {
    }

    public enum CoordinateType {
        GCJ02
    }
}
