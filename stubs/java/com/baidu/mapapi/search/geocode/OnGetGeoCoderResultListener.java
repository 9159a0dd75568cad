package com.baidu.mapapi.search.geocode;

/**
 * @ClassName : OnGetGeoCoderResultListener
 * @Package : com.baidu.mapapi.search.geocode
 * @Description : Stand-in for the Baidu search SDK's OnGetGeoCoderResultListener.
 */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
