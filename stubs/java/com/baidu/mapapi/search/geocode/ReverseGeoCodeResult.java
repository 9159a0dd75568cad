package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * @ClassName : ReverseGeoCodeResult
 * @Package : com.baidu.mapapi.search.geocode
 * @Description : Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the address of a point.
 */
public class ReverseGeoCodeResult extends SearchResult {

    private final String mAddress;

    ReverseGeoCodeResult(String address) {
        mAddress = address;
    }

    public String getAddress() {
        return mAddress;
    }
}
