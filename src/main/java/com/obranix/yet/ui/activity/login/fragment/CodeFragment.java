/*
 * Runs the phone-and-SMS-code login screen hosted by LoginActivity. On start it fills in the last
 * saved phone number, attaches a watcher that enables the code button only for 11 characters, and
 * fetches an image captcha. Tapping the code button sends the phone number and captcha text, then
 * starts a 60-step countdown on the local handler; the login button sends the phone number and
 * code. Every request callback posts a result code through mHandler, and handleUIMessage switches
 * on that code to update views or navigate away. The countdown state in secCount is shared by the
 * handler, the request-failure branch and onPause.
 */
package com.obranix.yet.ui.activity.login.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.login.RAuthCodeBean;
import com.obranix.yet.api.login.RLoginBean;
import com.obranix.yet.api.main.RScanCodeBean;
import com.obranix.yet.api.regist.RValidateCodeBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.fragment.BaseFragment;
import com.obranix.yet.ui.activity.forgetpsw.activity.ForgetPswActivity;
import com.obranix.yet.ui.activity.home.activty.ZxingScanViewActivity;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.ui.activity.regist.activity.RegistActivity;
import com.obranix.yet.ui.activity.shop.activity.CartActivity;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.dialogUtil.ProgressDialogUtil;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.EditChangedListener;
import com.obranix.yet.widget.base64.Base64Utils;
import com.obranix.yet.wxapi.WXEntryActivity;

import java.util.LinkedHashMap;
import java.util.Timer;

/**
 * The LoginActivity constructor below is not the default constructor, which lint's ValidFragment
 * check flags; onAttach sets mAct whichever constructor was used.
 */
@SuppressLint("ValidFragment")
public class CodeFragment extends BaseFragment {

    /**
     * Assigned in onAttach by casting the host context, so any host other than LoginActivity
     * throws ClassCastException there.
     */
    private LoginActivity mAct;

