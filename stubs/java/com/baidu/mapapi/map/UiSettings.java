package com.baidu.mapapi.map;

/**
 * @ClassName : UiSettings
 * @Package : com.baidu.mapapi.map
 * @Description : Stand-in for the Baidu map SDK's UiSettings; the stand-in map has no rotate gesture.
 */
public class UiSettings {

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
