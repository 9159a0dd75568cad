/*
 * Profile page of the main screen. On resume it fills in name, phone, two money figures and the
 * avatar, either from a cached profile when offline or, when online with a stored token, from a
 * getUserInfo post. The post's callback only sends message codes to mHandler; handleUIMessage
 * turns them into view updates, a failure toast, or clearing the token and opening login.
 * handleResult also saves an RCachePersonBean under the same preference keys the offline path
 * reads. Order, wallet, address and profile entries check the token first and send the user to
 * LoginActivity when it is empty.
 */
package com.obranix.yet.ui.fragment.myself.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.myself.RPersonInfoBean;
import com.obranix.yet.api.myself.personal.RCachePersonBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.fragment.BaseFragment;
import com.obranix.yet.dialog.CustomDialog;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.ui.activity.myself.EmbodyActivity;
import com.obranix.yet.ui.activity.myself.MyselfBillActicity;
import com.obranix.yet.ui.activity.myself.activity.ChangePerDataActivity;
import com.obranix.yet.ui.activity.myself.activity.CommonProActivity;
import com.obranix.yet.ui.activity.myself.activity.OpinionActivity;
import com.obranix.yet.ui.activity.myself.activity.SetActivity;
import com.obranix.yet.ui.activity.shop.activity.ReceiptAdsActivity;
import com.obranix.yet.ui.activity.shop.activity.order.OrderStatusActivity;
import com.obranix.yet.ui.activity.shop.activity.order.ReimbActivity;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.net.AppUtil;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.cusimg.RoundImageView;
import com.obranix.yet.widget.spUtilsBean.SPUtils;
import com.squareup.picasso.Picasso;

import java.util.LinkedHashMap;

/**
 * Suppresses lint's ValidFragment warning caused by the Main2Activity constructor; the no-argument
 * constructor is still present for recreation.
 */
