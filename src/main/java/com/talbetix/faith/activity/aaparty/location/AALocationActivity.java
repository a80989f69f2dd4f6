/*
 * Shows the device's position on a Baidu map and answers the shared Rong location callback when
 * the screen closes. The nested listener turns each location fix into my-location data (radius as
 * accuracy, then latitude and longitude). It recentres the map only on the first fix, and not at
 * all while centring is locked. When the activity is destroyed, any callback still held by the
 * RongConfig singleton is told the location failed and is then cleared, and the location client is
 * stopped. The message, click, POI and suggestion callbacks do nothing.
 */
package com.talbetix.faith.activity.aaparty.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.talbetix.faith.R;
import com.talbetix.faith.util.rong.config.RongConfig;

import io.rong.imkit.RongIM;

@SuppressLint("ClickableViewAccessibility")
public class AALocationActivity extends Activity implements Handler.Callback, View.OnClickListener, OnGetPoiSearchResultListener, OnGetSuggestionResultListener {
    private BaiduMap mBaiduMap = null;
    LocationClient locationClient = null;
    MyLocationListener locationListener = new MyLocationListener();
    BitmapDescriptor markerIcon = null;
    /**
     * Stays true until the first accepted fix recentres the map, so later fixes move the marker
     * without moving the camera.
     */
    boolean isFirstLocation = true;
    /**
     * When true, the first fix does not recentre the map, and isFirstLocation stays true.
     */
    private boolean isLocationLocked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa_location_activity);
    }

    @Override
    protected void onDestroy() {
        // A caller still waiting on the shared callback gets a failure before the callback is
        // cleared, so it is not left pending after this screen closes.
        if (RongConfig.getInstance().getLocationCallback() != null) {
            RongConfig.getInstance().getLocationCallback().onFailure("定位失败");
        }
        RongConfig.getInstance().setLocationCallback((RongIM.LocationProvider.LocationCallback) null);
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false lets a Handler built with this callback pass the message on to its own
        // handleMessage.
        return false;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {

    }

    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A fix is dropped while the map is not yet set.
            if (bdLocation == null || mBaiduMap == null) return;
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(locationData);

            // Clearing the flag here makes the camera jump happen once, on the first fix that
            // arrives while unlocked.
            if (isFirstLocation && !isLocationLocked) {
                isFirstLocation = false;
                LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(update);
            }
        }
    }
}