    private static final String CODE_PHONE = "code_phone";
    /**
     * MESSAGE_CODE goes only to the local countdown handler; the other codes are posted to
     * mHandler by the request callbacks.
     */
    private static final int MESSAGE_CODE = 1;
    private static final int GET_CODE_SUCESS = 34;
    private static final int GET_CODE_FAIL = 35;
    private static final int LOGIN_SUCESS = 36;
    private static final int LOGIN_FAIL = 37;
    private static final int SCAN_PUTIN_LOGIN_TO_SUCESS = 288;
    private static final int SCAN_PUTIN_LOGIN_TO_FAIL = 289;
    private static final int GET_ValidateCode_INFO_SUCESS = 291;
    private static final int GET_ValidateCode_INFO_FAIL = 292;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.codeTv)
    TextView mCodeTv;
    @BindView(R.id.psw_et)
    EditText mPswEt;
    @BindView(R.id.forgetpsw_tv)
    TextView mForgetpswTv;
    @BindView(R.id.regist_tv)
    TextView mRegistTv;
    @BindView(R.id.loginTv)
    TextView mLoginTv;
    @BindView(R.id.imgTxt_et)
    EditText mImgTxtEt;
    @BindView(R.id.imgtxt)
    ImageView mImgtxtIv;
    @BindView(R.id.fail_tv)
    TextView mFailValiTv;
    /**
     * Takes the message text of a successful auth-code response.
     */
    private String mCode;
    /**
     * Countdown ticks so far; the button shows TIME_LIMIT - secCount, e.g. 15 ticks gives "45s",
     * and 60 ticks ends the countdown.
     */
    private int secCount = 0;
    private final int TIME_LIMIT = 60;
    private Timer timer;


    public CodeFragment() {
    }

    @Override
    protected void handleUIMessage(Message msg) {
        // Runs before the switch, so the login progress dialog closes on every result code that
        // arrives here.
        ProgressDialogUtil.dismiss();
        switch (msg.what) {
            case GET_CODE_SUCESS:
                ToastUtil.showHint(mAct, "获取验证码成功");
                handleResultCode((RAuthCodeBean) msg.obj);
                break;
            case GET_CODE_FAIL:
                // Stops the countdown and resets the button so the user can ask for a code again
                // straight away, instead of waiting out the 60 seconds.
                if (handler != null) {
                    mCodeTv.setText("获取验证码");
                    mCodeTv.setFocusable(true);
                    mCodeTv.setClickable(true);
                    secCount = 0;
                    handler.removeMessages(MESSAGE_CODE);
                }
                RAuthCodeBean mBean = (RAuthCodeBean) msg.obj;
                ToastUtil.showHint(mAct, mBean.getMessage());
                break;
            case LOGIN_SUCESS:
                // Sets LoginActivity's static flag to 1 before this screen and its activity are
                // left.
                LoginActivity.SUCESS = 1;
                handleResultCode((RLoginBean) msg.obj);
                mAct.finish();
                break;
            case LOGIN_FAIL:
                ToastUtil.showHint(mAct, "登录失败,未注册/验证码错误");
                break;
            case GET_ValidateCode_INFO_SUCESS:
                mFailValiTv.setVisibility(View.GONE);
                // The response data is a Base64 string that is decoded into the captcha image.
                handleRes((RValidateCodeBean) msg.obj);
                break;
            case GET_ValidateCode_INFO_FAIL:
                mFailValiTv.setVisibility(View.VISIBLE);
                // When the captcha fails to load, the failure text is shown and tapping it fetches
                // the captcha again.
                mFailValiTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getValidateCode();
                    }
                });
                break;
        }
    }

    private void handleRes(RValidateCodeBean obj) {
        Bitmap bitmap = Base64Utils.stringtoBitmap(obj.getData());
        mImgtxtIv.setImageBitmap(bitmap);
    }

    /**
     * Order matters here: the cart flag is set, Main2Activity opens only when not entered from the
     * cart, the activity finishes, and the scan request goes out only when the scan flag is 1.
     */
    private void handleResultCode(RLoginBean mCodeBean) {
        WXEntryActivity.isCartBack = true;
        if (!CartActivity.isCartGoIn) {
            ActivityUtil.start(mAct, Main2Activity.class, false);
        }
        mAct.finish();
        if (ZxingScanViewActivity.mScanFlag == 1) {
            scanPuInRequest();
        }
    }

    /**
     * Chosen over the RLoginBean overload by the static type of the cast in handleUIMessage.
     */
    private void handleResultCode(RAuthCodeBean bean) {
        mCode = bean.getMessage();
    }

    private void scanPuInRequest() {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        // toCodeLogin saves token_cache before it posts LOGIN_SUCESS, so this request reads the
        // new token.
        paramsMaps.put("token", Share.getString("token_cache", YIApplication.getInstance()));
        paramsMaps.put("cid", Share.getString("cid_cache", YIApplication.getInstance()));
        HttpUtil.getInstance(mAct).doPost("https://www.shop.example/shop/scanCodePutIn", new HttpResponse<RScanCodeBean>(RScanCodeBean.class) {
            @Override
            public void onSuccess(RScanCodeBean rRScanCodeBean) {
                if (rRScanCodeBean.getStatus() == 1) {
                    mHandler.obtainMessage(SCAN_PUTIN_LOGIN_TO_SUCESS, rRScanCodeBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(SCAN_PUTIN_LOGIN_TO_FAIL, rRScanCodeBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                // All three requests in this class report network errors with the same
                // REQUEST_LOGIN_OVERTIME code.
                mHandler.obtainMessage(REQUEST_LOGIN_OVERTIME).sendToTarget();
            }
        }, paramsMaps);
    }


    private void handleResult() {
        secCount++;
        mCodeTv.setText(TIME_LIMIT - secCount + "s");
    }

    // Counts down once per second until the code button can be used again
    private Handler handler = new Handler(new Handler.Callback() {
        // Each tick schedules the next one. Once remaining time reaches zero, the next tick is not
        // scheduled and the button becomes usable again.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_CODE:
                    handleResult();
                    break;
            }
            // The check runs after every message. For example, at tick 60 the expression 60 - 60
            // == 0 resets the text and clears secCount.
            if (TIME_LIMIT - secCount == 0) {
                handler.removeMessages(MESSAGE_CODE);
                mCodeTv.setText("获取验证码");
                mCodeTv.setFocusable(true);
                mCodeTv.setClickable(true);
                secCount = 0;
            } else {
                mCodeTv.setFocusable(false);
                mCodeTv.setClickable(false);
                // Keeps the button disabled while counting, so another tap cannot start a second
                // chain of ticks after the first one.
                handler.sendEmptyMessageDelayed(MESSAGE_CODE, 1000);
            }
            return true;
        }
    });

    public CodeFragment(LoginActivity activity) {
        mAct = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mAct = (LoginActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_code;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // toCodeLogin stores the phone number on success and an empty string on failure, so this
        // prefill is either the last successful number or empty.
        String mPhone = Share.getString(CODE_PHONE, YIApplication.getInstance());
        mPhoneEt.setText("" + mPhone);
        setCodeBg();
        // Setting the text again after setCodeBg has attached the watcher triggers
        // afterTextChanged, which sets the button background for the stored number.
        mPhoneEt.setText(mPhone);
        if (mPhone.length() == 11) {
            mCodeTv.setClickable(true);
            mCodeTv.setFocusable(true);
        } else {
            mCodeTv.setClickable(false);
            mCodeTv.setFocusable(false);
        }
        setDatas();
        // Loads the captcha as soon as the screen is created, because a code cannot be requested
        // without the captcha text.
        getValidateCode();
    }

    private void setDatas() {
        mPhoneEt.setText(Share.getString(CODE_PHONE, YIApplication.getInstance()));
    }

    private void getValidateCode() {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        HttpUtil.getInstance(mAct).doPost("https://www.shop.example/shop/getValidateCodeBybase", new HttpResponse<RValidateCodeBean>(RValidateCodeBean.class) {
            @Override
            public void onSuccess(RValidateCodeBean rRValidateCodeBean) {
                if (rRValidateCodeBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_ValidateCode_INFO_SUCESS, rRValidateCodeBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_ValidateCode_INFO_FAIL, rRValidateCodeBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(REQUEST_LOGIN_OVERTIME).sendToTarget();
            }
        }, paramsMaps);
    }


    private void setCodeBg() {
        mPhoneEt.addTextChangedListener(new EditChangedListener(1) {
            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, not whether the characters are digits.
                if (mPhoneEt.getText().length() == 11) {
                    mCodeTv.setBackgroundResource(R.mipmap.btn_ver);
                    mCodeTv.setFocusable(true);
                    mCodeTv.setClickable(true);
                } else {
                    mCodeTv.setFocusable(false);
                    mCodeTv.setClickable(false);
                    mCodeTv.setBackgroundResource(R.mipmap.btn_verif_nor);
                }
            }
        });
    }

    @OnClick({R.id.forgetpsw_tv, R.id.codeTv, R.id.regist_tv, R.id.loginTv, R.id.imgtxt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgetpsw_tv:
                ActivityUtil.start(mAct, ForgetPswActivity.class, false);
                break;
            case R.id.codeTv:
                // The captcha text must be non-empty before any request is sent.
                if (mPhoneEt.getText().toString().length() == 11) {
                    String mImgTxt = mImgTxtEt.getText().toString().trim();
                    if (TextUtils.isEmpty(mImgTxt)) {
                        ToastUtil.showHint(mAct, "图文验证码不能为空");
                        return;
                    }
                    sendReqCode(mPhoneEt.getText().toString(), mImgTxt);
                    // The countdown starts 500 ms after the request is sent, without waiting for
                    // the reply; the GET_CODE_FAIL case cancels it.
                    handler.sendEmptyMessageDelayed(MESSAGE_CODE, 500);
                } else {
                    ToastUtil.showHint(mAct, "手机号码不全");
                }
                break;
            case R.id.regist_tv:
                // Cleared before opening registration, so RegistActivity sees a non-WeChat
                // registration.
                LoginActivity.isWxRegist = false;
                ActivityUtil.start(mAct, RegistActivity.class, false);
                break;
            case R.id.loginTv:
                String mPhone = mPhoneEt.getText().toString().trim();

                // The password field holds the SMS code on this screen and is sent as authcode.
                // Both fields are checked only for emptiness.
                if (TextUtils.isEmpty((mPhone)) || TextUtils.isEmpty(mPswEt.getText().toString())) {
                    ToastUtil.showHint(mAct, "手机号码或者验证码不能为空");
                    return;
                }
                // handleUIMessage dismisses this dialog when a result code arrives.
                ProgressDialogUtil.showProgressDialog(mAct, "登录中...");
                toCodeLogin(mPhone, mPswEt.getText().toString());
                break;
            case R.id.imgtxt:
                // Tapping the captcha image fetches a new one.
                getValidateCode();
                break;
        }
    }

    private void toCodeLogin(final String phone, String code) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("phone", phone);
        paramsMaps.put("authcode", code);
        HttpUtil.getInstance(mAct).doPost("https://www.shop.example/shop/phoneLogin", new HttpResponse<RLoginBean>(RLoginBean.class) {
            @Override
            public void onSuccess(RLoginBean rLogin) {
                if (rLogin.getStatus() == 1) {
                    // The token and phone number are saved before LOGIN_SUCESS is posted, so the
                    // handler code that runs on success can read them.
                    Share.saveString("token_cache", rLogin.getData().getToken(), YIApplication.getInstance());
                    Share.saveString(CODE_PHONE, phone, YIApplication.getInstance());
                    mHandler.obtainMessage(LOGIN_SUCESS, rLogin).sendToTarget();
                } else {
                    ProgressDialogUtil.dismiss();
                    // Clearing the saved phone number on failure means the next visit opens with
                    // an empty phone field.
                    Share.saveString(CODE_PHONE, "", YIApplication.getInstance());
                    mHandler.obtainMessage(LOGIN_FAIL, rLogin).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(REQUEST_LOGIN_OVERTIME).sendToTarget();
            }
        }, paramsMaps);
    }

    private void sendReqCode(final String phone, String mImgtxt) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("phone", phone);
        // The captcha text the user typed is sent as randCode along with the phone number.
        paramsMaps.put("randCode", mImgtxt);
        HttpUtil.getInstance(mAct).doPost("https://www.shop.example/shop/getAuthCode", new HttpResponse<RAuthCodeBean>(RAuthCodeBean.class) {
            @Override
            public void onSuccess(RAuthCodeBean rAuthCodeBean) {
                if (rAuthCodeBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_CODE_SUCESS, rAuthCodeBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_CODE_FAIL, rAuthCodeBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(REQUEST_LOGIN_OVERTIME).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * Resets any countdown in progress, so on return the button shows its label and is enabled
     * only if the phone field still has 11 characters.
     */
    @Override
    public void onPause() {
        if (handler != null) {
            secCount = 0;
            mCodeTv.setText("获取验证码");
            if (mPhoneEt.getText().length() == 11) {
                mCodeTv.setFocusable(true);
                mCodeTv.setClickable(true);
                mCodeTv.setBackgroundResource(R.mipmap.btn_ver);
            } else {
                mCodeTv.setFocusable(false);
                mCodeTv.setClickable(false);
                mCodeTv.setBackgroundResource(R.mipmap.btn_verif_nor);
            }
            handler.removeMessages(MESSAGE_CODE);
        }
        super.onPause();
    }

}
