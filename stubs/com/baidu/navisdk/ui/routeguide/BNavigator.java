// Stand-in for Baidu Navi SDK's BNavigator: shows the map view it is given and reports the start and end of guidance to its listener.
package com.baidu.navisdk.ui.routeguide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class BNavigator {
    private static BNavigator instance;
    private IBNavigatorListener listener;

    public static BNavigator getInstance() {
        if (instance == null) {
            instance = new BNavigator();
        }
        return instance;
    }

    public static void destory() {
        instance = null;
    }

    public View init(Activity activity, Bundle configParams, View mapView) {
        return mapView;
    }

    public void setListener(IBNavigatorListener listener) {
        this.listener = listener;
    }

    public void startNav() {
        listener.notifyStartNav();
    }

    /** Leaving guidance ends it (page jump 1). */
    public void onBackPressed() {
        listener.onPageJump(1, null);
    }
}
