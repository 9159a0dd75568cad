/*
 * Binds each order on the order detail screen. convert writes the order's remarks into the
 * activity's static remark view and shows the order's products in a nested list inside the row.
 * The static orderProducts list is shared by all instances, and every bind replaces its contents,
 * so it holds the products of whichever order was bound last.
 */
package com.obranix.yet.ui.activity.shop.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.order.OrderRespBean;
import com.obranix.yet.ui.activity.shop.activity.order.OrderDetailActivity;
import com.obranix.yet.ui.activity.shop.adapter.order.OrderEveyDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderRespBean.DataBean, BaseViewHolder> {

    public static List<OrderRespBean.DataBean.OrderProductAttributesBean> orderProducts =new ArrayList<>();
    private OrderEveyDetailAdapter mDetailsEveyAdapter;
    private OrderDetailActivity mAct;

    public OrderDetailAdapter(@LayoutRes int layoutResId, OrderDetailActivity activity) {
        super(layoutResId);
        this.mAct = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderRespBean.DataBean bean) {
         final RecyclerView mDecy = helper.getView(R.id.de_cy);
         // A null remark leaves the remark view unchanged rather than clearing it.
         if(bean.getRemarks()!=null){
            OrderDetailActivity.mRemmarkTv.setText(bean.getRemarks());
         }
        if(bean != null){
            orderProducts.clear();
            orderProducts.addAll(bean.getOrderProductAttributes());
            // Each bind creates a new layout manager and a new OrderEveyDetailAdapter for the
            // nested list, and that adapter receives the order's own product list rather than
            // orderProducts.
            mDecy.setLayoutManager(new LinearLayoutManager(mAct));
            mDetailsEveyAdapter = new OrderEveyDetailAdapter(R.layout.item_per_status,mAct);
            mDetailsEveyAdapter.setNewData(bean.getOrderProductAttributes());
            mDecy.setAdapter(mDetailsEveyAdapter);
        }
    }



}
