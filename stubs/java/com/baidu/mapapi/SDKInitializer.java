package com.baidu.mapapi;

import android.content.Context;

/**
 * @ClassName : SDKInitializer
 * @Package : com.baidu.mapapi
 * @Description : Stand-in for the Baidu map SDK's SDKInitializer (no registry serves the SDK). Call
 * initialize(Context) from Application.onCreate before any map is used; the map classes load their
 * pictures through this context.
 */
public class SDKInitializer {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
