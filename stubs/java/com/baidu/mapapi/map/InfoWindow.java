package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * @ClassName : InfoWindow
 * @Package : com.baidu.mapapi.map
 * @Description : Stand-in for the Baidu map SDK's InfoWindow: a view shown with its bottom centre at a
 * point, moved down by yOffset pixels (up when negative).
 */
public class InfoWindow {

    final View mView;
    final LatLng mPosition;
    final int mYOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        mView = view;
        mPosition = position;
        mYOffset = yOffset;
    }
}
