package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * @ClassName : MarkerOptions
 * @Package : com.baidu.mapapi.map
 * @Description : Stand-in for the Baidu map SDK's MarkerOptions: where a marker goes, its picture and extra info.
 */
public class MarkerOptions {

    LatLng mPosition;
    BitmapDescriptor mIcon;
    Bundle mExtraInfo;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
        return this;
    }
}
