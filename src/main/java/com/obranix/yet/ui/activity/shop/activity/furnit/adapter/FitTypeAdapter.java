/*
 * Binds each third-level category item into a list row by writing its category name into the row's
 * text view, using the row layout the caller passes in.
 */
package com.obranix.yet.ui.activity.shop.activity.furnit.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.index.cate.RThirdBean;
import com.obranix.yet.ui.activity.shop.activity.furnit.activity.FitMentActivity;

public class FitTypeAdapter extends BaseQuickAdapter<RThirdBean.RData.RDataBean, BaseViewHolder> {

    private FitMentActivity mAct;

    /**
     * The layout passed here must contain a view with id type_Tv, because convert writes each
     * item's name there.
     */
    public FitTypeAdapter(@LayoutRes int layoutResId, FitMentActivity act) {
        super(layoutResId);
        mAct = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, RThirdBean.RData.RDataBean item) {
        helper.setText(R.id.type_Tv, item.getThirdCategoryName());
    }

}
