package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * @ClassName : BitmapDescriptor
 * @Package : com.baidu.mapapi.map
 * @Description : Stand-in for the Baidu map SDK's BitmapDescriptor: a marker picture.
 */
public class BitmapDescriptor {

    final Bitmap mBitmap;

    BitmapDescriptor(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void recycle() {
        if (mBitmap != null) {
            mBitmap.recycle();
        }
    }
}
