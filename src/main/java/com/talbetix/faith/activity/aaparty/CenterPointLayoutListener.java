/*
 * Records the pixel centre of the map container each time the view tree lays out, so that
 * MapTouchListener can turn that screen point into a map coordinate.
 */
package com.talbetix.faith.activity.aaparty;

import android.graphics.Point;
import android.view.ViewTreeObserver;

class CenterPointLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AApartyCreateSetupOneBaiDuActivity activity;

    CenterPointLayoutListener(AApartyCreateSetupOneBaiDuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Integer division rounds odd sizes down, so a 1081×1920 container gives the point (540,
        // 960).
        activity.targetScreenPoint = new Point(activity.mapContainer.getWidth() / 2, activity.mapContainer.getHeight() / 2);
    }
}
