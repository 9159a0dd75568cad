package com.baidu.location;

/**
 * @ClassName : BDLocationListener
 * @Package : com.baidu.location
 * @Description : Stand-in for the Baidu location SDK's BDLocationListener (7.x, with the hot-spot call).
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
