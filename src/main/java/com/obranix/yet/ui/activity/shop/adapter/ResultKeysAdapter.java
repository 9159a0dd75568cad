/*
 * Fills each search result row from an AntistopData item: the product name, the price after a yuan
 * sign, and the product image, which GlideUtils loads into the bottom image view using the
 * application context.
 */
package com.obranix.yet.ui.activity.shop.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.sear.AntistopBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.shop.activity.SearchtoKeyActivity;
import com.obranix.yet.widget.GlideUtils;

public class ResultKeysAdapter extends BaseQuickAdapter<AntistopBean.AntistopData, BaseViewHolder> {

    private Activity mAct;

    public ResultKeysAdapter(@LayoutRes int layoutResId, SearchtoKeyActivity act) {
        super(layoutResId);
        mAct = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, AntistopBean.AntistopData item) {

        ImageView mGuessIv=helper.getView(R.id.butomIv);

        // The price is concatenated as it is, so the row shows whatever getPrice yields as text;
        // for example, 12.5 shows as ¥12.5.
        helper.setText(R.id.shopDesTv, item.getProductName())
                .setText(R.id.priceTv, "¥" + item.getPrice());

        GlideUtils.setGlideLoadScannerImage(YIApplication.getInstance(),item.getProductImgUrl(),mGuessIv);

    }
}
