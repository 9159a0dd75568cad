/*
 * Binds a product row in the cart screen's product list. convert writes the product name and its
 * price prefixed with "¥", then loads the product image into the row's image view through
 * GlideUtils, using the application instance as context. Each row depends only on its own bean, so
 * rebinding a recycled view replaces all of its content.
 */
package com.obranix.yet.ui.activity.shop.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.index.RGuessYouLikeBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.shop.activity.CartActivity;
import com.obranix.yet.widget.GlideUtils;

public class CateEditsAdapter extends BaseQuickAdapter<RGuessYouLikeBean.RGuessYouLikeData, BaseViewHolder> {

    private Activity mAct;

    public CateEditsAdapter(@LayoutRes int layoutResId, CartActivity activity) {
        super(layoutResId);
        this.mAct = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RGuessYouLikeBean.RGuessYouLikeData bean) {
        ImageView mShopIv = helper.getView(R.id.butomIv);
        helper.setText(R.id.shopDesTv, bean.getProductName())
        .setText(R.id.priceTv, "¥"+bean.getPrice());
        GlideUtils.setGlideLoadScannerImage(YIApplication.getInstance(), bean.getProductImgUrl(), mShopIv);
    }


}
