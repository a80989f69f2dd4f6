/*
 * Shows a Baidu map at zoom 17 with a list of POIs below it, and starts a high-accuracy location
 * client that reports a fix every 1000 ms. All setup happens in findViewById: it wires the map
 * touch listener, a global layout listener on the map container, the POI list click listener and
 * the reverse geocoder. LocationReceiver centres the map on the first fix and starts a reverse
 * geocode by hand. The confirm and back buttons both finish with result 0. onDestroy fails and
 * clears any pending Rong location callback, then releases the location client, geocoder and map
 * view.
 */
package com.talbetix.faith.activity.aaparty;

import android.graphics.Point;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.adapter.PoiAdapter;
import com.talbetix.faith.util.rong.config.RongConfig;
import com.talbetix.faith.view.TalbetixListView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/****************************
 * 定位，选择位置
 *****************************/
public class AApartyCreateSetupOneBaiDuActivity extends BaseActivity{

	// 定位相关变量
	LocationClient locationClient = null;
	/**
	 * Registered with the location client in findViewById; it receives every periodic fix, not
	 * only the first.
	 */
	LocationReceiver locationListener = new LocationReceiver();
	BitmapDescriptor locationIcon = null;
	Point targetScreenPoint = null;// 地图中锁定在屏幕的中心点坐标
	TalbetixListView poiListView;// poi list view

	// UI相关
	MapView mapView;
	TextView locationText;
	RelativeLayout mapContainer;
	LinearLayout confirmBar;
	TextView confirmBtn;
	List<PoiInfo> poiList;
	TextView emptyView;

	// adapter
	PoiAdapter poiAdapter;

	BaiduMap baiduMap = null;

	LatLng centerLatLng;
	PoiInfo selectedPoi;
	GeoCoder geoCoder = null;// 地理编码模块，用于反地理编码
	String address = "";
    /**
     * Set to false on the first fix, so the map is recentred and reverse geocoded only once; later
     * fixes every 1000 ms only move the location marker, leaving the user free to pan.
     */
    boolean firstLocation = true;
	boolean submitted = false;
    // list item点击事件
    AdapterView.OnItemClickListener poiItemClickListener = new PoiItemClickListener(this);

	
	// 地理编码
	OnGetGeoCoderResultListener geoCodeListener = new GeoCodeResultListener(this);

	// 地图touch事件
	BaiduMap.OnMapTouchListener mapTouchListener = new MapTouchListener(this);

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.aaparty_create_setup_one_baidu);
		setTitleBarView(true, "AA活动定位地图", true);
		
	}

	@Override
	protected void findViewById() {
		// 标题栏
		confirmBar = (LinearLayout) findViewById(R.id.ll_bar_other_btn);
		confirmBar.setVisibility(View.VISIBLE);
		confirmBtn = (TextView) findViewById(R.id.title_bar_other_btn);
		confirmBtn.setVisibility(View.VISIBLE);
		confirmBtn.setText("确定");
		mapView = (MapView) findViewById(R.id.bmapView);
		poiListView = (TalbetixListView) findViewById(R.id.listview);
        locationText = (TextView)findViewById(R.id.location_tv);
        mapContainer = (RelativeLayout)findViewById(R.id.map_rl);
        emptyView = new TextView(this);
		
        //实例化map
		baiduMap = mapView.getMap();
		MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(17);
		baiduMap.setMapStatus(u);
        baiduMap.setOnMapTouchListener(mapTouchListener);


        // The adapter below is built over this same list instance, which starts empty.
        poiList = new ArrayList<>();
        mapContainer.getViewTreeObserver().addOnGlobalLayoutListener(new CenterPointLayoutListener(this));
        poiListView.setOnItemClickListener(poiItemClickListener);
		poiAdapter = new PoiAdapter(getLayoutInflater(), poiList);
		
		// Read right after zooming and before any fix arrives, so it holds the map's initial
		// target rather than the user's position.
		centerLatLng = baiduMap.getMapStatus().target;
		poiListView.setAdapter(poiAdapter);
		
		poiAdapter.setSelectedIndex(0);
		targetScreenPoint = baiduMap.getMapStatus().targetScreen;

        // My-location display must be on for the setMyLocationData calls in LocationReceiver to
        // draw the marker.
        baiduMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度，默认值gcj02
		option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
		option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        option.setOpenGps(true);
		locationClient.setLocOption(option);
		// From here fixes arrive on locationListener until locationClient.stop() runs in
		// onDestroy.
		locationClient.start();

		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);
		
	}



	@Override
	protected void getDataAgain() {
	}

	@Override
	protected void processLogic() {
	}
	
	@Override
	protected void setListener(){
		confirmBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Back and confirm share one branch: both return result code 0 and close the screen, so
		// the caller cannot tell them apart by result code.
		case R.id.title_bar_back_btn:
		case R.id.title_bar_other_btn:
			setResult(0);
			finish();
			break;
		
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
        // A location callback still held in RongConfig at this point gets a failure before it is
        // cleared, so it is answered even when the screen closes without sending a location.
        if (RongConfig.getInstance().getLocationCallback() != null)
        {
            RongConfig.getInstance().getLocationCallback().onFailure("定位失败");
        }
        RongConfig.getInstance().setLocationCallback((RongIM.LocationProvider.LocationCallback) null);
		super.onDestroy();
		// Releases the periodic location requests, the geocoder and the map view that findViewById
		// started.
		locationClient.stop();
		geoCoder.destroy();
		mapView.onDestroy();
    }

	private class LocationReceiver implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Skips null fixes and any callback that arrives while the map reference is unset.
			if (location == null || baiduMap == null) {
				return;
			}
			// 定位信息
			MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
					.latitude(location.getLatitude()).longitude(location.getLongitude()).build();
			baiduMap.setMyLocationData(locData);

			if (firstLocation) {
                // 第一次定位
                firstLocation = false;
				
                // 地图中心点移动到当前位置
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(
						new LatLng(location.getLatitude(), location.getLongitude()));
                // The map animates to the fix, but the reverse geocode below takes the fix
                // coordinates directly rather than the map centre, so it does not depend on the
                // animation finishing.
                baiduMap.animateMapStatus(u);
				
            	// 发起反地理编码：第一次定位后地图没有移动，不会进行周边检索，在此手动发起反地址编码检索
				geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(
						new LatLng(location.getLatitude(), location.getLongitude())));
			}
		}
	}

}
