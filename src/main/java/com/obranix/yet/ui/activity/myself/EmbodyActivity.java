/*
 * Runs the cash-withdrawal screen. The user enters an amount, picks the wx or alipay route (alipay
 * also needs a name and account), ticks the agreement, and confirms in a dialog before the
 * withdrawal is posted. HttpUtil callbacks post message codes on mHandler, and handleUIMessage
 * turns each code into a toast, a captcha image or navigation. An image captcha is fetched on
 * start and on tap, and it gates the SMS code request together with the phone number. A local
 * handler then locks the SMS code button for a 30-tick countdown. WithdType, isAlaipay and
 * isWxCkeck are shared between the two selection rows and confirm, which decides what is sent.
 */
package com.obranix.yet.ui.activity.myself;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.login.RAuthCodeRegistBean;
import com.obranix.yet.api.myself.RDepositBean;
import com.obranix.yet.api.regist.RValidateCodeBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.dialog.CustomDialog;
import com.obranix.yet.ui.activity.myself.activity.withdraw.ScheduProgressActivity;
import com.obranix.yet.ui.activity.regist.activity.AgreementActivity;
import com.obranix.yet.ui.activity.regist.activity.wx.WxOldUserActivity;
import com.obranix.yet.ui.fragment.myself.fragment.MyselfFragment;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.base64.Base64Utils;

import java.text.DecimalFormat;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:提现功能
 */
public class EmbodyActivity extends BaseActivity implements CustomDialog.DepositListener {

    private static final int WX_BIND_LOGIN_SUCESS = 521;
    private static final int WX_BIND_LOGIN_FAIL = 528;
    private boolean isChecked;

    @BindView(R.id.alipay_iv)
    ImageView mAlipayIv;

