package com.baidu.mapapi.map;

/**
 * @ClassName : MapStatusUpdateFactory
 * @Package : com.baidu.mapapi.map
 * @Description : Stand-in for the Baidu map SDK's MapStatusUpdateFactory; the update is the new status itself.
 */
public class MapStatusUpdateFactory {

    public static MapStatus newMapStatus(MapStatus status) {
        return status;
    }
}
