/*
 * Binds each shop banner record into a row made of theme text, optional content text and an ad
 * image. The colour of the theme text depends on the row's layout position, with four fixed
 * colours for positions 0 to 3. Those colours are read from the resources of the activity passed
 * to the constructor.
 */
package com.obranix.yet.ui.fragment.shop.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.ShopBannerByBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.widget.GlideUtils;

public class ShopSecondAdapter extends BaseQuickAdapter<ShopBannerByBean.ShopBean, BaseViewHolder> {
    private Activity mAct;
    public ShopSecondAdapter(@LayoutRes int layoutResId, Main2Activity act) {
        super(layoutResId);
        mAct = act;
    }
    @Override
    protected void convert(BaseViewHolder helper, ShopBannerByBean.ShopBean item) {
        // The colour is chosen by layout position, not by any field of the item.
        int mIndex = helper.getLayoutPosition();
        TextView mIntroTv = helper.getView(R.id.shop_des_tv);
        TextView mConTv = helper.getView(R.id.mContent_tv);
        ImageView mShopIv = helper.getView(R.id.shop_best_iv);
        mIntroTv.setText(item.getAcTheme());
        // Positions beyond 3 match no branch, so no colour is set on the TextView here.
        if(mIndex==0)
        {
            mIntroTv.setTextColor(mAct.getResources().getColor(R.color.corkitchen));
        }else if(mIndex==1)
        {
            mIntroTv.setTextColor(mAct.getResources().getColor(R.color.cormadchen));
        }else if(mIndex==2)
        {
            mIntroTv.setTextColor(mAct.getResources().getColor(R.color.corkill));
        }else if(mIndex==3)
        {
            mIntroTv.setTextColor(mAct.getResources().getColor(R.color.corhot));
        }

        // When the content is null or empty, no text is set on mConTv.
        if(!TextUtils.isEmpty(item.getAcContext()))
        {
            mConTv.setText(item.getAcContext());

        }
        // The ad image is loaded through the scanner variant of the GlideUtils loader, using the
        // application context.
        GlideUtils.setGlideLoadScannerImage(YIApplication.getInstance(), item.getAdImgUrl(), mShopIv);


    }
}
