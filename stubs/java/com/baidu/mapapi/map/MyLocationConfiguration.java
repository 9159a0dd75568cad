package com.baidu.mapapi.map;

/**
 * @ClassName : MyLocationConfiguration
 * @Package : com.baidu.mapapi.map
 * @Description : Stand-in for the Baidu map SDK's MyLocationConfiguration. Only NORMAL is used (the map
 * does not follow the location), which is how the stand-in map always shows it, as a dot.
 */
public class MyLocationConfiguration {

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }

    public enum LocationMode {
        NORMAL
    }
}
