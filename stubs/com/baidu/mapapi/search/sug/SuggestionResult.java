// Stand-in for Baidu Map SDK's SuggestionResult.
package com.baidu.mapapi.search.sug;

public class SuggestionResult {
}
