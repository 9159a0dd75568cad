/*
 * Binds a product row on the category screen. convert writes the product name, puts getPrice into
 * origTv and getPriceRaw into discTv, each prefixed with "¥", and loads the image through
 * GlideUtils with the application instance as context. Each row is rebuilt only from its own bean,
 * so a recycled view keeps nothing from its previous product.
 */
package com.obranix.yet.ui.activity.shop.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.category.RCateData;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.shop.activity.ShopCategroyActivity;
import com.obranix.yet.widget.GlideUtils;

public class CateTwoLevelAdapter extends BaseQuickAdapter<RCateData.RCategoryOfProductBean, BaseViewHolder> {

    private ShopCategroyActivity mAct;

    public CateTwoLevelAdapter(@LayoutRes int layoutResId, ShopCategroyActivity activity) {
        super(layoutResId);
        this.mAct = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RCateData.RCategoryOfProductBean bean) {
        ImageView mShopIv = helper.getView(R.id.shopIv);
        helper.setText(R.id.desTv, bean.getProductName())
                .setText(R.id.origTv, "¥"+bean.getPrice())
                .setText(R.id.discTv,"¥"+bean.getPriceRaw());
        GlideUtils.setGlideLoadScannerImage(YIApplication.getInstance(), bean.getProductImgUrl(), mShopIv);
    }


}
