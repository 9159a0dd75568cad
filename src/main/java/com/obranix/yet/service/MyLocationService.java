/*
 * Runs a Baidu location client from an IntentService and stores the resulting address in shared
 * preferences. Each handled intent builds fresh options (high accuracy, bd09ll coordinates, a
 * 300-second interval, GPS and address lookup on), stops the client left by the previous intent,
 * then starts a new one. The client is kept in a static field, so it stays reachable across
 * intents and service instances. Each fix reaches MyLocationListener, which writes province, city,
 * district and full address through Share under the four public keys.
 */
package com.obranix.yet.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.share.Share;

/**
 * des:百度定位服务
 */
public class MyLocationService extends IntentService {
    /**
     * Keys under which MyLocationListener saves each address part with Share.saveString; readers
     * must use the same strings.
     */
    public static String LOCATION_PROVICE = "location_provice";
    public static String LOCATION_CITY = "location_city";
    public static String LOCATION_AREA = "location_area";
    public static String LOCATION_DETAIL = "location_details";

    public MyLocationService() {
        super("MyLocationService");
    }

    public MyLocationService(String name) {
        super(name);
    }

    /**
     * Static so that the next onHandleIntent, even on a new service instance, can stop this client
     * before replacing it, which keeps one periodic client running.
     */
    private static LocationClient mLocationClient = null;
    private BDLocationListener myListener = new MyLocationListener();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        //设置定位参数
        LocationClientOption mOption = new LocationClientOption();
        //设置定位模式：高精度
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型：bd09ll百度经纬度坐标
        mOption.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        int span=1000 * 300;
        // 1000 * 300 = 300000 ms, so the client asks for a new fix every five minutes rather than
        // once.
        mOption.setScanSpan(span);
        //使用gps
        mOption.setOpenGps(true);
        //需要地址信息
        mOption.setIsNeedAddress(true);
        //设置完成，在client中应用
        //获取的结果通过BdLocationListener来返回
        //服务处理完即结束，上一次启动的定位先停止，只留一个客户端定时定位
        if (mLocationClient != null) {
            // Without this stop, every new intent would add another running client, and each would
            // keep saving results.
            mLocationClient.stop();
        }
        // Built on the application context because the service itself ends once onHandleIntent
        // returns, while the client keeps running.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.setLocOption(mOption);
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            Logger.i("location=", "位置信息:" + "省份=" + bdLocation.getProvince() + "," + "市," + bdLocation.getCity() + "," + "区:" + bdLocation.getDistrict() + "," + "详细地址:" + bdLocation.getAddrStr());

            //去掉省份末尾的"省"字
            if (bdLocation.getProvince() != null && bdLocation.getProvince().contains("省")) {
                // The check looks for "省" anywhere, but the cut always drops the last character:
                // "广东省" has length 3, so substring(0, 2) gives "广东".
                Share.saveString(LOCATION_PROVICE, bdLocation.getProvince().substring(0, bdLocation.getProvince().length() - 1), YIApplication.getInstance());
            } else {
                // A null province also lands here and is saved as returned.
                Share.saveString(LOCATION_PROVICE, bdLocation.getProvince(), YIApplication.getInstance());

            }

            // City, district and full address are saved unchanged, null included.
            Share.saveString(LOCATION_CITY, bdLocation.getCity(), YIApplication.getInstance());
            Share.saveString(LOCATION_AREA, bdLocation.getDistrict(), YIApplication.getInstance());
            Share.saveString(LOCATION_DETAIL, bdLocation.getAddrStr(), YIApplication.getInstance());

        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }
}
