/*
 * Binds each product entry to a list row: the product image is loaded through GlideUtils into the
 * row's image view, and the product name and price are set as text.
 */
package com.obranix.yet.ui.activity.shop.activity.banner.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.best.RBestBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.shop.activity.banner.activity.BannerDetailsActivity;
import com.obranix.yet.widget.GlideUtils;

public class BannerAdapter extends BaseQuickAdapter<RBestBean.DataBean , BaseViewHolder> {
    private Activity mAct;
    public BannerAdapter(@LayoutRes int layoutResId, BannerDetailsActivity act) {
        super(layoutResId);
        this.mAct = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, RBestBean.DataBean data) {
        ImageView buttomIv = helper.getView(R.id.butomIv);
        GlideUtils.setGlideLoadScannerImage(YIApplication.getInstance(), data.getProductImgUrl(), buttomIv);
        helper.setText(R.id.shopDesTv, data.getProductName());
        // The price is joined to the yuan sign as it comes, with no formatting here, so a price of
        // 12.5 shows as ¥12.5.
        helper.setText(R.id.priceTv,"¥" +data.getPrice());
    }
}
