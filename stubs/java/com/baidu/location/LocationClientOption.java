package com.baidu.location;

/**
 * @ClassName : LocationClientOption
 * @Package : com.baidu.location
 * @Description : Stand-in for the Baidu location SDK's LocationClientOption. The stand-in device reads
 * the scan span and whether the address is wanted; mode, coordinate type (the place is given in BD-09)
 * and GPS make no difference to it.
 */
public class LocationClientOption {

    int mScanSpan;
    boolean mIsNeedAddress;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000 gives one fix only. */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
