/*
 * Loads an image into an ImageView with Picasso, scaled to fill the view and center-cropped,
 * showing a fixed drawable while loading and on failure. The methods differ only in that drawable
 * and in the source, a resource id or a string location. A zero id or an empty or null string
 * skips the request, so the view keeps whatever it showed before.
 */
package com.obranix.yet.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.obranix.yet.R;
import com.squareup.picasso.Picasso;

public class GlideUtils {

    /**
     * description:加载图片
     */
    public static void setGlideLoadImage(Context mContext, int value, ImageView mImageV) {
        // fit() waits until the view has been measured, so the target view must get laid out for
        // the load to start.
        if (value != 0) {
            Picasso.with(mContext).load(value).fit().centerCrop().placeholder(R.mipmap.shop_nor_bg).
                    error(R.mipmap.shop_nor_bg).into(mImageV);
        }
    }

    /**
     * description:加载图片
     */
    public static void setGlideLoadScannerImage(Context mContext, String value, ImageView mImageV) {
        if (!TextUtils.isEmpty(value)) {
            Picasso.with(mContext).load(value).fit().centerCrop().placeholder(R.mipmap.shop_nor_bg).
                    error(R.mipmap.shop_nor_bg).into(mImageV);
        }
    }


    public static void setGlideLoadCategoryImage(Context mContext, String value, ImageView mImageV) {
        if (!TextUtils.isEmpty(value)) {
            Picasso.with(mContext).load(value).fit().centerCrop().placeholder(R.mipmap.img_banner_defaultdiagram).
                    error(R.mipmap.img_banner_defaultdiagram).into(mImageV);
        }
    }


    /**
     * description:加载网络头像
     */
    public static void GlideLoadNetImage(Context mContext, String value, ImageView mImageV) {
        if (!TextUtils.isEmpty(value)) {
            Picasso.with(mContext).load(value).fit().centerCrop().placeholder(R.mipmap.icon_head).
                    error(R.mipmap.icon_head).into(mImageV);
        }
    }
}
