/*
 * Drives the first step of changing the login password: it shows the signed-in phone number, loads
 * a Base64 picture captcha, requests an SMS code once the captcha text is typed, and verifies that
 * code before opening AlterLoginPswActivity. Each server call is a POST through HttpUtil. Its
 * callback posts a what code and the response bean to the inherited mHandler, and handleUIMessage
 * switches on those codes to update the views. A separate local handler runs a 60-second countdown
 * on the get-code button, and both the request-failure case and onPause cancel and reset it.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.obranix.yet.api.regist.RValidateCodeBean;
import com.obranix.yet.api.regist.RVerifyBean;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.base64.Base64Utils;

import java.util.LinkedHashMap;

public class AlterPswActivity extends BaseActivity {

    /**
     * 验证手机验证码成功
     */
    private static final int GET_VERIFY_SUCESS = 36;
    /**
     * 验证手机验证码失败
     */
    private static final int GET_VERIFY_FAIL = 37;
    /**
     * 倒计时消息
     */
    private static final int MESSAGE_FINDPSW = 109;
    /**
     * 已登陆的手机号
     */
    public static String AlrLogindPhone = "alrloginPhone";
    /**
     * 获取图文验证码成功
     */
    private static final int GET_ValidateCode_FSW_SUCESS = 290;
    /**
     * 获取图文验证码失败
     */
    private static final int GET_ValidateCode_FSW_FAIL = 291;

    /**
     * The views below are assigned by AlterPswActivity_ViewBinding and are null before binding and
     * after unbind.
     */
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.img_txt_et)
    EditText mImgtxtEt;
    @BindView(R.id.veri_tv)
    TextView mVeriTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.code_ll)
    RelativeLayout mCodeLl;
    @BindView(R.id.next_tv)
    TextView mNextTv;
    @BindView(R.id.imgtxt)
    ImageView mImgtxtIv;
    @BindView(R.id.fail_tv)
    TextView mFailValiTv;

    /**
     * Set only by a Next tap that passes the empty check and read when verify succeeds, so they
     * carry the phone and code that were sent; a later tap overwrites them.
     */
    private String mCodeStr;
    private String mPhoneStr;
    /**
     * 获取登录密码修改的验证码成功
     */
    private final int GET_LOGON_PSW_CODE_SUCESS = 337;
    /**
     * 获取登录密码修改的验证码失败
     */
    private final int GET_LOGON_PSW_CODE_FAIL = 336;

    /**
     * Each MESSAGE_FINDPSW tick advances secCount through handleResult, then either stops at the
     * limit or disables the button and schedules the next tick a second later. Trace: the first
     * tick makes secCount 1 and shows "59s"; the sixtieth shows "0s", then 60 - 60 == 0 restores
     * the label, re-enables the button and zeroes secCount.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_FINDPSW:
                    handleResult();
                    break;
            }

            if (TIME_LIMIT - secCount == 0) {
                handler.removeMessages(MESSAGE_FINDPSW);
                mVeriTv.setText("获取验证码");
                mVeriTv.setFocusable(true);
                mVeriTv.setClickable(true);
                secCount = 0;
            } else {
                // Keeping the button unclickable while ticks are pending blocks another SMS
                // request during the countdown.
                mVeriTv.setFocusable(false);
                mVeriTv.setClickable(false);
                handler.sendEmptyMessageDelayed(MESSAGE_FINDPSW, 1000);
            }

            return true;
        }
    });

    /**
     * Runs once per tick; the label is TIME_LIMIT minus secCount, so 60 - 3 shows "57s".
     */
    private void handleResult() {
        secCount++;
        mVeriTv.setText(TIME_LIMIT - secCount + "s");
    }

    /**
     * 限制的时间
     */
    private final int TIME_LIMIT = 60;
    /**
     * 已计时的秒数
     */
    private int secCount = 0;


    /**
     * The captcha is requested on open so the picture is ready before the user types its text;
     * setTitle fills mPhoneTv, which is the only source of the phone number for both button
     * handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_psw);

      /* 设置状态栏颜色 */
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);

        setTitle();
        registerExitReceiver();
        //获取图文验证码
        getValidateCode();
    }


    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case GET_VERIFY_SUCESS:
                // Forwards the phone and code saved at the Next tap under "phone_alter" and
                // "code_alter"; this activity is not finished here.
                Intent intent = new Intent(this, AlterLoginPswActivity.class);
                intent.putExtra("phone_alter", mPhoneStr);
                intent.putExtra("code_alter", mCodeStr);
                startActivity(intent);
                break;
            case GET_VERIFY_FAIL:
                ToastUtil.showHint(this, "手机验证码错误");
                break;
            case GET_ValidateCode_FSW_SUCESS:
                mFailValiTv.setVisibility(View.GONE);
                handleRes((RValidateCodeBean) msg.obj);
                break;
            // Shows the retry text and makes a tap on it fetch a new captcha; each failure sets
            // the listener again, replacing the old one.
            case GET_ValidateCode_FSW_FAIL:
                mFailValiTv.setVisibility(View.VISIBLE);
                mFailValiTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getValidateCode();
                    }
                });
                break;

            // Cancels the countdown that the get-code tap already started, so the button can be
            // used again at once after a rejected request.
            case GET_LOGON_PSW_CODE_FAIL:
                if (null != handler) {
                    handler.removeMessages(MESSAGE_FINDPSW);
                    mVeriTv.setText("获取验证码");
                    mVeriTv.setFocusable(true);
                    mVeriTv.setClickable(true);
                    secCount = 0;
                }
                ToastUtil.showHint(this, "获取验证码失败");
                break;

            case GET_LOGON_PSW_CODE_SUCESS:
                ToastUtil.showHint(this, "获取验证码成功");
                break;
        }
    }

    /**
     * obj.getData() holds the captcha picture as a Base64 string, which Base64Utils turns into a
     * Bitmap.
     */
    private void handleRes(RValidateCodeBean obj) {
        Bitmap bitmap = Base64Utils.stringtoBitmap(obj.getData());
        mImgtxtIv.setImageBitmap(bitmap);
    }

    /**
     * 获取图文验证码
     */
    private void getValidateCode() {
        // No parameters are sent; each success replaces the shown image, so tapping the picture or
        // the retry text gives a fresh captcha.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();

        HttpUtil.getInstance(this).doPost("https://www.appserver.example/shop/getValidateCodeBybase", new HttpResponse<RValidateCodeBean>(RValidateCodeBean.class) {
            @Override
            public void onSuccess(RValidateCodeBean result) {
                if (result.getStatus() == 1) {
                    AlterPswActivity.this.mHandler.obtainMessage(GET_ValidateCode_FSW_SUCESS, result).sendToTarget();
                } else {
                    AlterPswActivity.this.mHandler.obtainMessage(GET_ValidateCode_FSW_FAIL, result).sendToTarget();
                }
            }

            @Override
            public void onError() {
                AlterPswActivity.this.mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);

    }

    /**
     * 设置标题
     */
    private void setTitle() {
        mTitleTv.setText("修改登录密码");
        // The number comes only from the AlrLogindPhone extra; without it the text view stays
        // empty and both buttons stop at their empty checks.
        String mAlrPhone = getIntent().getStringExtra(AlrLogindPhone);
        mPhoneTv.setText(mAlrPhone);
    }

    /**
     * Registers the superclass's exitReceiver for "com.obranix.alter_psw_action"; onDestroy
     * unregisters it.
     */
    private void registerExitReceiver() {
        IntentFilter exitFilter = new IntentFilter();
        exitFilter.addAction("com.obranix.alter_psw_action");
        registerReceiver(exitReceiver, exitFilter);
    }

    @OnClick({R.id.back_Ll, R.id.veri_tv, R.id.next_tv, R.id.imgtxt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            case R.id.imgtxt:
                getValidateCode();
                break;
            case R.id.next_tv:
                mPhoneStr = mPhoneTv.getText().toString();
                mCodeStr = mCodeEt.getText().toString();
                // Either value empty shows the same hint and sends nothing.
                if (TextUtils.isEmpty(mPhoneStr) || TextUtils.isEmpty(mCodeStr)) {
                    ToastUtil.showHint(this, "手机验证码不能为空!!");
                    return;
                }
                /**
                 * 验证验证码
                 */
                toVeriCode(mPhoneStr, mCodeStr);
                break;
            case R.id.veri_tv:
                /**
                 * 点击获取验证码
                 */
                String mPhone = mPhoneTv.getText().toString();
                // The captcha text is trimmed, so spaces alone count as empty; the SMS code read
                // on Next is not trimmed.
                String mImgtxt = mImgtxtEt.getText().toString().trim();

                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtil.showHint(this, "手机号码不能为空");
                    return;
                }

                if (TextUtils.isEmpty(mImgtxt)) {
                    ToastUtil.showHint(this, "图文验证码不能为空");
                    return;
                }

                /**设置获取验证码*/
                toCodeRegist(mPhone, mImgtxt);
                // The countdown starts half a second after sending, without waiting for the
                // result; a failure status cancels it in handleUIMessage.
                handler.sendEmptyMessageDelayed(MESSAGE_FINDPSW, 500);
                break;
        }
    }

    /**
     * 去获取验证码
     */
    private void toCodeRegist(String mPhone, String mImgtxt) {
        // The server takes the phone under "phone" and the typed captcha text under "randCode".
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("phone", mPhone);
        paramsMaps.put("randCode", mImgtxt);
        HttpUtil.getInstance(this).doPost("https://www.appserver.example/shop/getAuthCode", new HttpResponse<RAuthCodeRegistBean>(RAuthCodeRegistBean.class) {
            @Override
            public void onSuccess(RAuthCodeRegistBean result) {
                if (result.getStatus() == 1) {
                    AlterPswActivity.this.mHandler.obtainMessage(GET_LOGON_PSW_CODE_SUCESS, result).sendToTarget();
                } else {
                    AlterPswActivity.this.mHandler.obtainMessage(GET_LOGON_PSW_CODE_FAIL, result).sendToTarget();
                }
            }

            @Override
            public void onError() {
                AlterPswActivity.this.mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);

    }


    /**
     * 验证Code
     */
    private void toVeriCode(final String mPhone, String code) {
        // Sends the phone and SMS code under "phone" and "authcode"; only status 1 leads to the
        // next screen.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("phone", mPhone);
        paramsMaps.put("authcode", code);

        HttpUtil.getInstance(this).doPost("https://www.appserver.example/shop/verify", new HttpResponse<RVerifyBean>(RVerifyBean.class) {
            @Override
            public void onSuccess(RVerifyBean result) {
                if (result.getStatus() == 1) {
                    AlterPswActivity.this.mHandler.obtainMessage(GET_VERIFY_SUCESS, result).sendToTarget();
                } else {
                    AlterPswActivity.this.mHandler.obtainMessage(GET_VERIFY_FAIL, result).sendToTarget();
                }
            }

            @Override
            public void onError() {
                AlterPswActivity.this.mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);

    }


    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the receiver registered in onCreate does not
        // outlive this activity.
        if (null != exitReceiver) {
            unregisterReceiver(exitReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Leaving the screen cancels any pending tick and restores the button, so a later request
        // counts down again from 60.
        super.onPause();
        if (null != handler) {
            secCount = 0;
            mVeriTv.setText("获取验证码");
            mVeriTv.setClickable(true);
            mVeriTv.setFocusable(true);
            handler.removeMessages(MESSAGE_FINDPSW);
        }
    }
}
