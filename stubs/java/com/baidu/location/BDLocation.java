package com.baidu.location;

/**
 * @ClassName : BDLocation
 * @Package : com.baidu.location
 * @Description : Stand-in for the Baidu location SDK's BDLocation (no registry serves the SDK). The
 * stand-in device is always at one place, given by the system property "baidu.stub.place" as
 * "province|city|district|address|latitude|longitude" (BD-09 coordinates, as asked with "bd09ll");
 * default "广东省|广州市|天河区|广东省广州市天河区天河路|23.1381|113.3325". GeoCoder answers from the same place.
 */
public class BDLocation {

    public static final String PLACE_PROPERTY = "baidu.stub.place";
    private static final String DEFAULT_PLACE = "广东省|广州市|天河区|广东省广州市天河区天河路|23.1381|113.3325";
    /** Accuracy, in metres, the stand-in device reports. */
    private static final float RADIUS = 30f;

    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String mAddrStr;
    private final double mLatitude;
    private final double mLongitude;

    /** The place given by the setting. */
    public BDLocation() {
        String[] place = System.getProperty(PLACE_PROPERTY, DEFAULT_PLACE).split("\\|");
        mProvince = place[0];
        mCity = place[1];
        mDistrict = place[2];
        mAddrStr = place[3];
        mLatitude = Double.parseDouble(place[4]);
        mLongitude = Double.parseDouble(place[5]);
    }

    /** A fix asked for without the address has none. */
    void clearAddress() {
        mProvince = mCity = mDistrict = mAddrStr = null;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getAddrStr() {
        return mAddrStr;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getRadius() {
        return RADIUS;
    }
}
