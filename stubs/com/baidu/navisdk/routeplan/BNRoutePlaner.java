// Stand-in for Baidu Navi SDK's BNRoutePlaner: keeps the route plan observer; offline data is never asked for.
package com.baidu.navisdk.routeplan;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

public class BNRoutePlaner {
    private static final BNRoutePlaner instance = new BNRoutePlaner();
    private RoutePlanObserver observer;

    public static BNRoutePlaner getInstance() {
        return instance;
    }

    public void setObserver(RoutePlanObserver observer) {
        this.observer = observer;
    }
}
