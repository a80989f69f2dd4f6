// Stand-in for Baidu Map SDK's PoiDetailResult.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
