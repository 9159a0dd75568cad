package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * @ClassName : Marker
 * @Package : com.baidu.mapapi.map
 * @Description : Stand-in for the Baidu map SDK's Marker: a marker on the map, drawn by its own view.
 */
public class Marker {

    private final LatLng mPosition;
    private final Bundle mExtraInfo;
    final View mView;

    Marker(MarkerOptions options, View view) {
        mPosition = options.mPosition;
        mExtraInfo = options.mExtraInfo;
        mView = view;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }
}
