/*
 * Binds each product line of the order detail page and writes the order total into the static
 * OrderDetailActivity.mTotalPriceTv, which must be set before binding. The total comes from the
 * static OrderDetailAdapter.orderProducts list, not only from the row being bound.
 */
package com.obranix.yet.ui.activity.shop.adapter.order;

import android.support.annotation.LayoutRes;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.order.OrderRespBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.shop.activity.order.OrderDetailActivity;
import com.obranix.yet.ui.activity.shop.adapter.OrderDetailAdapter;
import com.obranix.yet.utils.decimal.DecimalUtlis;
import com.obranix.yet.widget.GlideUtils;

public class OrderEveyDetailAdapter extends BaseQuickAdapter<OrderRespBean.DataBean.OrderProductAttributesBean, BaseViewHolder> {

    private OrderDetailActivity mAct;
    private int altogeCounts;
    private double altogeMoneys;
    /**
     * Starts at 1 and becomes -1 after the first multi-product sum, so the loop runs at most once
     * per instance. The accumulators are never reset, so new data needs a new adapter.
     */
    private int sumcount=1;

    public OrderEveyDetailAdapter(@LayoutRes int layoutResId, OrderDetailActivity act) {
        super(layoutResId);
        mAct = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRespBean.DataBean.OrderProductAttributesBean data) {
        ImageView mOrderIv = helper.getView(R.id.order_iv);

        if(data!=null){
            GlideUtils.setGlideLoadScannerImage(YIApplication.getInstance(),data.getPruductImgUrl(),mOrderIv);
           helper.setText(R.id.pro_des_tv,data.getProductName())
                   .setText(R.id.mon_tv,"¥"+data.getPrice())
                   .setText(R.id.count_tv,"x"+data.getAccount());

            Log.i("OrderFragment.mType3=", ",产品数量," + OrderDetailAdapter.orderProducts.size() );
            //一个产品
            if(OrderDetailAdapter.orderProducts.size()==1){
                OrderDetailActivity.mTotalPriceTv.setText("¥"+DecimalUtlis.getDecimals(data.getPrice()*data.getAccount()));
            }else  if(OrderDetailAdapter.orderProducts.size()>1&&sumcount==1){
                sumcount=-1;
            //多个产品
            for (int i=0; i< OrderDetailAdapter.orderProducts.size();i++){
                OrderRespBean.DataBean.OrderProductAttributesBean OrderProduct =  OrderDetailAdapter.orderProducts.get(i);
                altogeCounts+= OrderProduct.getAccount();
                // For example, products at 10.5 x2 and 3 x1 sum to 24.0; altogeCounts, 3 here, is
                // only logged.
                altogeMoneys +=OrderProduct.getAccount()*OrderProduct.getPrice();
            }
              Log.i("OrderFragment.mType3=", "size,"+altogeCounts+",总金额，"+altogeMoneys);
              OrderDetailActivity.mTotalPriceTv.setText("¥"+DecimalUtlis.getDecimals(altogeMoneys));
            }
        }
    }
}
