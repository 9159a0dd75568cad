/*
 * Lists after-sale orders. Each row shows the order number, a nested list of the order's products
 * built with ReimEveyOrderAdapter, and a status label, remark and icon chosen from the order's
 * status code. Tapping any product opens SaleAfterDetailActivity with order-level data packed into
 * a Bundle. Each bind creates a fresh layout manager and nested adapter, so mReimbAdapter only
 * holds the adapter of the row bound most recently.
 */
package com.obranix.yet.ui.activity.shop.adapter.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.order.OrderRespBean;
import com.obranix.yet.ui.activity.shop.activity.order.ReimbActivity;
import com.obranix.yet.ui.activity.shop.activity.order.reim.SaleAfterDetailActivity;

public class ReimOrderAdapter extends BaseQuickAdapter<OrderRespBean.DataBean, BaseViewHolder> {

    private ReimbActivity mAct;
    /**
     * Overwritten on every bind. It refers to whichever row was bound last, not to any particular
     * order.
     */
    private ReimEveyOrderAdapter mReimbAdapter;

    public ReimOrderAdapter(@LayoutRes int layoutResId, ReimbActivity act) {
        super(layoutResId);
        mAct = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRespBean.DataBean bean) {

        helper.setText(R.id.num2_tv, "订单编号:" + bean.getOrderNo());
        final TextView mReimStatusTv = helper.getView(R.id.reim_status_tv);
        final TextView mReimDesTv = helper.getView(R.id.reim_des_tv);
        ImageView mReimStatusIv = helper.getView(R.id.reim_status_iv);
        RecyclerView mReimCy = helper.getView(R.id.evey_cy);
        // Orders with no products get no nested list and no status text; the else branch clears what
        // a recycled row showed.
        if (bean != null && bean.getOrderProductAttributes().size() > 0) {
            // Rows are recycled, so each order rebuilds its nested list from scratch instead of
            // reusing the previous order's adapter.
            mReimCy.setLayoutManager(new LinearLayoutManager(mAct));
            mReimbAdapter = new ReimEveyOrderAdapter(R.layout.item_per_reim, mAct);
            //商品条目点击事件

            mReimbAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (bean != null) {
                        Intent mIntent = new Intent(mAct, SaleAfterDetailActivity.class);
                        Bundle mBundle = new Bundle();
                        // The keys are SaleAfterDetailActivity's own constants. The whole Bundle
                        // travels under the extra name "Message", so the detail screen must read
                        // it from there.
                        mBundle.putInt(SaleAfterDetailActivity.ReimType, bean.getStatus());
                        mBundle.putString(SaleAfterDetailActivity.CreateTime,bean.getCreateTime());
                        mBundle.putString(SaleAfterDetailActivity.OrderNum,bean.getOrderNo());
                        mBundle.putDouble(SaleAfterDetailActivity.OrderMoney,bean.getAmount());
                        mIntent.putExtra("Message", mBundle);
                        mAct.startActivity(mIntent);
                    }
                }
            });

            if (bean.getOrderProductAttributes().size() > 0)
                mReimbAdapter.setNewData(bean.getOrderProductAttributes());
            // The nested adapter is attached after its data is set, so the new data is already in
            // place when the row's list is redrawn.
            mReimCy.setAdapter(mReimbAdapter);
            mReimbAdapter.notifyDataSetChanged();
            // Statuses 3–9 and 11 have labels. Any other value, such as 10, clears the text and
            // icon. Status 3 sets text but no icon.
            if (bean.getStatus() == 3) {
                // Status 3 clears the icon background rather than keeping the one from a recycled
                // row.
                mReimStatusTv.setText("换货售后");
                mReimDesTv.setText("备注:换货售后");
                mReimStatusIv.setBackground(null);
            } else if (bean.getStatus() == 4) {
                mReimStatusTv.setText("申请换货");
                mReimDesTv.setText("备注:申请换货");
                // Statuses 4, 5 and 11 share the in-progress icon. Statuses 6 and 9 share the
                // goods icon, and 7 and 8 share the refund icon.
                mReimStatusIv.setBackground(mAct.getResources().getDrawable(R.mipmap.icon_handleing));
            } else if (bean.getStatus() == 5) {
                mReimStatusTv.setText("申请退款");
                mReimDesTv.setText("备注:申请退款");
                mReimStatusIv.setBackground(mAct.getResources().getDrawable(R.mipmap.icon_handleing));
            } else if (bean.getStatus() == 6) {
                mReimStatusTv.setText("换货失败");
                mReimDesTv.setText("备注:换货失败");
                mReimStatusIv.setBackground(mAct.getResources().getDrawable(R.mipmap.icon_returngoods_success));
            } else if (bean.getStatus() == 7) {
                mReimStatusTv.setText("退款失败");
                mReimDesTv.setText("备注:退款失败");
                mReimStatusIv.setBackground(mAct.getResources().getDrawable(R.mipmap.icon_refund_success));
            } else if (bean.getStatus() == 8) {
                mReimStatusTv.setText("退款成功");
                mReimDesTv.setText("备注:退款成功");
                mReimStatusIv.setBackground(mAct.getResources().getDrawable(R.mipmap.icon_refund_success));
            } else if (bean.getStatus() == 9) {
                mReimStatusTv.setText("换货成功");
                mReimDesTv.setText("备注:换货成功");
                mReimStatusIv.setBackground(mAct.getResources().getDrawable(R.mipmap.icon_returngoods_success));
            } else if (bean.getStatus() == 11) {
                // Status 11 sets the remark before the label, unlike the other branches. The
                // result on screen is the same.
                mReimDesTv.setText("备注:退款中");
                mReimStatusTv.setText("退款中");
                mReimStatusIv.setBackground(mAct.getResources().getDrawable(R.mipmap.icon_handleing));
            } else {
                mReimStatusTv.setText("");
                mReimDesTv.setText("");
                mReimStatusIv.setBackground(null);
            }

        } else {
            // Detaching the adapter removes a previous order's products from the recycled row. The
            // cleared texts and icon stop stale status from showing.
            mReimCy.setAdapter(null);
            mReimStatusTv.setText("");
            mReimDesTv.setText("");
            mReimStatusIv.setBackground(null);
        }

    }


}
