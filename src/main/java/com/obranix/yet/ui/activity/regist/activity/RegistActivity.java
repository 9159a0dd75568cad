/*
 * Drives a phone registration form: it loads an image captcha on start, checks a typed phone
 * number with the server once it has 11 characters, asks for an SMS code for that phone and
 * captcha text, and finally checks phone and SMS code before opening DetailsActivity with the
 * collected data. Each request is a POST through HttpUtil whose callback posts a message on
 * mHandler with one of the what codes below, and handleUIMessage switches on those codes to update
 * the views. A second Handler, handler, runs a 60-tick countdown on the SMS button by re-posting
 * MESSAGE_REGIST to itself once a second. onPause and a failed SMS request both cancel that
 * countdown and restore the button. The form fields, the agreement flag and the tick counter are
 * activity state shared by these steps.
 */
package com.obranix.yet.ui.activity.regist.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.login.RAuthCodeRegistBean;
import com.obranix.yet.api.regist.RRegistBean;
import com.obranix.yet.api.regist.RValidateCodeBean;
import com.obranix.yet.api.regist.RVerifyBean;
import com.obranix.yet.api.regist.VerifyBean;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.encrypsw.EncryUtil;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.EditChangedListener;
import com.obranix.yet.widget.base64.Base64Utils;

import java.util.LinkedHashMap;

/**
 * 注册界面
 */
