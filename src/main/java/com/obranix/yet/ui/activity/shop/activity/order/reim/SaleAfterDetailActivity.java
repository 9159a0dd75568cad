/*
 * Shows the details of one after-sales refund or exchange request. onCreate sets the layout, the
 * fixed title and the status bar colour, then getDatas reads the values a caller put into a Bundle
 * stored under the intent extra "Message" and writes them into the bound text views. The public
 * static strings are the key names a caller must use when filling that Bundle, and tapping the
 * back row closes the screen.
 */
package com.obranix.yet.ui.activity.shop.activity.order.reim;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.utils.statusbar.StatusBarUtils;

public class SaleAfterDetailActivity extends BaseActivity {

    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.withrd_rl)
    RelativeLayout mWithrdRl;
    @BindView(R.id.figure_tv)
    TextView mFigureTv;
    @BindView(R.id.withdrawal_record_ll)
    LinearLayout mWithdrawalRecordLl;
    @BindView(R.id.reim_type_tv)
    TextView mReimTypeTv;
    @BindView(R.id.witch_rl)
    RelativeLayout mWitchRl;
    @BindView(R.id.create_time_tv)
    TextView mCreateTimeTv;
    @BindView(R.id.numNo_tv)
    TextView mNumNoTv;
    @BindView(R.id.order_status_tv)
    TextView mOrderStatusTv;
    @BindView(R.id.withed_ll)
    LinearLayout mWithedLl;

    /**
     * Keys read by getDatas: the caller's "Message" Bundle must hold the request type as an int,
     * the time and order number as strings and the amount as a double under these names.
     */
    public static String ReimType = "reimType";
    public static String CreateTime = "createtime";
    public static String OrderNum = "orderNum";
    public static String OrderMoney = "money";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_after_detail);
        mTitleTv.setText("退款/退货");
        StatusBarUtils.setWindowStatusBarColor(SaleAfterDetailActivity.this, R.color.status_color);
        getDatas();
    }

    /**
     * Without a "Message" Bundle nothing is filled in and the layout's own texts stay. A missing
     * key falls back to the Bundle default, so an absent type reads 0 and an absent amount reads
     * 0.0.
     */
    private void getDatas() {
        Bundle bundle = getIntent().getBundleExtra("Message");
        if (bundle != null) {
           int mReimType =  bundle.getInt(ReimType);
           String mCreateTime = bundle.getString(CreateTime);
           String mOrderNum = bundle.getString(OrderNum);
           double mOrderMoney = bundle.getDouble(OrderMoney);
           // The double is concatenated the way Java prints it, so 12.5 shows "¥12.5" and 12 shows
           // "¥12.0".
           mFigureTv.setText("¥"+mOrderMoney);
           mCreateTimeTv.setText(mCreateTime);
           // Type 4 is labelled as an exchange request and every other value, including the
           // default 0, as a refund request; the status view repeats the same label.
           mReimTypeTv.setText(mReimType == 4 ? "申请换货" : "申请退款");
           mOrderStatusTv.setText(mReimType == 4 ? "申请换货" : "申请退款");
           mNumNoTv.setText(mOrderNum);

        }
    }

    @OnClick({R.id.back_Ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
        }
    }
}
