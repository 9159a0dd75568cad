/*
 * Shows each received address as a list row: the row text joins getPro, getCity, getArea and
 * getDetailAddress with no separator. The row's check icon is chosen by comparing its layout
 * position with the static ShopDetailsActivity.AdsIndex. The selection lives only in that static
 * field, so a row changes its icon only when it is bound again.
 */
package com.obranix.yet.ui.activity.shop.adapter.popu;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.details.RGetReceiveBean;
import com.obranix.yet.ui.activity.shop.activity.ShopDetailsActivity;

public class AdsListsAdapter extends BaseQuickAdapter<RGetReceiveBean.RGetReceiveData, BaseViewHolder> {
    private Activity mAct;
    public AdsListsAdapter(@LayoutRes int layoutResId, ShopDetailsActivity shopDetailsActivity) {
        super(layoutResId);
        mAct = shopDetailsActivity;
    }


    @Override
    protected void convert(BaseViewHolder helper, RGetReceiveBean.RGetReceiveData item) {
        int mPosition = helper.getLayoutPosition();
        //地址勾
        ImageView SelNorIv= helper.getView(R.id.ads_nor_iv);
        helper.setText(R.id.adss_tv,item.getPro()+item.getCity()+item.getArea()+item.getDetailAddress());

        Log.i("AdsIndex=",",AdsIndex="+ShopDetailsActivity.AdsIndex+",position:"+mPosition);
        // Only the row whose position equals AdsIndex gets btn_selected; e.g. AdsIndex 2 marks the
        // third row.
        SelNorIv.setBackgroundDrawable(mPosition ==ShopDetailsActivity.AdsIndex ?mAct.getResources().getDrawable(R.mipmap.btn_selected):mAct.getResources().getDrawable(R.mipmap.btn_unselected));
    }
}
