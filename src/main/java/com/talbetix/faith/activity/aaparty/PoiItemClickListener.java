/*
 * Handles a tap on a row of the nearby-POI list. It marks the row as selected in the adapter,
 * stores the place as the destination in ValueStore, centres the map on it with a single marker,
 * and moves the visible selection label to the tapped row.
 */
package com.talbetix.faith.activity.aaparty;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.talbetix.faith.R;
import com.talbetix.faith.util.ValueStore;

class PoiItemClickListener implements AdapterView.OnItemClickListener {
    final AApartyCreateSetupOneBaiDuActivity activity;

    PoiItemClickListener(AApartyCreateSetupOneBaiDuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.poiAdapter.setSelectedIndex(position);
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.bank_atm);
        // Removing every overlay first leaves only the new marker on the map.
        activity.baiduMap.clear();
        PoiInfo info = (PoiInfo) activity.poiAdapter.getItem(position);
        activity.submitted = true;
        LatLng center = info.location;
        // The full PoiInfo is stored next to the coordinate and name keys, which
        // GeoCodeResultListener also writes after a map drag.
        ValueStore.getInstance().put("PoiInfo", info);
        ValueStore.getInstance().put("DestLatitude", info.location.latitude);
        ValueStore.getInstance().put("DestLongitude", info.location.longitude);
        ValueStore.getInstance().put("DestName", info.name);

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(center);
        activity.baiduMap.animateMapStatus(mapStatusUpdate);
        // An anchor of (0.5, 0.5) puts the middle of the icon on the coordinate.
        MarkerOptions ooA = new MarkerOptions().position(center).icon(bd).anchor(0.5f, 0.5f);
        activity.baiduMap.addOverlay(ooA);
        // The previous row's label is hidden before emptyView is pointed at
        // the clicked row's label.
        activity.emptyView.setVisibility(View.INVISIBLE);
        // emptyView must already be non-null before the first tap, because the line above calls
        // it.
        activity.emptyView = (TextView) view.findViewById(R.id.place_name_selected);
        activity.emptyView.setVisibility(View.VISIBLE);
    }
}
