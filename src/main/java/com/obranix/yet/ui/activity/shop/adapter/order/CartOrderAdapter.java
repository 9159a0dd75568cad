/*
 * Lists the user's orders, one row per order, and each row holds a nested product list built with
 * PerOrderAdapter. The static OrderFragment.mType gives the tab, 0 to 4, where 4 shows all orders;
 * the bean gives the order's own status. Together they choose the status label and what the pay
 * button does. Deletion and receipt confirmation go to callbacks set through the two setters,
 * while payment and the detail page are opened here as new activities. Several static fields are
 * rewritten on every bind, so they refer to whichever row was bound last.
 */
package com.obranix.yet.ui.activity.shop.adapter.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.order.OrderRespBean;
import com.obranix.yet.ui.activity.shop.activity.PurchSuccesActivity;
import com.obranix.yet.ui.activity.shop.activity.SubmitDetailActivity;
import com.obranix.yet.ui.activity.shop.activity.order.OrderDetailActivity;
import com.obranix.yet.ui.activity.shop.activity.order.OrderStatusActivity;
import com.obranix.yet.ui.fragment.shop.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class CartOrderAdapter extends BaseQuickAdapter<OrderRespBean.DataBean, BaseViewHolder> {

    private OrderStatusActivity mAct;
    /**
     * This list is shared by all instances. Each bind clears it and refills it with the products
     * of the order being bound, so it holds only the last bound order's products.
     */
    public static final List<OrderRespBean.DataBean.OrderProductAttributesBean> orderProductAttributes = new ArrayList<>();
    /**
     * These view references are overwritten on every bind. Outside convert they point at the views
     * of the most recently bound row, not at any chosen order.
     */
    public static TextView mPayTv;
    public static TextView mCancelTv;
    public static RelativeLayout mStateRl;
    public static TextView mCouTv;
    public static TextView mPriceTv;
    /**
     * Holds the status of the most recently bound order; it is copied in before the status label
     * below is chosen.
     */
    public static int mStatus;
    /**
     * Replaced by a new PerOrderAdapter on each bind, so it refers only to the nested adapter of
     * the last bound row.
     */
    public static PerOrderAdapter mPerAdapter;

    public CartOrderAdapter(@LayoutRes int layoutResId, OrderStatusActivity act) {
        super(layoutResId);
        mAct = act;
    }

    /**
     * Receives the order id when the cancel button is tapped. It must be set through
     * setDelOrderInterface before any tap, because the click handler calls it directly.
     */
    private DelOrderInterface mDelOrderInterface;

    //删除订单
    public interface DelOrderInterface {
        void delOrder(int orderId);
    }

    public void setDelOrderInterface(DelOrderInterface delOrderInterface) {
        this.mDelOrderInterface = delOrderInterface;
    }

    /**
     * Receives the order id when the pay button confirms receipt. It must be set through
     * setConfirmInterface before such a tap, because it is called without a check.
     */
    private ConfirmOrderInterface mComOrderInterface;

    //确认收货
    public interface ConfirmOrderInterface {
        void ComfirmRece(int orderId);
    }

    public void setConfirmInterface(ConfirmOrderInterface confirmOrderInterface) {
        this.mComOrderInterface = confirmOrderInterface;
    }

    /**
     * Binds one order row: the order number, the nested product list and its click handling, the
     * cancel and pay handlers, and the status label. The handlers capture this row's data, so
     * unlike the static fields they act on the order they were bound with.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderRespBean.DataBean data) {

        RecyclerView mNomCy = helper.getView(R.id.orderNo_cy);
        TextView mNunTv = helper.getView(R.id.num_tv);

        mPayTv = helper.getView(R.id.pay_tv);
        mCancelTv = helper.getView(R.id.cancel_tv);
        mStateRl = helper.getView(R.id.state_Rl);
        mCouTv = helper.getView(R.id.total_cou_tv);
        mPriceTv = helper.getView(R.id.total_tv);
        TextView mSeriStatusTv = helper.getView(R.id.serial_status_tv);

        // An order with an empty product list gets only its number; the else branch clears what a
        // recycled row showed and hides its buttons.
        if (data != null && data.getOrderProductAttributes().size() > 0) {

            mNunTv.setText("订单编号:" + data.getOrderNo());

            //初始化订单数据
            orderProductAttributes.clear();

            mStatus = data.getStatus();

            if (data.getOrderProductAttributes().size() > 0) {
                orderProductAttributes.addAll(data.getOrderProductAttributes());
            }
            // A fresh layout manager and child adapter are built on every bind, so a recycled row
            // never shows the previous order's products.
            mNomCy.setLayoutManager(new LinearLayoutManager(mAct));
            mPerAdapter = new PerOrderAdapter(R.layout.item_per_status, mAct);

            mPerAdapter.setNewData(data.getOrderProductAttributes());
            mPerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The test below reduces to two conditions: the tab is not -1, and the status
                    // is outside 3 to 9. For example, tab 4 with status 5 opens nothing, while tab
                    // 0 with status 0 opens the detail page for the whole order, whichever product
                    // was tapped.
                    Log.i("adapter=", ",type," + OrderFragment.mType + ",订单状态:" + data.getStatus() + "订单id:" + data.getId());

                    // 退货/退款相关状态(3-9)不进入订单详情
                    if (((OrderFragment.mType != -1 ||
                            OrderFragment.mType == 4)
                            && (
                            (data.getStatus() != 3) &&
                                    (data.getStatus() != 4) &&
                                    (data.getStatus() != 5) &&
                                    (data.getStatus() != 6) &&
                                    (data.getStatus() != 7) &&
                                    (data.getStatus() != 8) &&
                                    (data.getStatus() != 9)
                    ))) {
                        PurchSuccesActivity.SuccesIndex = 1;
                        Intent intent = new Intent(mAct, OrderDetailActivity.class);
                        Bundle args = new Bundle();
                        args.putString("OrderNo", data.getOrderNo());
                        args.putString("OrderTime", data.getCreateTime());
                        args.putInt("Status", data.getStatus());
                        args.putInt("orderId", data.getId());
                        intent.putExtras(args);
                        mAct.startActivity(intent);
                    }
                }
            });
            mNomCy.setAdapter(mPerAdapter);

            //取消订单
            mCancelTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Only the order id is handed over; this adapter does not change the row after
                    // the tap.
                    mDelOrderInterface.delOrder(data.getId());
                }
            });

            //付款或确认收货
            mPayTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Log.i("mPayTv=", ",type," + OrderFragment.mType + ",订单状态," + data.getStatus() + ",订单id" + data.getId());
                    // Tab 0 always opens payment and tab 1 always confirms receipt. In tab 4 the
                    // status decides: 0 opens payment, while 1, 12 and 13 confirm receipt. For
                    // example, tab 4 with status 2 does nothing, and a tap in tab 2 or 3 never
                    // acts.
                    if (OrderFragment.mType == 0) {
                        waitReceiver(data);
                    } else if (OrderFragment.mType == 4) {
                        if (data.getStatus() == 0) {
                            waitReceiver(data);
                        } else if (data.getStatus() == 1) {
                            mComOrderInterface.ComfirmRece(data.getId());
                        } else if (data.getStatus() == 12) {
                            mComOrderInterface.ComfirmRece(data.getId());
                        } else if (data.getStatus() == 13) {
                            mComOrderInterface.ComfirmRece(data.getId());
                        }
                    } else if (OrderFragment.mType == 1) {
                        mComOrderInterface.ComfirmRece(data.getId());
                    }
                }
            });

            //处理订单列表的状态
            if (OrderFragment.mType == 0) {
                //待付款
                mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.wait_pay_tv_color));
                mSeriStatusTv.setText("待付款");
            } else if (OrderFragment.mType == 1) {
                //待收货
                mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.deliver_color));
                mSeriStatusTv.setText("待收货");
            } else if (OrderFragment.mType == 2) {
                //已完成
                mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.finish_tv_color));
                mSeriStatusTv.setText("已完成");
            } else if (OrderFragment.mType == 3) {
                //退款售后
                mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.reim_tv_color));
                mSeriStatusTv.setText("退款售后");
            } else if (OrderFragment.mType == 4) {

                // Tabs 0 to 3 above label every order by the tab alone; only tab 4 reads the order
                // status. Status 0 means awaiting payment; 1, 12 and 13 mean awaiting receipt; 2
                // means finished. Statuses 3 to 9 and 11 are refund or return states shown in the
                // refund color. Status 10, or any unlisted value, leaves the label as an earlier
                // bind set it.
                Log.i("mStatus=", ",mStatus状态," + mStatus);
                //全部的时候
                if (mStatus == 0) {
                    //待付款//未付款
                    mSeriStatusTv.setText("待付款");
                    mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.wait_pay_tv_color));

                } else if (mStatus == 1) {
                    mSeriStatusTv.setText("待收货");
                    //待收货
                    mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.deliver_color));
                } else if (mStatus == 2) {
                    mSeriStatusTv.setText("已完成");
                    //已完成
                    mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.finish_tv_color));
                } else if (mStatus == 3) {
                    mSeriStatusTv.setText("退货售后");
                    //退货售后
                    mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.reim_tv_color));
                } else if (mStatus == 4) {
                    mSeriStatusTv.setText("申请退货");
                    //申请退货
                    mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.reim_tv_color));
                } else if (mStatus == 5) {
                    mSeriStatusTv.setText("申请退款");
                    //申请退款
                    mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.reim_tv_color));
                } else if (mStatus == 6) {
                    mSeriStatusTv.setText("退货失败");
                    //退货失败
                    mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.reim_tv_color));
                } else if (mStatus == 7) {
                    mSeriStatusTv.setText("退款失败");
                    //退款失败
                    mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.reim_tv_color));
                } else if (mStatus == 8) {
                    mSeriStatusTv.setText("退款成功");
                    //退款成功
                    mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.reim_tv_color));
                } else if (mStatus == 9) {
                    mSeriStatusTv.setText("退货成功");
                    //退货成功
                    mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.reim_tv_color));
                } else if (mStatus == 11) {
                    mSeriStatusTv.setText("退款中");
                    //退款中
                    mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.reim_tv_color));
                } else if (mStatus == 12) {
                    // Statuses 12 and 13 share the awaiting-receipt label and color with status 1,
                    // which matches the pay button confirming receipt for all three.
                    mSeriStatusTv.setText("待收货");
                    mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.deliver_color));
                } else if (mStatus == 13) {
                    mSeriStatusTv.setText("待收货");
                    mSeriStatusTv.setTextColor(mAct.getResources().getColor(R.color.deliver_color));
                }
            }
        } else {
            // A null bean leaves the number blank. Detaching the nested adapter removes the
            // previous order's products from the recycled row.
            mNunTv.setText(data != null ? "订单编号:" + data.getOrderNo() : "");
            mSeriStatusTv.setText("");
            mNomCy.setAdapter(null);
            mCouTv.setText("");
            mPriceTv.setText("");
            mStateRl.setVisibility(View.GONE);
        }
    }

    // 打开提交详情页并传入订单id
    private void waitReceiver(OrderRespBean.DataBean data) {
        // Setting mIsCatGoIn to 3 before the screen starts is what makes OrderSubmitAdapter write
        // item counts there. The id travels in a nested Bundle under the extra name "data", keyed
        // by SubmitDetailActivity.mOrderIndex.
        SubmitDetailActivity.mIsCatGoIn = 3;
        Bundle bundle = new Bundle();
        bundle.putInt(SubmitDetailActivity.mOrderIndex, data.getId());

        Intent intent = new Intent(mAct, SubmitDetailActivity.class);
        intent.putExtra("data", bundle);
        mAct.startActivity(intent);
    }
}
