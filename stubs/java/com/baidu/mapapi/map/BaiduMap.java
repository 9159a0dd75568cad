package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName : BaiduMap
 * @Package : com.baidu.mapapi.map
 * @Description : Stand-in for the Baidu map SDK's BaiduMap: holds the markers, the info window, the
 * device's place and the map status, which its MapView lays out and draws; hands marker and map taps
 * to the listeners. A status change applies at once, with no animation.
 */
public class BaiduMap {

    private final MapView mMapView;
    private final UiSettings mUiSettings = new UiSettings();
    final List<Marker> mMarkers = new ArrayList<>();
    InfoWindow mInfoWindow;
    MapStatus mStatus = new MapStatus.Builder().build();
    boolean mMyLocationEnabled;
    MyLocationData mMyLocationData;
    private OnMapClickListener mOnMapClickListener;
    private OnMarkerClickListener mOnMarkerClickListener;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        mMapView.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
        mMapView.invalidate();
    }

    /**
     * The configuration is ignored here, whereas the real SDK uses it to set the location layer's
     * mode and icon.
     */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /**
     * Each marker here is an ImageView child of the MapView; the real SDK draws markers on the map
     * surface itself.
     */
    public Marker addOverlay(MarkerOptions options) {
        ImageView view = new ImageView(mMapView.getContext());
        if (options.mIcon != null) {
            view.setImageBitmap(options.mIcon.mBitmap);
        }
        final Marker marker = new Marker(options, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMarkerClickListener != null) {
                    mOnMarkerClickListener.onMarkerClick(marker);
                }
            }
        });
        mMarkers.add(marker);
        mMapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    /** Removes every marker and the info window. */
    public void clear() {
        for (Marker marker : mMarkers) {
            mMapView.removeView(marker.mView);
        }
        mMarkers.clear();
        hideInfoWindow();
    }

    /**
     * The duration is ignored here; the real SDK animates over it.
     */
    public void animateMapStatus(MapStatus status, int durationMs) {
        mStatus = status;
        mMapView.requestLayout();
        mMapView.invalidate();
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        hideInfoWindow();
        mInfoWindow = infoWindow;
        mMapView.addView(infoWindow.mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void hideInfoWindow() {
        if (mInfoWindow != null) {
            mMapView.removeView(mInfoWindow.mView);
            mInfoWindow = null;
        }
    }

    void onMapTap(LatLng point) {
        if (mOnMapClickListener != null) {
            mOnMapClickListener.onMapClick(point);
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }
}
