package com.baidu.mapapi.map;

/**
 * @ClassName : MapPoi
 * @Package : com.baidu.mapapi.map
 * @Description : Stand-in for the Baidu map SDK's MapPoi; the stand-in map shows no POIs to tap.
 */
public class MapPoi {
}
