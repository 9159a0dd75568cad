/*
 * Shows a FAQ page with six collapsible sections: distribution, payment, after-sales, service,
 * sign-in and withdrawal. Each header tap flips that section's own boolean, then sets the arrow
 * drawable and the answer panel's visibility from the new value. The flags start false, so the
 * first tap on a header opens its panel with the icon_arrow_unselected arrow, and the next tap
 * closes it again. The sections do not affect one another.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.utils.statusbar.StatusBarUtils;

//常见问题
public class CommonProActivity extends BaseActivity {

    /**
     * Filled in by CommonProActivity_ViewBinding, which needs these fields to stay
     * package-private.
     */
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.distrib_iv)
    ImageView mDistribIv;
    @BindView(R.id.distrib_vi)
    View mDistribVi;
    @BindView(R.id.distrib_rl)
    RelativeLayout mDistribRl;
    @BindView(R.id.distrib)
    RelativeLayout mDistrib;
    @BindView(R.id.pay_iv)
    ImageView mPayIv;
    @BindView(R.id.pay_view)
    View mPayView;
    @BindView(R.id.pay_rl)
    RelativeLayout mPayRl;
    @BindView(R.id.order_rl)
    RelativeLayout mOrderRl;
    @BindView(R.id.order_view)
    View mOrderView;
    @BindView(R.id.sign_iv)
    ImageView mSignIv;
    @BindView(R.id.with_view)
    View mWithView;
    @BindView(R.id.with_rl)
    RelativeLayout mWithRl;
    @BindView(R.id.img_arrow)
    ImageView mImgArrow;
    @BindView(R.id.customer_tv)
    TextView mCustomerTv;
    @BindView(R.id.ref_view)
    View mRefView;
    @BindView(R.id.ref_rl)
    RelativeLayout mRefRl;
    @BindView(R.id.serv_view)
    View mServView;
    @BindView(R.id.sign_tv)
    TextView mSignTv;
    @BindView(R.id.serv_rl)
    RelativeLayout mServRl;
    @BindView(R.id.serv_iv)
    ImageView mServIv;
    @BindView(R.id.ref_iv)
    ImageView mRefIv;
    @BindView(R.id.with_iv)
    ImageView mWithIv;
    @BindView(R.id.sign_view)
    View mSignView;

    /**
     * Each flag is true while its section is open; all start false.
     */
    private boolean isCliDistrib;
    private boolean isCliPay;
    private boolean isCliSign;
    private boolean isCliWith;
    private boolean isClicRef;
    private boolean isCliServ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_pro);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        settitles();
    }


    private void settitles() {
        mTitleTv.setText("常见问题");
    }


    /**
     * The ids are the section header rows; back_Ll has a listener but no field in this class.
     */
    @OnClick({R.id.back_Ll, R.id.distrib, R.id.pay, R.id.ref, R.id.serv, R.id.sign, R.id.with})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back_Ll:
                finish();
                break;
            //分销
            case R.id.distrib:
                isCliDistrib = !isCliDistrib;
                // Example: isCliDistrib goes from false to true, so the arrow becomes
                // icon_arrow_unselected and mDistribRl becomes VISIBLE; the next tap restores
                // icon_arrow_selected and GONE.
                mDistribIv.setBackground(isCliDistrib ? this.getResources().getDrawable(R.mipmap.icon_arrow_unselected) : this.getResources().getDrawable(R.mipmap.icon_arrow_selected));
                mDistribRl.setVisibility(isCliDistrib ? View.VISIBLE : View.GONE);
                break;
            //支付
            case R.id.pay:
                isCliPay = !isCliPay;
                mPayIv.setBackground(isCliPay ? this.getResources().getDrawable(R.mipmap.icon_arrow_unselected) : this.getResources().getDrawable(R.mipmap.icon_arrow_selected));
                mPayRl.setVisibility(isCliPay ? View.VISIBLE : View.GONE);
                break;
            //售后
            case R.id.ref:
                isClicRef = !isClicRef;
                mRefIv.setBackground(isClicRef ? this.getResources().getDrawable(R.mipmap.icon_arrow_unselected) : this.getResources().getDrawable(R.mipmap.icon_arrow_selected));
                mRefRl.setVisibility(isClicRef ? View.VISIBLE : View.GONE);
                break;
            case R.id.serv:
                isCliServ = !isCliServ;
                mServIv.setBackground(isCliServ ? this.getResources().getDrawable(R.mipmap.icon_arrow_unselected) : this.getResources().getDrawable(R.mipmap.icon_arrow_selected));
                mServRl.setVisibility(isCliServ ? View.VISIBLE : View.GONE);
                break;
            //签到
            case R.id.sign:
                // The sign section's answer panel is mOrderRl; mSignView and mSignTv are not
                // changed here.
                isCliSign = !isCliSign;
                mSignIv.setBackground(isCliSign ? this.getResources().getDrawable(R.mipmap.icon_arrow_unselected) : this.getResources().getDrawable(R.mipmap.icon_arrow_selected));
                mOrderRl.setVisibility(isCliSign ? View.VISIBLE : View.GONE);
                break;
            //提现
            case R.id.with:
                isCliWith = !isCliWith;
                mWithIv.setBackground(isCliWith ? this.getResources().getDrawable(R.mipmap.icon_arrow_unselected) : this.getResources().getDrawable(R.mipmap.icon_arrow_selected));
                mWithRl.setVisibility(isCliWith ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
