/*
 * Shows a party's destination on a Baidu map together with the device's live position.
 * findViewById parses the Longitude and Latitude string extras, places a marker at that point and
 * animates the map there. It also starts a LocationClient that delivers a fix to
 * MyLocationListener every 1000 ms. onDestroy reports failure to any pending RongConfig location
 * callback, stops the client and tears down the map, nulling baiduMap so that fixes arriving later
 * are ignored.
 */
package com.talbetix.faith.activity.aaparty;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.util.rong.config.RongConfig;

import io.rong.imkit.RongIM;

public class AApartyLocation extends BaseActivity
{
    MapView          mapView;
    
    private LatLng           mapCenter;
    private TextView         hintView;
    /**
     * These stay null unless both extras are non-empty; in that case the marker and centring steps
     * are skipped.
     */
    private Double           longitude;
    private Double           latitude;
    private LatLng           destPoint;
    
    LocationClient           locationClient  = null;
    MyLocationListener       locationListener  = new MyLocationListener();
    BitmapDescriptor         currentMarker      = null;
    // 地图控件
    private BaiduMap baiduMap        = null;
    String                   address         = "";
    
    @Override
    protected void loadViewLayout()
    {
        setContentView(R.layout.aaparty_baidu_location);
        setTitleBarView(true, "AA活动地图", false);
    }

    @Override
    protected void findViewById()
    {
        //获取地图控件引用  
        mapView = (MapView) findViewById(R.id.bmapView);

        Intent intent = getIntent();
        String longitudeTemp = intent.getStringExtra("Longitude");
        String latitudeTemp = intent.getStringExtra("Latitude");
        
        // Both extras must be non-empty before parsing. Double.valueOf throws on text that is not
        // a number.
        if(longitudeTemp.isEmpty() == false && latitudeTemp.isEmpty() == false)
        {
            longitude = Double.valueOf(longitudeTemp);
            latitude = Double.valueOf(latitudeTemp);
        }
            
        hintView = new TextView(AApartyLocation.this);

        baiduMap = mapView.getMap();
        // Zooms to level 17 first, so the target read next reflects the map after zooming.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17.0f);
        baiduMap.setMapStatus(msu);
        mapCenter = baiduMap.getMapStatus().target;
        
        if (latitude != null && longitude != null)
        {
            destPoint = new LatLng(latitude, longitude);
    
            BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.aaparty_create_location_icon);
            MarkerOptions mo = new MarkerOptions().position(destPoint).icon(bd);
            baiduMap.addOverlay(mo);
        }
    
        // The my-location layer must be on for setMyLocationData in the listener to draw anything.
        baiduMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        locationClientOption.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
        locationClientOption.setScanSpan(1000); // 设置发起定位请求的间隔时间为1000ms
        locationClientOption.setIsNeedAddress(true); // 返回的定位结果包含地址信息
        locationClientOption.setNeedDeviceDirect(true); // 返回的定位结果包含手机机头的方向
        locationClientOption.setOpenGps(true); // 触发GPS

        locationClient.setLocOption(locationClientOption); // 设置定位参数
        locationClient.start(); // 调用此方法开始定位
        // Centring runs after the client starts and only when a destination was parsed; otherwise
        // the map keeps its current target.
        if (destPoint != null)
        {
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(destPoint);
        
            baiduMap.animateMapStatus(status);
        }
    }

    @Override
    protected void setListener()
    {
        // title_bar_other_btn is inherited from BaseActivity and shares its close behaviour with
        // the back button.
        title_bar_other_btn.setOnClickListener(this);
    }

    @Override
    protected void processLogic()
    {
    }

    @Override
    public void onClick(View v)
    {
        // super.onClick runs first. Then either title-bar button sets result 0 and finishes.
        super.onClick(v);
        switch(v.getId())
        {
            case R.id.title_bar_back_btn:
            case R.id.title_bar_other_btn:
                setResult(0);
                finish();
                break;
        }
    }
    
    @Override
    protected void onDestroy()
    {
        // A pending Rong location request is told the lookup failed and then cleared, so it is
        // never left waiting after this screen closes.
        if (RongConfig.getInstance().getLocationCallback() != null)
        {
            RongConfig.getInstance().getLocationCallback().onFailure("定位失败");
        }
        // 将 LocationCallback 置为空
        RongConfig.getInstance().setLocationCallback((RongIM.LocationProvider.LocationCallback) null);
        super.onDestroy();
        // Stops location updates and disables the layer. Nulling baiduMap makes any fix that still
        // arrives return early in the listener.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        baiduMap = null;
    }

    @Override
    protected void getDataAgain()
    {

    }
    
    /**
     * 定位SDK监听函数
     */
    private class MyLocationListener implements BDLocationListener
    {
        
        @Override
        public void onReceiveLocation(BDLocation location)
        {
            // map view 销毁后不在处理新接收的位置
            if (location == null || baiduMap == null)
            {
                return;
            }
            // The fix's radius becomes the accuracy circle drawn around the device's position.
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    .latitude(location.getLatitude()).longitude(location.getLongitude())
                    .build();
            baiduMap.setMyLocationData(locData);
        }
    }
}
