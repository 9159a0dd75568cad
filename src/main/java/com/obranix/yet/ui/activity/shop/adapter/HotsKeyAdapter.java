/*
 * Shows each keyword string as the text of the row's hotTv view, binding the same way as
 * HistKeyAdapter but without logging. Binding depends only on the string, so a recycled row is
 * fully replaced.
 */
package com.obranix.yet.ui.activity.shop.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.ui.activity.shop.activity.SearchtoKeyActivity;

public class HotsKeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity mAct;

    public HotsKeyAdapter(@LayoutRes int layoutResId, SearchtoKeyActivity activity) {
        super(layoutResId);
        this.mAct = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String bean) {
        helper.setText(R.id.hotTv,bean);
    }

}
