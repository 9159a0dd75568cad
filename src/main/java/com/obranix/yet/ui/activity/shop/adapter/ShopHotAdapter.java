/*
 * Renders hot-sale product cards for HotSaleActivity. Each card shows the name, the original price
 * and the current price, each after a yuan sign, plus a rounded product image. It also has a
 * purchase button whose background depends on the static HotSaleActivity.mActAdvTitle, which all
 * rows share.
 */
package com.obranix.yet.ui.activity.shop.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.best.RBestBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.shop.activity.hot.HotSaleActivity;
import com.obranix.yet.widget.GlideUtils;
import com.obranix.yet.widget.ZQImageViewRoundOval;

public class ShopHotAdapter extends BaseQuickAdapter<RBestBean.DataBean, BaseViewHolder> {

    private Activity mAct;

    public ShopHotAdapter(@LayoutRes int layoutResId, HotSaleActivity act) {
        super(layoutResId);
        mAct = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, RBestBean.DataBean item) {

        TextView mPurchTv = helper.getView(R.id.purchTv);

        helper.setText(R.id.des_tv, item.getProductName())
                .setText(R.id.ori_tv, "¥" + item.getPriceRaw())
                .setText(R.id.price_tv, "¥" + item.getPrice());


        // The shape is set to rounded with radius 15 before Glide loads into the view, so every
        // recycled card is drawn with the same corners.
        ZQImageViewRoundOval iv_roundRect = helper.getView(R.id.hot_iv);
        iv_roundRect.setType(ZQImageViewRoundOval.TYPE_ROUND);
        iv_roundRect.setRoundRadius(15);

        // After the image load starts, the button background is chosen from the shared title. Only
        // three exact titles match; any other title leaves the background as the layout or an
        // earlier bind set it.
        GlideUtils.setGlideLoadScannerImage(YIApplication.getInstance(), item.getProductImgUrl(), iv_roundRect);

        // 按钮背景随活动标题切换
        if (HotSaleActivity.mActAdvTitle.equals("每日疯抢")) {
            mPurchTv.setBackground(mAct.getResources().getDrawable(R.mipmap.purch_group_btn));
        } else if (HotSaleActivity.mActAdvTitle.equals("本周热卖")) {
            mPurchTv.setBackground(mAct.getResources().getDrawable(R.mipmap.btn_purchase));
        } else if (HotSaleActivity.mActAdvTitle.equals("呐吉专区")) {
            mPurchTv.setBackground(mAct.getResources().getDrawable(R.mipmap.btn_naji_purchase));
        }
    }
}
