/*
 * Binds each product line of an order into a row showing its image, name, price and quantity, and
 * also fills in the order's footer, whose views are static fields of CartOrderAdapter. The footer
 * totals come from the shared static list CartOrderAdapter.orderProductAttributes, not from the
 * bean being bound. The footer buttons depend on OrderFragment.mType, and when mType is 4 they
 * depend on CartOrderAdapter.mStatus instead. CartOrderAdapter's static list and views must
 * therefore be set before any row here is bound.
 */
package com.obranix.yet.ui.activity.shop.adapter.order;

import android.support.annotation.LayoutRes;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.order.OrderRespBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.shop.activity.order.OrderStatusActivity;
import com.obranix.yet.ui.fragment.shop.fragment.OrderFragment;
import com.obranix.yet.utils.decimal.DecimalUtlis;
import com.obranix.yet.widget.GlideUtils;

public class PerOrderAdapter extends BaseQuickAdapter<OrderRespBean.DataBean.OrderProductAttributesBean, BaseViewHolder> {

    /**
     * Running sum of quantity times price over the shared list. It is filled during the single
     * pass that sumcou allows and is never reset.
     */
    private double altogeMoney;
    /**
     * A value of 1 means the multi-item totals have not been computed yet. The first multi-item
     * bind sets it to -1, so later rows skip the loop and do not add to the sums again.
     */
    private int sumcou = 1;
    private int altogeCount;
    private OrderStatusActivity mAct;

    public PerOrderAdapter(@LayoutRes int layoutResId, OrderStatusActivity act) {
        super(layoutResId);
        mAct = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRespBean.DataBean.OrderProductAttributesBean bean) {
        ImageView mOrderIv = helper.getView(R.id.order_iv);
        // A null bean skips the row contents and also every footer update.
        if (bean != null) {
            GlideUtils.setGlideLoadScannerImage(YIApplication.getInstance(),bean.getPruductImgUrl(), mOrderIv);

            helper.setText(R.id.pro_des_tv, bean.getProductName())
                    .setText(R.id.mon_tv, "¥" + bean.getPrice())
                    .setText(R.id.count_tv, "x" + bean.getAccount());
            Log.i("OrderFragment.mType3=", "," + "产品数量," + CartOrderAdapter.orderProductAttributes.size());
            // With one item, the footer uses the bound bean directly. For example, price 12.5 and
            // quantity 2 shows "共:2件," and ¥ followed by 25.0 as formatted by DecimalUtlis. An
            // empty list matches neither branch, so the totals are left as they were.
            if (CartOrderAdapter.orderProductAttributes.size() == 1) {
                CartOrderAdapter.mCouTv.setText("共:" + bean.getAccount() + "件,");
                CartOrderAdapter.mPriceTv.setText("¥" + DecimalUtlis.getDecimals(bean.getPrice() * bean.getAccount()));
            } else if (CartOrderAdapter.orderProductAttributes.size() > 1 && sumcou == 1) {
                sumcou=-1;
                for (int i = 0; i < CartOrderAdapter.orderProductAttributes.size(); i++) {
                    OrderRespBean.DataBean.OrderProductAttributesBean OrderProduct = CartOrderAdapter.orderProductAttributes.get(i);
                    altogeCount += OrderProduct.getAccount();
                    altogeMoney += (OrderProduct.getAccount() * OrderProduct.getPrice());
                }
                Log.i("OrderFragment.mType3=", "size," +altogeCount + ",总金额，" + altogeMoney+",sumcou"+sumcou);
                CartOrderAdapter.mCouTv.setText("共:" +altogeCount+ "件,");
                CartOrderAdapter.mPriceTv.setText("¥" + DecimalUtlis.getDecimals(altogeMoney));
            }
            // mType 0 shows cancel and pay, and 1 shows the receive button. Types 2 and 3 hide the
            // action bar, and 4 defers to mStatus. Any other value leaves the footer untouched.
            if (OrderFragment.mType == 0) {
                CartOrderAdapter.mStateRl.setVisibility(View.VISIBLE);
                CartOrderAdapter.mCancelTv.setVisibility(View.VISIBLE);
                CartOrderAdapter.mPayTv.setVisibility(View.VISIBLE);
                CartOrderAdapter.mPayTv.setText("立即支付");
                CartOrderAdapter.mCancelTv.setText("取消");
                CartOrderAdapter.mCancelTv.setBackgroundResource(R.drawable.shape_order_cancel);
                CartOrderAdapter.mPayTv.setBackgroundResource(R.drawable.shape_order_pay);
            } else if (OrderFragment.mType == 1) {
                waitdelive();
            } else if (OrderFragment.mType == 2) {
                CartOrderAdapter.mStateRl.setVisibility(View.GONE);
            } else if (OrderFragment.mType == 3) {
                CartOrderAdapter.mStateRl.setVisibility(View.GONE);
            } else if (OrderFragment.mType == 4) {
                Log.i("mType=", "type," + OrderFragment.mType + ",类别," + CartOrderAdapter.mStatus);
                // Statuses 0 to 3 map the same way as mType 0 to 3. Statuses 12 and 13 share the
                // receive layout with 1. Any other status changes nothing.
                if (CartOrderAdapter.mStatus == 0) {
                    CartOrderAdapter.mStateRl.setVisibility(View.VISIBLE);
                    CartOrderAdapter.mCancelTv.setVisibility(View.VISIBLE);
                    CartOrderAdapter.mPayTv.setVisibility(View.VISIBLE);
                    CartOrderAdapter.mPayTv.setText("立即支付");
                    CartOrderAdapter.mCancelTv.setText("取消");
                    CartOrderAdapter.mCancelTv.setBackgroundResource(R.drawable.shape_order_cancel);
                    CartOrderAdapter.mPayTv.setBackgroundResource(R.drawable.shape_order_pay);
                } else if (CartOrderAdapter.mStatus == 1) {
                    waitdelive();
                } else if (CartOrderAdapter.mStatus == 2) {
                    CartOrderAdapter.mStateRl.setVisibility(View.GONE);
                } else if (CartOrderAdapter.mStatus == 3) {
                    CartOrderAdapter.mStateRl.setVisibility(View.GONE);
                } else if (CartOrderAdapter.mStatus == 12) {
                    waitdelive();
                } else if (CartOrderAdapter.mStatus == 13) {
                    waitdelive();
                }

            }
        }

    }
    /**
     * Shows the bar with only the pay button, relabelled as receive. The cancel button is hidden
     * but keeps its earlier text and background.
     */
    private void waitdelive(){
        CartOrderAdapter.mStateRl.setVisibility(View.VISIBLE);
        CartOrderAdapter.mPayTv.setVisibility(View.VISIBLE);
        CartOrderAdapter.mCancelTv.setVisibility(View.GONE);
        CartOrderAdapter. mPayTv.setText("收货");
        CartOrderAdapter.mPayTv.setBackgroundResource(R.drawable.shape_wait_pay);
    }

}
