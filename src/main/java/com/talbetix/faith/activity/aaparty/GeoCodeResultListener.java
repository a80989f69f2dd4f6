/*
 * Receives geocoder results for the map-picking screen. A null or failed result of either kind
 * shows a "no result" toast. A successful forward result is otherwise ignored. A successful
 * reverse result names the spot after its first nearby POI, stores the destination coordinates and
 * name in ValueStore, and refills the POI list that the adapter shows.
 */
package com.talbetix.faith.activity.aaparty;

import android.widget.Toast;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.talbetix.faith.util.ValueStore;

class GeoCodeResultListener implements OnGetGeoCoderResultListener {
    final AApartyCreateSetupOneBaiDuActivity activity;

    GeoCodeResultListener(AApartyCreateSetupOneBaiDuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址没有检索到结果
            Toast.makeText(activity.mContext, "没有检索到结果",
                    Toast.LENGTH_LONG).show();
            return;
        }

    }

    //为修改的地图位置重新进行poi检索
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(activity.mContext, "没有检索到结果",
                    Toast.LENGTH_LONG).show();
            return;
        }
        //获取反向地址编码结果
        //!important 详细地址不用
        String firstPoiName = result.getPoiList() != null && !result.getPoiList().isEmpty()
                ? result.getPoiList().get(0).name : "";
        // If the result has no POIs, the label and the stored name are empty, while the address
        // and coordinates still come from the result.
        activity.locationText.setText(firstPoiName + "");
        //滑动地图获取地址推送给选择按钮
        activity.selectedPoi = new PoiInfo();
        activity.selectedPoi.address = result.getAddress();
        activity.selectedPoi.location = result.getLocation();
        activity.selectedPoi.name = firstPoiName;
        // PoiItemClickListener writes these same keys, so whichever came last, a map drag or a
        // list pick, sets the destination.
        ValueStore.getInstance().put("DestLatitude", result.getLocation().latitude);
        ValueStore.getInstance().put("DestLongitude", result.getLocation().longitude);
        ValueStore.getInstance().put("DestName", firstPoiName);

        // The list is cleared even when the result has no POIs, so entries from an earlier
        // location never stay.
        activity.poiList.clear();
        //获取当前地理位置的poi点列表
        if (result.getPoiList() != null) {
            activity.poiList.addAll(result.getPoiList());
        }
        //更新适配器
        activity.poiAdapter.notifyDataSetChanged();
    }
}