public class RegistActivity extends BaseActivity {
    /**
     * What codes posted by the HTTP callbacks and switched on in handleUIMessage; MESSAGE_REGIST
     * alone belongs to the countdown handler instead.
     */
    private static final int GET_CODE_SUCESS = 34;
    private static final int GET_CODE_FAIL = 35;
    private static final int MESSAGE_REGIST = 101;
    private static final int GET_VERIFY_SUCESS = 36;
    private static final int GET_VERIFY_FAIL = 37;
    private static final int VERIFY_PHONE_SUCESS = 51;
    private static final int VERIFY_PHONE_FAIL = 52;
    private static final int VERIFY_PHONE_EXCEPTION = 69;
    /**
     * Bundle key under which the filled RRegistBean is handed to DetailsActivity.
     */
    public static final String SER_KEY = "use_info";
    private static final int GET_ValidateCode_SUCESS=70;
    private static final int GET_ValidateCode_FAIL=71;
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.user_et)
    EditText mUserEt;
    @BindView(R.id.phone_ll)
    LinearLayout mPhoneLl;
    @BindView(R.id.psw_et)
    EditText mPswEt;
    @BindView(R.id.psw_ll)
    LinearLayout mPswLl;
    @BindView(R.id.veripsw_et)
    EditText mVeripswEt;
    @BindView(R.id.veripsw_ll)
    LinearLayout mVeripswLl;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.img_text_et)
    EditText mImgTextEt;
    @BindView(R.id.veri_tv)
    TextView mVeriTv;
    @BindView(R.id.code_ll)
    RelativeLayout mCodeLl;
    @BindView(R.id.agree_ra)
    ImageView mAgreeRa;
    @BindView(R.id.imgtxt)
    ImageView mImgtxtIv;
    @BindView(R.id.des_tv)
    TextView mDesTv;
    @BindView(R.id.auth_ll)
    LinearLayout mAuthLl;
    @BindView(R.id.next_tv)
    TextView mNextTv;
    @BindView(R.id.center_tv)
    TextView mCenterTv;
    @BindView(R.id.registedTv)
    TextView mRegistedTv;
    @BindView(R.id.clickTv)
    TextView mClickTv;
    @BindView(R.id.fail_tv)
    TextView mFailValiTv;
    private boolean isChecked = false;//是否勾选数同意选择框 ,默认不同意
    /**
     * Set from the message of a successful SMS code response in handleResultCode; the next_tv
     * branch declares its own local of the same name and reads mCodeEt.
     */
    private String mCode;
    /**
     * Built in the next_tv branch just before verifyUser is called, and read by handleResultVerify
     * when that request succeeds.
     */
    private RRegistBean mUserInfo;
    private int isReaded;
    /**
     * Countdown length in ticks; each tick is one MESSAGE_REGIST message, spaced 1000 ms apart
     * after the first.
     */
    private final int TIME_LIMIT = 60;
    /**
     * Ticks elapsed in the current countdown; reset to 0 when it ends, when the SMS request fails,
     * and in onPause.
     */
    private int secCount = 0;


    /**
     * One countdown tick, e.g. after the first tick secCount is 1 and the button shows "59s",
     * after the 59th it shows "1s".
     */
    private void handleResult() {
        secCount++;
        mVeriTv.setText((TIME_LIMIT - secCount) + "s");
    }

    /**
     * 验证码倒计时
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_REGIST:
                    handleResult();
                    break;
                default:
                    break;

            }
            // Checked after every message, so the tick that brings secCount to 60 ends the
            // countdown: it drops any pending tick, restores the button text and clickability, and
            // resets the counter for the next run.
            if (TIME_LIMIT - secCount == 0) {
                handler.removeMessages(MESSAGE_REGIST);
                mVeriTv.setText("获取验证码");
                mVeriTv.setFocusable(true);
                mVeriTv.setClickable(true);
                secCount = 0;
            } else {
                // Otherwise the button stays disabled and the next tick is queued one second
                // later, which keeps the loop going.
                mVeriTv.setFocusable(false);
                mVeriTv.setClickable(false);
                handler.sendEmptyMessageDelayed(MESSAGE_REGIST, 1000);
            }

            return true;
        }
    });

    /**
     * 重写
     *
     * @param msg
     */
    @Override
    protected void handleUIMessage(Message msg) {
        // Runs each server result on the what code chosen in the HTTP callbacks; msg.obj carries
        // the parsed response bean for the cases that read it.
        switch (msg.what) {
            case GET_CODE_SUCESS:
                ToastUtil.showHint(this, "获取验证码成功");
                handleResultCode((RAuthCodeRegistBean) msg.obj);
                break;
            // A failed SMS request cancels the countdown started by the veri_tv tap and restores
            // the button, so the user can retry at once.
            case GET_CODE_FAIL:
                if (handler != null) {
                    handler.removeMessages(MESSAGE_REGIST);
                    mVeriTv.setText( "获取验证码");
                    mVeriTv.setFocusable(true);
                    mVeriTv.setClickable(true);
                    secCount= 0;
                }
                RAuthCodeRegistBean mBean = (RAuthCodeRegistBean) msg.obj;
                ToastUtil.showHint(this, mBean.getMessage());

                break;
            case GET_VERIFY_SUCESS:
                handleResultVerify((RVerifyBean) msg.obj);
                break;
            case VERIFY_PHONE_SUCESS:
                handleResultPhone((VerifyBean) msg.obj);
                break;
            case VERIFY_PHONE_FAIL:
                ToastUtil.showHint(this, ((VerifyBean) msg.obj).getMessage());
                break;
            // Reached when verifyPhone answers with a status other than 1 or 2.
            case VERIFY_PHONE_EXCEPTION:
                ToastUtil.showHint(this, "异常");
                break;
            case GET_VERIFY_FAIL:
                ToastUtil.showHint(this, "验证码失效");
                break;
            // Hide the retry text and show the new captcha image.
            case GET_ValidateCode_SUCESS:
                mFailValiTv.setVisibility(View.GONE);
                handleRes((RValidateCodeBean) msg.obj);
                break;
            // Show the retry text and make a tap on it request a new captcha.
            case GET_ValidateCode_FAIL:
                mFailValiTv.setVisibility(View.VISIBLE);
                mFailValiTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getValidateCode();
                    }
                });
                break;

        }
    }

    /**
     * 获取到图文验证码
     * @param obj
     */
    private void handleRes(RValidateCodeBean obj) {
        // The captcha arrives as an encoded string in getData and is turned into a Bitmap by
        // Base64Utils before display.
        Bitmap bitmap=Base64Utils.stringtoBitmap(obj.getData());
        mImgtxtIv.setImageBitmap(bitmap);
    }

    /**
     * Status 1 and status 2 from verifyPhone both end in a toast of the server message; only the
     * what code differs.
     */
    private void handleResultPhone(VerifyBean mBean) {
        ToastUtil.showHint(this, mBean.getMessage());

    }

    //验证码验证通过,跳转界面
    private void handleResultVerify(RVerifyBean bean) {
        // The + "" turns a null message into the text "null" rather than passing null.
        ToastUtil.showHint(this, bean.getMessage() + "");
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, DetailsActivity.class);
        // mUserInfo carries the phone, processed passwords and code from the next_tv branch and
        // goes to DetailsActivity as a Serializable extra under SER_KEY.
        bundle.putSerializable(SER_KEY, mUserInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //注册获取验证码
    private void handleResultCode(RAuthCodeRegistBean bean) {
        // Keeps the response message in the field; the form check in onClick reads the code from
        // mCodeEt instead.
        mCode = bean.getMessage();
    }


    /**
     * 获取图文验证码
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView comes before the other steps so they find the form views; the first
        // captcha is requested last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        setData();
        //广播
        registerExitReceiver();

        //监听手机号是够注册过
        mUserEt.addTextChangedListener(new EditChangedListener(11) {
            @Override
            public void afterTextChanged(Editable s) {
                // Fires on each edit that leaves exactly 11 characters, so deleting one digit and
                // retyping it sends another verifyPhone request; shorter or longer input sends
                // none.
                if (mUserEt.getText().toString().length() == 11) {
                    toverifyPhone(mUserEt.getText().toString());
                }
            }
        });
        getValidateCode();

    }

    /**
     * 获取图文验证码
     */
    private void getValidateCode() {
        // The captcha request sends an empty parameter map; status 1 counts as success, any other
        // status shows the retry text.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        HttpUtil.getInstance(this).doPost("https://www.shop-demo.example/shop/getValidateCodeBybase", new HttpResponse<RValidateCodeBean>(RValidateCodeBean.class) {
            @Override
            public void onSuccess(RValidateCodeBean bean) {
                if (bean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_ValidateCode_SUCESS, bean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_ValidateCode_FAIL, bean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                // Transport errors post the plain what code 3 with no bean attached.
                mHandler.obtainMessage(3).sendToTarget();

            }
        }, paramsMaps);
    }

    private void setData() {
        mDesTv.setText("<<示例商城用户注册协议>>");
    }

    /**
     * One handler for eight click targets, told apart by view id; agree_rl has no field and is
     * bound for clicks only.
     */
    @OnClick({R.id.back_Ll, R.id.veri_tv, R.id.imgtxt, R.id.des_tv, R.id.agree_rl, R.id.next_tv, R.id.registedTv, R.id.clickTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree_rl:
                // Each tap flips the agreement flag and its icon; next_tv refuses to go on while
                // the flag is false.
                isChecked = !isChecked;
                mAgreeRa.setBackgroundResource(isChecked ? R.mipmap.ra_sel : R.mipmap.ra_nor);
                isReaded = isChecked ? 1 : 0;
                break;
            case R.id.back_Ll:
                finish();
                break;
            case R.id.veri_tv:
                // Phone and typed captcha text must both be non-empty; only then is the SMS code
                // requested and the countdown started 500 ms later, so "59s" appears half a second
                // after the tap.
                String phone = mUserEt.getText().toString().trim();
                String mImgText = mImgTextEt.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(mImgText)) {
                        //1.获取验证码
                        toCodeRegist(phone, mImgText);
                        //2.开启倒计时
                        handler.sendEmptyMessageDelayed(MESSAGE_REGIST, 500);
                    } else {
                        ToastUtil.showHint(this, "图文验证码不能为空");
                    }
                } else {
                    ToastUtil.showHint(this, "手机号码不能为空");
                }
                break;
            // Tapping the captcha image fetches a new one.
            case R.id.imgtxt:getValidateCode();break;
            case R.id.des_tv:
                //用户注册协议界面
                ActivityUtil.start(this, UserAgreementActivity.class,false);
                break;
            case R.id.next_tv:
                //查看用户填写的信息是否完整
                //手机号
                String mPhone = mUserEt.getText().toString().trim();

                //密码
                String mPsw = mPswEt.getText().toString().trim();

                //确认密码
                String mVeripsw = mVeripswEt.getText().toString().trim();

                // 短信验证码
                String mCode = mCodeEt.getText().toString().trim();

                // Passes only when phone, password, confirmation and SMS code are all non-empty
                // after trimming and the agreement is ticked; e.g. an empty SMS code or an
                // unticked box gives the incomplete-info toast before length or match are checked.
                if (TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mPsw) || !(!TextUtils.isEmpty(mVeripsw) & !TextUtils.isEmpty(mCode)) || !isChecked) {
                    ToastUtil.showHint(this, "填写的用户信息不全");
                } else if (mPsw.length() < 6) {
                    ToastUtil.showHint(this, "密码最少6位数");
                } else if (!mPsw.equals(mVeripsw)) {
                    ToastUtil.showHint(this, "两次输入的密码不一致");
                } else {
                    // Both passwords are stored after passing through EncryUtil.getEncodeByMD5,
                    // not as typed, while the SMS code is stored as typed; each press replaces any
                    // earlier bean.
                    mUserInfo = new RRegistBean();
                    mUserInfo.setPhone(mPhone);
                    mUserInfo.setPsw(EncryUtil.getEncodeByMD5(mPsw));
                    mUserInfo.setMpsw(EncryUtil.getEncodeByMD5(mVeripsw));
                    mUserInfo.setCode(mCode);
                    mUserInfo.setChecked(true);
                    //验证code
                    verifyUser(mPhone, mCodeEt.getText().toString().trim());//验证码验证通过,跳转界面
                }
                break;
            // Both login links start LoginActivity with the same arguments.
            case R.id.registedTv:
                //跳到登录
                ActivityUtil.start(this,LoginActivity.class,true);
                break;
            case R.id.clickTv:
                ActivityUtil.start(this,LoginActivity.class,true);
                break;
        }
    }

    //获取短信验证码
    private void toCodeRegist(String mPhone, String mImgText) {
        // Sends the phone and the captcha text as randCode; status 1 posts GET_CODE_SUCESS, any
        // other status GET_CODE_FAIL with the bean so its message can be shown.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("phone", mPhone);
        paramsMaps.put("randCode", mImgText);
        HttpUtil.getInstance(this).doPost("https://www.shop-demo.example/shop/getAuthCode", new HttpResponse<RAuthCodeRegistBean>(RAuthCodeRegistBean.class) {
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
                mHandler.obtainMessage(3).sendToTarget();

            }
        }, paramsMaps);
    }

    //查询手机号是否已经注册过
    private void toverifyPhone(String phone) {
        // Status 1 and 2 post the success and fail codes with the bean; any other status posts
        // VERIFY_PHONE_EXCEPTION.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("phone", phone);
        HttpUtil.getInstance(this).doPost("https://www.shop-demo.example/shop/verifyPhone", new HttpResponse<VerifyBean>(VerifyBean.class) {
            @Override
            public void onSuccess(VerifyBean bean) {
                if (bean.getStatus() == 1) {
                    mHandler.obtainMessage(VERIFY_PHONE_SUCESS, bean).sendToTarget();
                } else if (bean.getStatus() == 2) {
                    mHandler.obtainMessage(VERIFY_PHONE_FAIL, bean).sendToTarget();
                } else {
                    mHandler.obtainMessage(VERIFY_PHONE_EXCEPTION, bean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    //验证手机号和短信验证码
    private void verifyUser(String mPhone, String code) {
        // Sends the phone and the SMS code as authcode; only status 1 leads to handleResultVerify
        // and DetailsActivity, any other status gives the expired-code toast.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("phone", mPhone);
        paramsMaps.put("authcode", code);
        HttpUtil.getInstance(this).doPost("https://www.shop-demo.example/shop/verify", new HttpResponse<RVerifyBean>(RVerifyBean.class) {
            @Override
            public void onSuccess(RVerifyBean bean) {
                if (bean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_VERIFY_SUCESS, bean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_VERIFY_FAIL, bean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * 注册广播
     */
    private void registerExitReceiver() {
        // Listens for the exit_regist_action broadcast with exitReceiver; onDestroy unregisters
        // it, so the two calls must stay paired.
        IntentFilter exitFilter = new IntentFilter();
        exitFilter.addAction("com.obranix.exit_regist_action");
        registerReceiver(exitReceiver, exitFilter);
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exitReceiver != null) {
            unregisterReceiver(exitReceiver);
        }
    }

    @Override
    protected void onPause() {
        // Leaving the screen cancels a running countdown and resets the button, so on return it
        // shows "获取验证码" rather than a frozen count.
        super.onPause();
        if (handler != null) {
            secCount = 0;
            mVeriTv.setText("获取验证码");
            mVeriTv.setClickable(true);
            mVeriTv.setFocusable(true);
            handler.removeMessages(MESSAGE_REGIST);
        }
    }
}
