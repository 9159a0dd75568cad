package com.baidu.mapapi.map;

import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

/**
 * @ClassName : BitmapDescriptorFactory
 * @Package : com.baidu.mapapi.map
 * @Description : Stand-in for the Baidu map SDK's BitmapDescriptorFactory; needs SDKInitializer.initialize first.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(BitmapFactory.decodeResource(SDKInitializer.getContext().getResources(), resourceId));
    }
}
