/*
 * Fills each product row of a list. It loads the product image from its URL into an image view
 * through the app's Glide helper, and sets the product name and a price with a yuan sign in front.
 */
package com.obranix.yet.ui.activity.shop.activity.furnit.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.index.cate.RThirdProductBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.shop.activity.furnit.activity.FitMentActivity;
import com.obranix.yet.widget.GlideUtils;

public class FitmentAdapter extends BaseQuickAdapter<RThirdProductBean.RThirdProductData, BaseViewHolder> {

    private Activity mAct;

    /**
     * The row layout passed here must contain butomIv, shopDesTv and priceTv, because convert
     * looks each of them up for every item.
     */
    public FitmentAdapter(@LayoutRes int layoutResId, FitMentActivity act) {
        super(layoutResId);
        mAct = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, RThirdProductBean.RThirdProductData item) {
        ImageView buttomIv = helper.getView(R.id.butomIv);
        GlideUtils.setGlideLoadScannerImage(YIApplication.getInstance(), item.getProductImgUrl(),buttomIv);

        // The price is joined as is after the ¥ sign, so the row shows whatever getPrice turns
        // into as a string, for example 12.5 becomes ¥12.5.
        helper.setText(R.id.shopDesTv, item.getProductName())
                .setText(R.id.priceTv, "¥" + item.getPrice());


    }

}
