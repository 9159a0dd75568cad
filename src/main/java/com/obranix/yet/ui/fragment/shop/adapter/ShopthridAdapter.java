/*
 * Renders each guess-you-like product as a row. The product name goes into shopDesTv, the price
 * prefixed with the yuan sign goes into priceTv, and the product image is loaded into butomIv
 * through GlideUtils with the application context.
 */
package com.obranix.yet.ui.fragment.shop.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.index.RGuessYouLikeBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.widget.GlideUtils;

public class ShopthridAdapter extends BaseQuickAdapter<RGuessYouLikeBean.RGuessYouLikeData, BaseViewHolder> {
    private Activity mAct;

    public ShopthridAdapter(@LayoutRes int layoutResId, Main2Activity act) {
        super(layoutResId);
        mAct = act;

    }

    @Override
    protected void convert(BaseViewHolder helper, RGuessYouLikeBean.RGuessYouLikeData item) {
        ImageView mGuessIv = helper.getView(R.id.butomIv);
        // setText returns the holder, so both texts are set in one chained statement. The price is
        // appended in its string form after the currency sign.
        helper.setText(R.id.shopDesTv, item.getProductName()).setText(R.id.priceTv, "¥" + item.getPrice());
        GlideUtils.setGlideLoadScannerImage(YIApplication.getInstance(), item.getProductImgUrl(), mGuessIv);

    }
}
