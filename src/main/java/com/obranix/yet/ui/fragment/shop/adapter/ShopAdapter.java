/*
 * RecyclerView adapter that draws each category record as a row. The category name goes into
 * typeTv, and the small image is loaded over the network into typeIv through GlideUtils with the
 * application context. The base adapter calls convert once for each item it binds.
 */
package com.obranix.yet.ui.fragment.shop.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.index.RHomeCateBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.widget.GlideUtils;

public class ShopAdapter extends BaseQuickAdapter<RHomeCateBean.RCateData, BaseViewHolder> {
    private Activity mAct;

    public ShopAdapter(@LayoutRes int layoutResId, Main2Activity act) {
        super(layoutResId);
        mAct = act;

    }

    @Override
    protected void convert(BaseViewHolder helper, RHomeCateBean.RCateData item) {
        ImageView typeIv = helper.getView(R.id.typeIv);
        helper.setText(R.id.typeTv, item.getCategoryName());
        GlideUtils.GlideLoadNetImage(YIApplication.getInstance(), item.getSmallImgUrl(), typeIv);

    }
}
