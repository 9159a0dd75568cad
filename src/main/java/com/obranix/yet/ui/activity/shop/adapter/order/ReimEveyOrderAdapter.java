/*
 * Binds one product line of an after-sale order into a row. The row shows the product image,
 * loaded through GlideUtils with the application context, the product name, and "x" followed by
 * the quantity. No price is shown. A null bean leaves the recycled row's views as they were.
 */
package com.obranix.yet.ui.activity.shop.adapter.order;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.order.OrderRespBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.shop.activity.order.ReimbActivity;
import com.obranix.yet.widget.GlideUtils;

public class ReimEveyOrderAdapter extends BaseQuickAdapter<OrderRespBean.DataBean.OrderProductAttributesBean,BaseViewHolder> {
    private ReimbActivity mAct;

    public ReimEveyOrderAdapter(@LayoutRes int layoutResId, ReimbActivity act) {
        super(layoutResId);
        mAct = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRespBean.DataBean.OrderProductAttributesBean bean) {
        ImageView mOrderIv = helper.getView(R.id.order_iv);

        if(bean != null){
            GlideUtils.setGlideLoadScannerImage(YIApplication.getInstance(),bean.getPruductImgUrl(),mOrderIv);
            helper.setText(R.id.pro_des_tv,bean.getProductName())
                    .setText(R.id.count_tv,"x"+bean.getAccount());
        }
    }
}
