package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * @ClassName : MapView
 * @Package : com.baidu.mapapi.map
 * @Description : Stand-in for the Baidu map SDK's MapView (the real one renders map tiles): a plain
 * FrameLayout over which the BaiduMap's markers and info window are laid out at their points (Web
 * Mercator, centred on the map status) and the device's place is drawn as a dot with its accuracy
 * circle. A tap on a marker goes to the marker listener, a tap elsewhere to the map listener.
 */
public class MapView extends FrameLayout {

    private static final double EARTH_CIRCUMFERENCE = 40075016.686;
    private final BaiduMap mMap = new BaiduMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /** The stand-in map draws no scale bar. */
    public void showScaleControl(boolean show) {
    }

    /** The stand-in map draws no zoom buttons. */
    public void showZoomControls(boolean show) {
    }

    public void onDestroy() {
        mMap.clear();
    }

    /** Pixels across the whole world at the current zoom. */
    private double worldSize() {
        return 256 * Math.pow(2, mMap.mStatus.zoom);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private PointF toScreen(LatLng point) {
        LatLng centre = mMap.mStatus.target;
        return new PointF((float) ((point.longitude - centre.longitude) / 360 * worldSize() + getWidth() / 2.0),
                (float) ((mercatorY(point.latitude) - mercatorY(centre.latitude)) * worldSize() + getHeight() / 2.0));
    }

    private LatLng fromScreen(float x, float y) {
        LatLng centre = mMap.mStatus.target;
        double mercator = mercatorY(centre.latitude) + (y - getHeight() / 2.0) / worldSize();
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercator)))),
                centre.longitude + (x - getWidth() / 2.0) / worldSize() * 360);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (Marker marker : mMap.mMarkers) {
            place(marker.mView, marker.getPosition(), 0);
        }
        if (mMap.mInfoWindow != null) {
            place(mMap.mInfoWindow.mView, mMap.mInfoWindow.mPosition, mMap.mInfoWindow.mYOffset);
        }
    }

    /** Puts the view's bottom centre at the point, moved down by yOffset. */
    private void place(View view, LatLng position, int yOffset) {
        PointF point = toScreen(position);
        int x = (int) point.x - view.getMeasuredWidth() / 2;
        int y = (int) point.y - view.getMeasuredHeight() + yOffset;
        view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        MyLocationData data = mMap.mMyLocationData;
        if (mMap.mMyLocationEnabled && data != null) {
            PointF point = toScreen(new LatLng(data.latitude, data.longitude));
            float metresPerPixel = (float) (Math.cos(Math.toRadians(data.latitude)) * EARTH_CIRCUMFERENCE / worldSize());
            float density = getResources().getDisplayMetrics().density;
            mPaint.setColor(Color.argb(0x40, 0x1E, 0x88, 0xE5));
            canvas.drawCircle(point.x, point.y, data.accuracy / metresPerPixel, mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(point.x, point.y, 8 * density, mPaint);
            mPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(point.x, point.y, 6 * density, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mMap.onMapTap(fromScreen(event.getX(), event.getY()));
        }
        return true;
    }
}
