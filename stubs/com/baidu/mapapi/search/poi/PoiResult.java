// Stand-in for Baidu Map SDK's PoiResult.
package com.baidu.mapapi.search.poi;

public class PoiResult {
}
