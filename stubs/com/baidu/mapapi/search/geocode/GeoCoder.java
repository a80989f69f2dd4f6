// Stand-in for Baidu Map SDK's GeoCoder: reverse geocodes against the places set by addPlace (tests, example), nearest first, answering on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
    private static final List<PoiInfo> places = new ArrayList<PoiInfo>();
    private OnGetGeoCoderResultListener listener;

    /** Adds a place the map search service knows. */
    public static void addPlace(String name, String address, double latitude, double longitude) {
        PoiInfo place = new PoiInfo();
        place.name = name;
        place.address = address;
        place.location = new LatLng(latitude, longitude);
        places.add(place);
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Answers from the places given to addPlace, never Baidu's search service; with none added,
     * the result has RESULT_NOT_FOUND and a null address.
     */
    public void reverseGeoCode(final ReverseGeoCodeOption option) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(lookUp(option.location));
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    private static ReverseGeoCodeResult lookUp(final LatLng point) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = point;
        result.poiList = new ArrayList<PoiInfo>(places);
        if (places.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        Collections.sort(result.poiList, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(a.location, point), distance(b.location, point));
            }
        });
        result.address = result.poiList.get(0).address;
        return result;
    }

    private static double distance(LatLng a, LatLng b) {
        return Math.hypot(a.latitude - b.latitude, a.longitude - b.longitude);
    }
}
