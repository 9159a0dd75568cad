/*
 * Shows a string list in which one row is marked as selected: the row whose layout position equals
 * the static DetailsActivity.mPosistion. That row gets a visible check icon and bluev text, while
 * every other row gets black text and a hidden icon. Binding the selected row also saves its text
 * through Share.
 */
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
import com.obranix.yet.utils.share.Share;

/**
 * description：注册-意向收货区域适配器
 **/
public class AreaAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Used only to read the bluev and black colour resources.
     */
    private Context mCtx;

    public AreaAdapter(@LayoutRes int layoutResId, DetailsActivity context) {
        super(layoutResId);
        this.mCtx=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The selection comes from a static field. Changing mPosistion does not repaint rows by
        // itself; they update only when rebound, for example after notifyDataSetChanged.
        int mIndex=helper.getLayoutPosition();
        //初始化UI
        TextView mAreaTv=helper.getView(R.id.areaTv);
        // INVISIBLE rather than GONE keeps the icon's space, so row text does not shift when the
        // selection moves.
        ImageView mCheckIv=helper.getView(R.id.checkIv);
        //控制是否显示打√
        mCheckIv.setVisibility(mIndex ==DetailsActivity.mPosistion ? View.VISIBLE: View.INVISIBLE);
        mAreaTv.setTextColor(mIndex==DetailsActivity.mPosistion ? mCtx.getResources().getColor(R.color.bluev): mCtx.getResources().getColor(R.color.black));
        mAreaTv.setText(item);
        // Only the selected row is stored, so the key holds the picked plot, not the most recently
        // bound row.
        if (mIndex==DetailsActivity.mPosistion) {
            Share.saveString("save_addressDetail",item, YIApplication.getInstance());
        }
    }

}
