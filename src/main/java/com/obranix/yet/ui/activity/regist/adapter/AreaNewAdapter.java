package com.obranix.yet.ui.activity.regist.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.regist.activity.DetailsActivity;
import com.obranix.yet.ui.activity.shop.activity.NewAdasActivity;
import com.obranix.yet.utils.share.Share;

public class AreaNewAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private Context mCtx;

    public AreaNewAdapter(@LayoutRes int layoutResId, NewAdasActivity context) {
        super(layoutResId);
        this.mCtx=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The selected row is read from the static DetailsActivity.mPosistion, not from the
        // NewAdasActivity passed in.
        int mIndex=helper.getLayoutPosition();
        //初始化UI
        TextView mAreaTv=helper.getView(R.id.areaTv);
        ImageView mCheckIv=helper.getView(R.id.checkIv);
        //控制是否显示打√
        mCheckIv.setVisibility(mIndex ==DetailsActivity.mPosistion ? View.VISIBLE: View.INVISIBLE);
        mAreaTv.setTextColor(mIndex==DetailsActivity.mPosistion ? mCtx.getResources().getColor(R.color.bluev): mCtx.getResources().getColor(R.color.black));
        mAreaTv.setText(item);
        // This runs on every bind, so the key holds the most recently bound row's text.
        Share.saveString("save_addressDetail",item, YIApplication.getInstance());
    }

}
