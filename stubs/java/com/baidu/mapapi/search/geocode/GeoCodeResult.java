package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * @ClassName : GeoCodeResult
 * @Package : com.baidu.mapapi.search.geocode
 * @Description : Stand-in for the Baidu search SDK's GeoCodeResult (this app asks no forward geocoding).
 */
public class GeoCodeResult extends SearchResult {
}
