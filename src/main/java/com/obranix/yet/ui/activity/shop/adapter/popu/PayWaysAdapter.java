/*
 * Fills each pay-way row with the bean's name and amount, and picks its icon by layout position:
 * position 0 shows wallet icons, 1 shows coin icons, and 2 shows the weixin icon with the amount
 * hidden. The list order must therefore match these positions. The check icon follows the static
 * SubmitDetailActivity.mWaysIndex, which the activity owns.
 */
package com.obranix.yet.ui.activity.shop.adapter.popu;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.settle.RSubmitBean;
import com.obranix.yet.ui.activity.shop.activity.SubmitDetailActivity;

public class PayWaysAdapter extends BaseQuickAdapter<RSubmitBean, BaseViewHolder> {
    private Activity mAct;
    public PayWaysAdapter(@LayoutRes int mresId, SubmitDetailActivity submitDetailActivity) {
        super(mresId);
        mAct = submitDetailActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RSubmitBean item) {
        int mPosition =  helper.getLayoutPosition();
        ImageView mWaysIv=  helper.getView(R.id.ways_iv);
        TextView mWaysTv=  helper.getView(R.id.ways_tv);
        TextView mSurpTv=  helper.getView(R.id.surp_tv);
        ImageView mWaysCb=  helper.getView(R.id.ways_cb);

        mWaysTv.setText(item.getPayname());
        // The amount is shown in brackets, e.g. 12.5 becomes (12.5).
        mSurpTv.setText("("+item.getMoney()+")");
        //如果是钱包
        if(mPosition==0){
            Log.i("getMoney==",",钱包,"+item.getMoney());
            // A balance of zero or less fails the > 0d test and shows the insufficient wallet
            // icon; position 1 applies the same test to coins.
            mWaysIv.setBackgroundDrawable(item.getMoney()>0d?mAct.getResources().getDrawable(R.mipmap.icon_wallet):mAct.getResources().getDrawable(R.mipmap.icon_wallet_insufficient));
            //如果是平台币
        }else if(mPosition==1){
            Log.i("getMoney==",",星禾币,"+item.getMoney());
            mWaysIv.setBackgroundDrawable(item.getMoney()>0d?mAct.getResources().getDrawable(R.mipmap.icon_coin):mAct.getResources().getDrawable(R.mipmap.icon_coin_insufficient));
            //如果是微信
        }else if(mPosition==2){
            mSurpTv.setVisibility(View.INVISIBLE);
            mWaysIv.setBackgroundDrawable( mAct.getResources().getDrawable(R.mipmap.icon_weixin2));
        }

        // Only the row at mWaysIndex is marked selected; if the index matches no row, every row
        // shows unselected.
        mWaysCb.setBackgroundDrawable( mPosition== SubmitDetailActivity.mWaysIndex ?mAct.getResources().getDrawable(R.mipmap.btn_selected):mAct.getResources().getDrawable(R.mipmap.btn_unselected));

    }


}
