/*
 * Draws the category tabs for ShopCategroyActivity and marks as selected the row whose layout
 * position equals the static ShopCategroyActivity.mPosition. Every bind writes the text color,
 * background color and underline visibility for both the selected and the unselected case, so a
 * recycled row never keeps a stale highlight.
 */
package com.obranix.yet.ui.activity.shop.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.index.RHomeCateBean;
import com.obranix.yet.ui.activity.shop.activity.ShopCategroyActivity;

public class TopAdapter extends BaseQuickAdapter<RHomeCateBean.RCateData, BaseViewHolder> {

    private Activity mAct;

    public TopAdapter(@LayoutRes int layoutResId, ShopCategroyActivity act) {
        super(layoutResId);
        mAct = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, RHomeCateBean.RCateData item) {

        //标识第几个item
        int mIndex = helper.getLayoutPosition();
        TextView mNameTv = helper.getView(R.id.nameTv);
        ImageView mLineIv = helper.getView(R.id.lineIv);

        LinearLayout mTopCateLl = helper.getView(R.id.topCateLl);

        helper.setText(R.id.nameTv, item.getCategoryName());

        // The selection is read only at bind time, so after mPosition changes, rows show it only
        // once they are rebound. With mPosition 2, row 2 gets corCate text, a corWhite background
        // and a visible line; every other row gets black text, corNor and a hidden line.
        mNameTv.setTextColor(mIndex == ShopCategroyActivity.mPosition ? mAct.getResources().getColor(R.color.corCate)
                : mAct.getResources().getColor(R.color.black));

        mTopCateLl.setBackgroundColor(mIndex == ShopCategroyActivity.mPosition ? mAct.getResources().getColor(R.color.corWhite)
                : mAct.getResources().getColor(R.color.corNor));

        mLineIv.setVisibility(mIndex == ShopCategroyActivity.mPosition ? View.VISIBLE : View.INVISIBLE);
    }
}