@SuppressLint ("ValidFragment")
public class MyselfFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView (R.id.balanTv)
    TextView mBalanTv;
    @BindView (R.id.check_more_rl)
    RelativeLayout mMoreCheckRl;
    @BindView (R.id.rg_order)
    RadioGroup mRgOrder;
    @BindView (R.id.rg_vt)
    RadioGroup mRgVt;
    @BindView (R.id.my_top_rl2)
    RelativeLayout mMyTopRl;//个人信息

    // Host used for starting activities, toasts, dialogs and preference access; set by the
    // constructor or, after recreation, by onAttach.
    private Main2Activity mAct;
    // Public static flag that showCustomerDialog resets to false before each dialog.
    public static boolean UPLOADER_HEADER = false;
    // Message codes posted by sendRequest's callback and handled in handleUIMessage: status 1,
    // status 0, and any other status respectively.
    private static final int GET_INFO_SUCESS = 53;
    private static final int GET_INFO_FAIL = 54;
    private static final int GET_INFO_LOSE = 55;
    public static final String UP_FILE_URL = "up_file_url";

    // Static so the static getters can hand these views to other classes; onCreateView reassigns
    // them on every inflation, so they point at the latest view tree.
    private static TextView mNameTv, mPhoneTv, mbalanceTv, mMoneyTv;//名字，手机，余额，返金币
    private static RoundImageView mUserIv;
    // Last fetched avatar URL, phone and real name, filled by handleResult and passed to
    // ChangePerDataActivity. They are null until a fetch succeeds, and the avatar URL keeps its
    // old value when a response has none.
    public static String mPortraitUrl, mPhone, RealityName;//头像网址
    // Amounts saved into the offline cache by handleResult; each is 0.0 when the response field is
    // null.
    private double mBalance;//余额
    private double mProtectionMoney;//返现金币

    public MyselfFragment() {

    }

    public MyselfFragment(Main2Activity act) {
        mAct = act;
    }

    @Override
    public void onAttach(Context context) {
        // The cast below throws ClassCastException if the fragment is attached to any activity
        // other than Main2Activity.
        super.onAttach(context);
        //系统重建时经无参构造创建，在此取得所属的Activity
        mAct = (Main2Activity) context;
    }

    // The static accessors return whatever view the latest onCreateView found, or null before the
    // first inflation.
    public static RoundImageView getRoundImgView() {
        return mUserIv;
    }

    public static TextView getNameTv() {
        return mNameTv;
    }

    public static TextView getPhoneTv() {
        return mPhoneTv;
    }

    public static TextView getBalanceTv() {
        return mbalanceTv;
    }

    public static TextView getMoneyTv() {
        return mMoneyTv;
    }


    @Override
    protected void handleUIMessage(Message msg) {
        // A network error (the inherited REQUEST_LOGIN_OVERTIME code) and a status-0 reply end in
        // the same failure toast.
        switch (msg.what) {
            case GET_INFO_SUCESS:
                handleResult((RPersonInfoBean) msg.obj);
                break;
            case REQUEST_LOGIN_OVERTIME://网络请求出错
            case GET_INFO_FAIL:
                ToastUtil.showHint(mAct, "获取个人信息失败");
                break;
            case GET_INFO_LOSE:
                // Any status other than 0 or 1 means the session is gone: emptying the token makes
                // isLoggedIn false before LoginActivity opens.
                Share.saveString("token_cache", "", YIApplication.getInstance());
                ActivityUtil.start(mAct, LoginActivity.class, false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The offline path reads the cache written by handleResult; if nothing is cached, the
        // views keep their current text.
        if (AppUtil.isConnectedNetwork() == false) {
            //取出缓存的部分数据
            RCachePersonBean mSpPerBean = (RCachePersonBean) SPUtils.getBeanFromSp(mAct, "loginData", "loginModelBean");
            if (mSpPerBean == null) {
            } else {
                mNameTv.setText(mSpPerBean.getName());
                mPhoneTv.setText(mSpPerBean.getPhone());
                // Cached godscurrency holds the protection money and integral holds the balance,
                // so these views show the same figures as handleResult does online.
                mbalanceTv.setText(mSpPerBean.getGodscurrency() + "");
                mMoneyTv.setText(mSpPerBean.getIntegral() + "");
                if (!TextUtils.isEmpty(mSpPerBean.getHeadportrait())) {
                    Picasso.with(mAct).load(mSpPerBean.getHeadportrait()).placeholder(R.mipmap.kale_head).error(R.mipmap.kale_head).into(mUserIv);
                }
            }
        } else {
            //退出登录之后，置空
            if (SetActivity.ExitLoginFlag == 1) {
                // Resets the display after logout when SetActivity's flag is 1. The flag is not
                // cleared here, so this repeats on every online resume until another class changes
                // it.
                mNameTv.setText("未登录/注册");
                mMoneyTv.setText("0.00");
                mbalanceTv.setText("0.00");
                mPhoneTv.setText("");
                Picasso.with(mAct).load(R.mipmap.kale_head).into(mUserIv);
            }
            // Fetches fresh data only with a non-empty token; a logged-out user keeps the reset
            // display.
            if (isLoggedIn() == true) {
                sendRequest();
            }
        }

    }

    private void handleResult(RPersonInfoBean mBean) {
        // getData() is used without a null check, so a status-1 reply must carry a data object.
        RealityName = mBean.getData().getRealityName();
        mPhone = mBean.getData().getPhone();
        mNameTv.setText(mBean.getData().getRealityName());
        mPhoneTv.setText(mBean.getData().getPhone());
        // Protection money goes into mbalanceTv and balance into mMoneyTv; a null amount shows as
        // 0.0, otherwise the value's own string form.
        mbalanceTv.setText(mBean.getData().getProtectionMoney() == null ? "0.0" : mBean.getData().getProtectionMoney() + "");
        mMoneyTv.setText(mBean.getData().getBalance() == null ? "0.0" : mBean.getData().getBalance() + "");
        // A null or empty portrait loads the default head image and leaves mPortraitUrl unchanged.
        if (mBean.getData().getPortrait() != null && !TextUtils.isEmpty(mBean.getData().getPortrait())) {
            mPortraitUrl = mBean.getData().getPortrait();
            Picasso.with(YIApplication.getInstance()).load(mBean.getData().getPortrait()).placeholder(R.mipmap.kale_head).into(mUserIv);
        } else {
            Picasso.with(YIApplication.getInstance()).load(R.mipmap.kale_head).placeholder(R.mipmap.kale_head).into(mUserIv);
        }
        //保存部分数据
        if (!TextUtils.isEmpty(mBean.getData().getBalance() + "") && !(mBean.getData().getBalance() == null)) {
            mBalance = mBean.getData().getBalance();
        } else {
            mBalance = 0.0;
        }
        // As with the balance above, concatenating with "" never yields an empty string, so the
        // null test alone picks the fetched value or 0.0.
        if (!TextUtils.isEmpty(mBean.getData().getProtectionMoney() + "") && !(mBean.getData().getProtectionMoney() == null)) {
            mProtectionMoney = mBean.getData().getProtectionMoney();
        } else {
            mProtectionMoney = 0.0;
        }
        // This snapshot is read back by onResume when offline; the portrait is stored even when
        // null or empty, and the offline path skips empty ones.
        RCachePersonBean mBeanData = new RCachePersonBean();
        mBeanData.setHeadportrait(mBean.getData().getPortrait());
        mBeanData.setIntegral(mBalance);
        mBeanData.setGodscurrency(mProtectionMoney);
        mBeanData.setName(RealityName);
        mBeanData.setPhone(mPhone);
        SPUtils.saveBean2Sp(mAct, mBeanData, "loginData", "loginModelBean");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myself, container, false);
        //控件注册
        ButterKnife.bind(this, view);

        // The profile views are looked up by hand into the static fields that the getters return.
        mUserIv = (RoundImageView) view.findViewById(R.id.user_iv);
        mNameTv = (TextView) view.findViewById(R.id.name_tv);
        mPhoneTv = (TextView) view.findViewById(R.id.phone_tv);
        mbalanceTv = (TextView) view.findViewById(R.id.balanceTv);
        mMoneyTv = (TextView) view.findViewById(R.id.moneyTv);


        // mRgOrder, mRgVt and mMoreCheckRl are filled by the ButterKnife.bind call above, so that
        // call must come first.
        mRgOrder.setOnCheckedChangeListener(this);
        mRgVt.setOnCheckedChangeListener(this);
        mMoreCheckRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLoggedIn()) {
                    // OrderStatusActivity.mOrderType is static shared state set just before
                    // starting the activity: 0 here, and 1, 2 and 3 for the rb_pay, rb_rec and
                    // rb_fin buttons.
                    OrderStatusActivity.mOrderType = 0;
                    ActivityUtil.start(mAct, OrderStatusActivity.class, false);
                } else {
                    toLogin();
                }
            }
        });
        return view;
    }

    // Endpoint posted by sendRequest with the cached token as its only parameter.
    private static final String mURL = "https://www.shop-api.example/shop/getUserInfo";

    //获取用户信息
    private void sendRequest() {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();

        // Reads the same token_cache entry that isLoggedIn checks and GET_INFO_LOSE empties.
        String mToken = Share.getString("token_cache", YIApplication.getInstance());
        paramsMaps.put("token", mToken);
        // The callbacks only post message codes to mHandler; all view work happens in
        // handleUIMessage.
        HttpUtil.getInstance(mAct).doPost(mURL, new HttpResponse<RPersonInfoBean>(RPersonInfoBean.class) {
            @Override
            public void onSuccess(RPersonInfoBean bean) {

                // Status 1 carries the profile, 0 is a plain failure, and every other value is
                // treated as an expired login.
                if (bean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_INFO_SUCESS, bean).sendToTarget();
                } else if (bean.getStatus() == 0) {//获取失败
                    mHandler.obtainMessage(GET_INFO_FAIL, bean).sendToTarget();
                } else {//登录失效
                    mHandler.obtainMessage(GET_INFO_LOSE, bean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                // Carries no bean; handleUIMessage only shows a toast for it.
                mHandler.obtainMessage(REQUEST_LOGIN_OVERTIME).sendToTarget();
            }

        }, paramsMaps);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myself;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        // One listener serves both radio groups because their button ids differ. It fires only
        // when the checked button changes, so tapping the button a group already has checked
        // starts nothing.
        switch (checkedId) {
            case R.id.rb_pay://待付款
                if (isLoggedIn()) {
                    OrderStatusActivity.mOrderType = 1;
                    toOrderstutas();
                } else {
                    toLogin();
                }
                break;
            case R.id.rb_rec://待收货
                if (isLoggedIn()) {
                    OrderStatusActivity.mOrderType = 2;
                    toOrderstutas();
                } else {
                    toLogin();
                }
                break;
            case R.id.rb_fin://已完成
                if (isLoggedIn()) {
                    OrderStatusActivity.mOrderType = 3;
                    toOrderstutas();
                } else {
                    toLogin();
                }
                break;
            case R.id.rb_reim: //申请退款
                if (isLoggedIn()) {
                    ActivityUtil.start(mAct, ReimbActivity.class, false);
                } else {
                    toLogin();
                }
                break;
            case R.id.rb_with: //提现
                if (isLoggedIn()) {
                    ActivityUtil.start(mAct, EmbodyActivity.class, false);
                } else {
                    toLogin();
                }
                break;
            case R.id.rb_bill: //我的账单
                if (isLoggedIn()) {
                    ActivityUtil.start(mAct, MyselfBillActicity.class, false);
                } else {
                    toLogin();
                }
                break;
            // The group-buy and coupon entries only show an in-development hint.
            case R.id.rb_group: //我的拼团
                ToastUtil.showHint(mAct, "功能开发中..");
                break;
            case R.id.rb_coup: //我的优惠券
                ToastUtil.showHint(mAct, "功能开发中..");
                break;
        }
    }

    /**
     * 跳转到订单状态
     */
    private void toOrderstutas() {
        ActivityUtil.start(mAct, OrderStatusActivity.class, false);
    }

    // ButterKnife routes clicks on these six ids here; the settings, feedback, contact and FAQ
    // entries need no login, while the address and profile entries do.
    @OnClick ({R.id.user_iv, R.id.set_ll, R.id.tv_cus, R.id.tv_my, R.id.tv_pro, R.id.tv_ads})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_ll:
                //进入设置
                ActivityUtil.start(mAct, SetActivity.class, false);
                break;
            case R.id.tv_my:
                //进入意见反馈
                ActivityUtil.start(mAct, OpinionActivity.class, false);
                break;
            case R.id.tv_cus:
                //进入联系我们
                showCustomerDialog();
                break;
            case R.id.tv_pro:
                //进入常见问题
                ActivityUtil.start(mAct, CommonProActivity.class, false);
                break;
            case R.id.tv_ads:
                //收获地址
                if (isLoggedIn()) {
                    ActivityUtil.start(mAct, ReceiptAdsActivity.class, false);
                } else {
                    toLogin();
                }
                break;
            case R.id.user_iv:
                //个人信息
                if (isLoggedIn()) {
                    // Hands the static avatar URL, phone and name to ChangePerDataActivity under
                    // its key constants; these are null if no fetch has succeeded in this process.
                    Intent intent = new Intent(mAct, ChangePerDataActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString(ChangePerDataActivity.mHeadUrl, mPortraitUrl);

                    bundle.putString(ChangePerDataActivity.mPhone, mPhone);
                    bundle.putString(ChangePerDataActivity.mName, RealityName);

                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    toLogin();
                }
                break;

        }

    }


    /**
     * 联系客服对话框
     */
    private void showCustomerDialog() {

        // Main2Activity is passed as the dialog's call-phone listener, so the host must implement
        // that listener; initView sizes the dialog before show.
        UPLOADER_HEADER = false;
        CustomDialog mContactDialog = new CustomDialog(mAct);
        mContactDialog.initView(mAct, 0.8, -2, R.layout.item_dialog_customer);
        mContactDialog.setCallPhoneListenerClickListener(mAct);
        mContactDialog.show();
    }

    /**
     * 校验登录
     */
    private boolean isLoggedIn() {
        // Logged in simply means token_cache holds a non-empty string; no server check is made
        // here.
        boolean isLogined = false;
        String mToken = Share.getString("token_cache", YIApplication.getInstance());
        if (!mToken.equals("") && !mToken.equals(null)) {
            isLogined = true;
        }
        return isLogined;
    }

    /**
     * 转到登录界面
     */
    private void toLogin() {
        // Shared fallback for every entry that needs a token.
        ActivityUtil.start(mAct, LoginActivity.class, false);
    }

}
