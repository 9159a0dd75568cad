/*
 * Shows a list of plain strings, writing each one into the row's ageTv text view.
 */
package com.obranix.yet.ui.activity.regist.adapter;

import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;

/**
 * description：注册-年龄设置-适配器
 **/
public class AgerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The row layout passed here must contain a TextView with id ageTv, or convert cannot fill the
     * row.
     */
    public AgerAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView mAgeTv=helper.getView(R.id.ageTv);
        mAgeTv.setText(item);


    }

}
