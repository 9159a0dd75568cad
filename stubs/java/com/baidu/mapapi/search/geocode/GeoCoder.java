package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;

/**
 * @ClassName : GeoCoder
 * @Package : com.baidu.mapapi.search.geocode
 * @Description : Stand-in for the Baidu search SDK's GeoCoder: answers a reverse geocoding on the main
 * thread, a moment later, with the address of the stand-in place (the setting described in BDLocation),
 * whatever the point; a point left unset gets no answer.
 */
public class GeoCoder {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option.mLocation == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(new BDLocation().getAddrStr());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }
}
