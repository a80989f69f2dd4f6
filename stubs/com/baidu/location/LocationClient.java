// Stand-in for Baidu Location SDK's LocationClient: reports the device location set by setLocation (tests, example) to started clients, on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private static BDLocation location;
    private static final List<LocationClient> started = new ArrayList<LocationClient>();

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

    public LocationClient(Context context) {
    }

    /** Sets the device's position; started clients report it. */
    public static void setLocation(double latitude, double longitude, float radius) {
        location = new BDLocation(latitude, longitude, radius);
        for (LocationClient client : new ArrayList<LocationClient>(started)) {
            client.report();
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Ignored here, whereas the Baidu SDK applies the option's mode, coordinate type and scan
     * span.
     */
    public void setLocOption(LocationClientOption option) {
    }

    /**
     * Reports only a fix given to setLocation, once; Baidu's client locates the device itself.
     */
    public void start() {
        if (!started.contains(this)) {
            started.add(this);
        }
        report();
    }

    public void stop() {
        started.remove(this);
    }

    private void report() {
        final BDLocation fix = location;
        if (fix == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started.contains(LocationClient.this)) {
                    for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                        listener.onReceiveLocation(fix);
                    }
                }
            }
        });
    }
}
