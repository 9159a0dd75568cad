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
        // The selected row is read from the static NewAdasActivity.mPosistion, which this list's
        // item click sets.
        int mIndex=helper.getLayoutPosition();
        //初始化UI
        TextView mAreaTv=helper.getView(R.id.areaTv);
        ImageView mCheckIv=helper.getView(R.id.checkIv);
        //控制是否显示打√
        mCheckIv.setVisibility(mIndex ==NewAdasActivity.mPosistion ? View.VISIBLE: View.INVISIBLE);
        mAreaTv.setTextColor(mIndex==NewAdasActivity.mPosistion ? mCtx.getResources().getColor(R.color.bluev): mCtx.getResources().getColor(R.color.black));
        mAreaTv.setText(item);
        // Only the selected row is stored, so the key holds the picked plot, not the most recently
        // bound row.
        if (mIndex==NewAdasActivity.mPosistion) {
            Share.saveString("save_addressDetail",item, YIApplication.getInstance());
        }
    }

}
