package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * @ClassName : ReverseGeoCodeOption
 * @Package : com.baidu.mapapi.search.geocode
 * @Description : Stand-in for the Baidu search SDK's ReverseGeoCodeOption: the point to look up.
 */
public class ReverseGeoCodeOption {

    LatLng mLocation;

    public ReverseGeoCodeOption location(LatLng location) {
        mLocation = location;
        return this;
    }
}
