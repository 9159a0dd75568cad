package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName : LocationClient
 * @Package : com.baidu.location
 * @Description : Stand-in for the Baidu location SDK's LocationClient: after start() it hands the place
 * of the setting (see BDLocation) to the registered listeners on the main thread, again every scan span
 * (when 1000 ms or more) until stop().
 */
public class LocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();

    private final Runnable mFix = new Runnable() {
        @Override
        public void run() {
            BDLocation location = new BDLocation();
            if (!mOption.mIsNeedAddress) {
                location.clearAddress();
            }
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
            if (mOption.mScanSpan >= 1000) {
                mHandler.postDelayed(this, mOption.mScanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        mHandler.removeCallbacks(mFix);
        mHandler.post(mFix);
    }

    public void stop() {
        mHandler.removeCallbacks(mFix);
    }
}
