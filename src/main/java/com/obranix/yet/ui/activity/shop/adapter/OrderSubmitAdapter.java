/*
 * Binds one ordered product per row on the order submit screen: its description, its price after a
 * yuan sign, its image loaded through GlideUtils, and an "x"-prefixed quantity. Whether the
 * quantity is written depends on the static SubmitDetailActivity.mIsCatGoIn flag, which callers
 * set before opening that screen.
 */
package com.obranix.yet.ui.activity.shop.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.ROrderBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.shop.activity.SubmitDetailActivity;
import com.obranix.yet.widget.GlideUtils;

public class OrderSubmitAdapter extends BaseQuickAdapter<ROrderBean, BaseViewHolder> {

    private Activity mAct;

    public OrderSubmitAdapter(@LayoutRes int layoutResId, SubmitDetailActivity act) {
        super(layoutResId);
        mAct = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, ROrderBean data) {

        ImageView mShopOrderIv = helper.getView(R.id.order_shop_iv);
        TextView mCouTv = helper.getView(R.id.count_tv);

        Log.i("bean=", ",bean" + data.toString());
        if (data != null) {
            Log.i("bean=", ",bean" + data.toString());
            helper.setText(R.id.shop_introduct_tv, data.getDes())
                    .setText(R.id.discout_tv, "¥" + data.getPrice());

            // Values 1, 2 and 3 all write the same count text, for example "x2" for a count of 2.
            // For any other value of mIsCatGoIn this bind does not write the count view.
            // CartOrderAdapter sets the flag to 3 before it opens SubmitDetailActivity.
            if (SubmitDetailActivity.mIsCatGoIn == 1) {
                mCouTv.setText("x" +  data.getCount());
            }else if(SubmitDetailActivity.mIsCatGoIn==2){
                mCouTv.setText("x" +  data.getCount());
            }
            if(SubmitDetailActivity.mIsCatGoIn==3){
                mCouTv.setText("x" +  data.getCount());
            }

            GlideUtils.setGlideLoadScannerImage(YIApplication.getInstance(), data.getImgUrl(), mShopOrderIv);
        }
    }
}
