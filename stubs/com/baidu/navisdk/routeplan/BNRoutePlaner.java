// Stand-in for Baidu Navi SDK's BNRoutePlaner: offline data is never asked for, so the observer is not kept.
package com.baidu.navisdk.routeplan;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

public class BNRoutePlaner {
    private static final BNRoutePlaner instance = new BNRoutePlaner();

    public static BNRoutePlaner getInstance() {
        return instance;
    }

    public void setObserver(RoutePlanObserver observer) {
    }
}
