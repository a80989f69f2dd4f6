/*
 * When a touch on the map ends, converts the container's centre pixel to a map coordinate and
 * starts a reverse geocode for it.
 */
package com.talbetix.faith.activity.aaparty;

import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class MapTouchListener implements BaiduMap.OnMapTouchListener {
    final AApartyCreateSetupOneBaiDuActivity activity;

    MapTouchListener(AApartyCreateSetupOneBaiDuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // targetScreenPoint stays null until CenterPointLayoutListener has run. A null point
            // or a null projection skips the lookup for that touch.
            if (activity.targetScreenPoint != null) {
                if (activity.baiduMap.getProjection() != null) {
                    LatLng center = activity.baiduMap.getProjection().fromScreenLocation(activity.targetScreenPoint);
                    activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(center));
                }
            }
        }
    }
}