    @BindView(R.id.wx_iv)
    ImageView mWxIv;
    @BindView(R.id.ways_tv)
    TextView mWaysTv;
    @BindView(R.id.account_et)
    EditText mAccountEt;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.des_tv)
    TextView mDesTv;
    @BindView(R.id.em_agreeTv)
    TextView mEmAgreeTv;
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.okTv)
    TextView mOkTv;
    @BindView(R.id.money_et)
    EditText mMoneyEt;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.veri_tv)
    TextView mVeriTv;
    @BindView(R.id.agree_ra)
    ImageView mAgreeRa;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.imgtxt)
    ImageView mImgtxtIv;
    @BindView(R.id.fail_tv)
    TextView mFailValiTv;
    @BindView(R.id.img_txt_et)
    EditText mImgTxtEt;

    @BindView(R.id.alipay_account_ll)
    LinearLayout mAlipayAccountLl;
    @BindView(R.id.user_ll)
    LinearLayout mAlipayUserLl;
    @BindView(R.id.alipay_view)
    View mAlipayView;
    @BindView(R.id.user_view)
    View mUserView;

    @BindView(R.id.alipay_rl)
    RelativeLayout mAlipayRl;
    @BindView(R.id.wx_rl)
    RelativeLayout mWxRl;

    @BindView(R.id.emLl)
    LinearLayout mEmLl;
    @BindView(R.id.agree_rl)
    RelativeLayout mAgreeRl;
    @BindView(R.id.code_ll)
    RelativeLayout mCodeLl;
    @BindView(R.id.img_text_Ll)
    RelativeLayout mImgTextLl;
    @BindView(R.id.proto_rl)
    RelativeLayout mProtoRl;

    private boolean isAlaipay = false;
    private boolean isWxCkeck;
    /**
     * Withdrawal route sent as cashWithdrawalType: 0 means none chosen, 1 wx, 2 alipay. confirm
     * refuses to send while it is 0.
     */
    private int WithdType = 0;
    /**
     * Amount text captured when okTv is tapped. confirm parses this copy, not the field's current
     * text, so edits made while the dialog is open are not used.
     */
    private String mMoneyStr;

    /**用户提现协议是否勾选 1:勾选    0：未勾选
     */
    private int isReaded;


    /**
     * Codes posted by the network callbacks and matched in handleUIMessage. They must differ from
     * each other and from 3, the code every onError posts, or a result would be handled as the
     * wrong event.
     */
    private static final int GET_MONEY_SUCESS = 0x40;
    private static final int GET_MONEY_FAIL = 0x41;
    private final int GET_CODE_SUCESS = 0x120;
    private final int GET_CODE_FAIL = 0x121;
    private static final int GET_ValidateCode_FSW_SUCESS = 0x122;
    private static final int GET_ValidateCode_FSW_FAIL = 0x123;
    private static final int MESSAGE_FINDPSW = 0x6d;
    /**
     * Share key under which the id returned by a successful withdrawal is saved just before
     * ScheduProgressActivity is opened.
     */
    public static final String MWaterID = "mWaterId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_embody);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);

        // Titles are set first, then the first image captcha is requested so it can load while the
        // user fills in the form.
        setDatas();
        //获取图文验证码
        getValidateCode();
        // wx is preselected: WithdType is 1 and its icon shows selected, while isWxCkeck itself
        // stays false.
        WithdType = 1;
        mWxIv.setBackground(getResources().getDrawable(R.mipmap.btn_selected));
    }


    /**
     * secCount counts elapsed countdown ticks. TIME_LIMIT is the countdown length in ticks, and
     * each tick is one second after the first.
     */
    private int secCount = 0;
    private final int TIME_LIMIT = 30;



    /**
     * Drives the SMS code countdown on the main thread. Each MESSAGE_FINDPSW advances one tick,
     * then either queues the next tick or ends the countdown. Trace: tick 1 shows "29s", and at
     * tick 30 the text briefly becomes "0s" before being replaced by the button label.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_FINDPSW:
                    handleResult();
                    break;
            }

            // The check runs after the tick is counted, so the countdown ends on the tick where
            // secCount reaches 30.
            if (TIME_LIMIT - secCount == 0) {
                handler.removeMessages(MESSAGE_FINDPSW);
                mVeriTv.setText("获取验证码");
                mVeriTv.setFocusable(true);
                mVeriTv.setClickable(true);

                // Resetting to 0 lets the next tap start again from "29s".
                secCount = 0;
            } else {
                mVeriTv.setFocusable(false);
                mVeriTv.setClickable(false);
                // Each tick schedules the next one a second later, and the button stays disabled
                // until the limit is reached.
                handler.sendEmptyMessageDelayed(MESSAGE_FINDPSW, 1000);
            }

            return true;
        }
    });

    /**
     * Advances one tick and shows the seconds left. For example, secCount going from 4 to 5 shows
     * "25s".
     */
    private void handleResult() {
        secCount++;
        mVeriTv.setText((TIME_LIMIT - secCount) + "s");
    }

    /**
     * Handles each network result by its message code. Code 3 from onError, and any other unlisted
     * code, falls to default and changes nothing on screen.
     */
    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {

            case GET_MONEY_SUCESS:
                handleResult((RDepositBean) msg.obj);
                break;
            case GET_MONEY_FAIL:
                ToastUtil.showHint(EmbodyActivity.this, "提现失败/金额不足");
                break;

            case GET_ValidateCode_FSW_SUCESS:
                mFailValiTv.setVisibility(View.GONE);
                //获取图文验证码成功后，显示
                handleRes((RValidateCodeBean) msg.obj);
                break;

            case GET_ValidateCode_FSW_FAIL:
                // Shows the failure text and makes it a retry button that requests a new captcha.
                mFailValiTv.setVisibility(View.VISIBLE);
                //图文验证码获取失败,显示提示,单击重新获取
                mFailValiTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getValidateCode();
                    }
                });
                break;

            case GET_CODE_SUCESS:
                ToastUtil.showHint(this, "获取验证码成功");

                break;
            case GET_CODE_FAIL:
                ToastUtil.showHint(EmbodyActivity.this, "获取验证码失败");

                break;

            //绑定微信的状态码
            case WX_BIND_LOGIN_SUCESS:
                ToastUtil.showHint(this, "未绑定微信,请使用支付宝提现/先绑定微信");

                break;

            case WX_BIND_LOGIN_FAIL:
                ToastUtil.showHint(this, "已经绑定微信,可直接提现");

                break;
            default:
                break;
        }
    }

    /**
     * Only a non-null data id leads anywhere: it is saved under MWaterID, then the progress screen
     * opens. A null id leaves the user on this screen with no message.
     */
    private void handleResult(RDepositBean obj) {
        Intent intent = new Intent(this, ScheduProgressActivity.class);
        if (obj.getData() != null) {
            //save water id
            Share.saveInt(MWaterID, obj.getData(), YIApplication.getInstance());
            //jump to progress activity
            startActivity(intent);
        }
    }

    /**
     * The captcha arrives as a base64 string in data and is decoded into the image view.
     */
    private void handleRes(RValidateCodeBean obj) {
        Bitmap bitmap = Base64Utils.stringtoBitmap(obj.getData());
        mImgtxtIv.setImageBitmap(bitmap);
    }


    private void setDatas() {
        mTitleTv.setText("提现");
        mDesTv.setText("<<示例商城用户提现协议>>");
    }

    /**
     * Routes every tap on the bound views: submit, SMS code, the two route rows, captcha refresh,
     * agreement tick and agreement link.
     */
    @OnClick({R.id.back_Ll, R.id.okTv, R.id.veri_tv, R.id.alipay_rl, R.id.wx_rl, R.id.imgtxt, R.id.agree_rl, R.id.des_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            case R.id.okTv:
                // Checks run in this order: empty amount, then agreement not ticked, then below
                // the minimum. Only the first failing check shows a toast.
                mMoneyStr = mMoneyEt.getText().toString().trim();

                if (!TextUtils.isEmpty(mMoneyStr)) {
                    //判断 isChecked 用户是否勾选协议
                    if (isChecked) {
                        double mMoney;
                        try {
                            // Text such as "." or "1.2.3" throws, falls back to 0 and is then
                            // caught by the minimum check.
                            mMoney = Double.valueOf(mMoneyStr);
                        } catch (NumberFormatException e) {
                            //只输入小数点等非法金额时按0元处理
                            mMoney = 0;
                        }
                        // 5 is the minimum: "4.99" stops here with a toast, while "5" opens the
                        // confirm dialog.
                        if (mMoney < 5) {
                            ToastUtil.showHint(EmbodyActivity.this, "提现金额不能少于5元");
                        } else {
                            showDepositDialog();
                        }
                    } else {
                        //请先勾选提现协议;
                        ToastUtil.showHint(EmbodyActivity.this, "请先勾选提现协议");
                    }
                } else {
                    ToastUtil.showHint(EmbodyActivity.this, "提现金额不能为空");
                }
                break;
            case R.id.veri_tv:
                // Only the captcha text is trimmed; the phone is sent exactly as typed.
                String mPhone = mPhoneEt.getText().toString();
                String mImgtxt = mImgTxtEt.getText().toString().trim();
                if (!TextUtils.isEmpty(mPhone)) {
                    if (!TextUtils.isEmpty(mImgtxt)) {
                        toCodeRegist(mPhone, mImgtxt);
                        // The countdown starts 500 ms after the request is sent, whatever the
                        // request's outcome. Its first tick shows "29s".
                        handler.sendEmptyMessageDelayed(MESSAGE_FINDPSW, 500);
                    } else {
                        ToastUtil.showHint(EmbodyActivity.this, "图文验证码不能为空");
                    }
                } else {
                    ToastUtil.showHint(EmbodyActivity.this, "手机号码不能为空");
                }

                break;

            case R.id.alipay_rl:
                // Tapping alipay toggles it: selecting it clears wx and shows the account and name
                // rows, and tapping again leaves WithdType at 0 with both unselected.
                isAlaipay = !isAlaipay;
                isWxCkeck = false;
                WithdType = isAlaipay ? 2 : 0;
                mAlipayAccountLl.setVisibility(isAlaipay ? View.VISIBLE : View.GONE);
                mAlipayUserLl.setVisibility(isAlaipay ? View.VISIBLE : View.GONE);
                mAlipayView.setVisibility(isAlaipay ? View.VISIBLE : View.GONE);
                mUserView.setVisibility(isAlaipay ? View.VISIBLE : View.GONE);
                mWxIv.setBackground(getResources().getDrawable(R.mipmap.btn_unselected));
                mAlipayIv.setBackground(isAlaipay ? getResources().getDrawable(R.mipmap.btn_selected) : getResources().getDrawable(R.mipmap.btn_unselected));
                break;

            case R.id.wx_rl:
                // Mirror of the alipay row: it hides the alipay inputs and clears alipay. A second
                // tap leaves no route chosen.
                isWxCkeck = !isWxCkeck;
                isAlaipay = false;
                WithdType = isWxCkeck ? 1 : 0;

                mAlipayAccountLl.setVisibility(View.GONE);
                mAlipayUserLl.setVisibility(View.GONE);
                mAlipayView.setVisibility(View.GONE);
                mUserView.setVisibility(View.GONE);
                mAlipayIv.setBackground(getResources().getDrawable(R.mipmap.btn_unselected));
                mWxIv.setBackground(isWxCkeck ? getResources().getDrawable(R.mipmap.btn_selected) : getResources().getDrawable(R.mipmap.btn_unselected));

                break;

            case R.id.imgtxt:
                //刷新图文验证码
                getValidateCode();

                break;

            case R.id.agree_rl:
                //是否勾选用户提现协议 1、勾选 ，0 未勾选
                isChecked = !isChecked;
                mAgreeRa.setBackgroundResource(isChecked ? R.mipmap.ra_sel : R.mipmap.ra_nor);

                // isReaded holds the 1/0 form of the agreement tick.
                isReaded = !isChecked ? 0 : 1;
                break;

            case R.id.des_tv:
                //跳转到提现协议
                ActivityUtil.start(this, AgreementActivity.class, false);
                break;
            default:

                break;
        }
    }

    /**
     * Requests an SMS code for the phone, sending the captcha text as randCode. Status 1 posts
     * success, and any other status posts failure.
     */
    private void toCodeRegist(String phone, String randCode) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("phone", phone);
        paramsMaps.put("randCode", randCode);
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/getAuthCode", new HttpResponse<RAuthCodeRegistBean>(RAuthCodeRegistBean.class) {
            @Override
            public void onSuccess(RAuthCodeRegistBean bean) {
                if (bean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_CODE_SUCESS, bean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_CODE_FAIL, bean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                // Network errors post code 3, which handleUIMessage does not match.
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }


    //提现请求接口
    private void sendwithdraw(String money, String mName, String mAccount) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        // The saved login token is sent with every withdrawal request.
        paramsMaps.put("token", Share.getString("token_cache", YIApplication.getInstance()));
        JSONObject outObject = new JSONObject();

        try {
            // If a put throws, the stack trace is printed and the partly filled object is still
            // sent.
            outObject.put("amount", Double.valueOf(money));
            outObject.put("cashWithdrawalType", WithdType);

            // Only the alipay route carries the account (as deposit) and the payee name (as
            // txName). The wx route sends just the amount and type.
            if (WithdType == 2) {
                outObject.put("deposit", mAccount);
                outObject.put("txName", mName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        paramsMaps.put("userGetMoneyRecordVO", outObject);

        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/createUserGetMoneyRecord", new HttpResponse<RDepositBean>(RDepositBean.class) {
            @Override
            public void onSuccess(RDepositBean bean) {
                // Only statuses 1 and 0 post a message; any other status is dropped silently.
                if (bean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_MONEY_SUCESS, bean).sendToTarget();
                } else if (bean.getStatus() == 0) {
                    mHandler.obtainMessage(GET_MONEY_FAIL, bean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }


    //提现弹窗
    private void showDepositDialog() {
        // This static flag is cleared before the dialog opens.
        MyselfFragment.UPLOADER_HEADER = false;
        CustomDialog mContactDialog = new CustomDialog(this);
        // The dialog is built with a width factor of 0.8, a wrap-content height and the deposit
        // layout.
        mContactDialog.initView(this, 0.8, WindowManager.LayoutParams.WRAP_CONTENT, R.layout.item_dialog_deposit);
        // Registering this activity routes the dialog's buttons to confirm and cancel below.
        mContactDialog.setOnDepositListenerClickListener(this);
        mContactDialog.show();
    }

    // 获取失败，重新获取 （正常获取）
    private void getValidateCode() {
        // The captcha request carries no parameters. Status 1 posts the image, and any other
        // status shows the retry text.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/getValidateCodeBybase", new HttpResponse<RValidateCodeBean>(RValidateCodeBean.class) {
            @Override
            public void onSuccess(RValidateCodeBean bean) {
                if (bean.getStatus() == 1) {
                    //图文验证码获取成功
                    mHandler.obtainMessage(GET_ValidateCode_FSW_SUCESS, bean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_ValidateCode_FSW_FAIL, bean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }


    //提现弹窗接口回调
    @Override
    public void confirm() {

        //设置保留两位小数
        DecimalFormat myformat = new DecimalFormat("0.00");
        // Rounds to two decimals, so "5.5" becomes "5.50". sendwithdraw parses that back into a
        // double for the JSON body.
        String money = myformat.format(Double.valueOf(mMoneyStr));
        String mName = mNameEt.getText().toString().trim();
        String mAccount = mAccountEt.getText().toString().trim();

        // The route decides the checks: no route gives a toast, wx needs the saved binding flag,
        // and alipay needs both name and account.
        if (WithdType == 0) {
            //请选择提现的类型
            ToastUtil.showHint(EmbodyActivity.this, "请选择提现的类型");

        } else if (WithdType == 1) {
            Logger.i("mBindWxPhone=", ",微信和手机号码成功绑定的状态码:" + Share.getInt(WxOldUserActivity.mOpenId2Phone, YIApplication.getInstance()));
            // Binding flag read from Share under WxOldUserActivity.mOpenId2Phone.
            int isEmbody = Share.getInt(WxOldUserActivity.mOpenId2Phone, YIApplication.getInstance());
            // Only 0 and 1 are handled; any other stored value sends nothing and shows nothing.
            if (isEmbody == 0) {
                //未绑定微信,请使用支付宝提现/先绑定微信
                ToastUtil.showHint(EmbodyActivity.this, "未绑定微信,请使用支付宝提现/先绑定微信");

            } else if (isEmbody == 1) {
                sendwithdraw(money, mName, mAccount);

            }
        } else if (WithdType == 2) {

            //提现至支付宝 ,输入姓名和支付宝账号
            if (!TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mAccount)) {
                sendwithdraw(money, mName, mAccount);
            } else {
                ToastUtil.showHint(EmbodyActivity.this, "请填写支付宝账号/姓名");
            }

        }
    }

    /**
     * Cancelling sends nothing and leaves the form as filled in.
     */
    @Override
    public void cancel() {

    }


}
