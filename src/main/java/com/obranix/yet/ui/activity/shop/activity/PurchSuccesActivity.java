/*
 * Shows the result screen after an order is paid. It reads the order id and amount from the
 * launching intent's "bundle" extra, shows the amount, and offers three actions. Back finishes the
 * screen, the home button sends an app broadcast and then finishes, and the order check button
 * opens OrderDetailActivity when an order id is present. The order id, the amount and SuccesIndex
 * are static fields, so other classes share them and they outlive this activity.
 */
package com.obranix.yet.ui.activity.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.ui.activity.shop.activity.order.OrderDetailActivity;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.statusbar.StatusBarUtils;

public class PurchSuccesActivity extends BaseActivity {

    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.purch_iv)
    ImageView mPurchIv;
    @BindView(R.id.purch_tv)
    TextView mPurchTv;
    @BindView(R.id.order_check_tv)
    TextView mOrderCheckTv;
    @BindView(R.id.purch_money_tv)
    TextView mPurchMoneyTv;
    @BindView(R.id.back_index_tv)
    TextView mBackIndexTv;

    /**
     * Static and overwritten by every getDatas call, so the values from the most recently created
     * screen win.
     */
    public static String mOrderId;
    public static String mOrderMoney;
    public final static String OrderId = "orderId";
    public final static String OrderMoney = "money";
    /**
     * Set to 2 just before OrderDetailActivity starts; nothing in this class resets it.
     */
    public static Integer SuccesIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purch_succes);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        settitles();
        getDatas();
    }

    private void settitles() {
        mTitleTv.setText("订单支付");
    }

    private void getDatas() {
        // Expects the intent to carry a Bundle under "bundle", with the id under "orderId" and the
        // amount under "money".
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        mOrderId = bundleExtra.getString(OrderId);
        mOrderMoney = bundleExtra.getString(OrderMoney);
        // An empty or missing amount leaves the layout's own text; otherwise an amount of "100"
        // shows as "¥100".
        if (!TextUtils.isEmpty(mOrderMoney)) {
            mPurchMoneyTv.setText("¥" + mOrderMoney);
        }
    }

    @OnClick({R.id.back_Ll, R.id.back_index_tv, R.id.order_check_tv, R.id.purch_money_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            case R.id.back_index_tv:
                exitIndexSendBoastCast();
                break;
            case R.id.order_check_tv:
                // Nothing happens unless an order id arrived; no extras are passed to
                // OrderDetailActivity here, and the id stays in the static mOrderId.
                if (!TextUtils.isEmpty(mOrderId)) {
                    SuccesIndex = 2;
                    ActivityUtil.start(this, OrderDetailActivity.class, false);
                }
                break;
            // Tapping the amount has no effect.
            case R.id.purch_money_tv:
                break;
        }
    }

    /**
     * The broadcast goes out before finish, so receivers registered for this action can react
     * while this screen closes.
     */
    private void exitIndexSendBoastCast() {
        Intent intent = new Intent();
        intent.setAction("com.obranix.apply_home_index_action");
        sendBroadcast(intent);
        finish();
    }
}
