/*
 * First step of a password reset. On creation it loads a Base64 image captcha and registers a
 * receiver for the reset-finished broadcast. Tapping veri_tv sends the phone and captcha text to
 * getAuthCode and starts a 60-second countdown on a private Handler. The countdown is reset when
 * that request fails and whenever the screen pauses. Tapping next sends the phone and SMS code to
 * verify; on success it opens FindPswActivity with both values as extras. Network results arrive
 * as messages on the inherited mHandler and are dispatched in handleUIMessage, separately from the
 * countdown handler.
 */
package com.obranix.yet.ui.activity.forgetpsw.activity;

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

/**
 * 忘记密码页面
 */

public class ForgetPswActivity extends BaseActivity {
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.phone_ll)
    LinearLayout mPhoneLl;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.veri_tv)
    TextView mVeriTv;
    @BindView(R.id.code_ll)
    RelativeLayout mCodeLl;
    @BindView(R.id.next_tv)
    TextView mNextTv;
    @BindView(R.id.img_txt_et)
    EditText mImgtxtEt;
    @BindView(R.id.imgtxt)
    ImageView mImgtxtIv;
    @BindView(R.id.fail_tv)
    TextView mFailValiTv;
    private final int GET_CODE_SUCESS = 0x120;
    private final int GET_CODE_FAIL = 0x121;
    private static final int GET_VERIFY_SUCESS = 0x24;
    private static final int GET_VERIFY_FAIL = 0x25;
    private String mPhoneStr;
    private String mCodeStr;
    /**
     * Extra keys that FindPswActivity.getDatas reads back.
     */
    protected static final String MPHONE="phone";
    protected static final String MCODE="code";
    private static final int GET_ValidateCode_FSW_SUCESS = 0x122;
    private static final int GET_ValidateCode_FSW_FAIL = 0x123;
    //60s
    private final int TIME_LIMIT=60;
    private int secCount=0;

    //倒计时
    private static final int MESSAGE_FINDPSW =0x6d;
    /**
     * Each tick increments secCount and shows the time left, then either restores the button or
     * schedules the next tick 1 s later. Trace: secCount 0 → 1 shows "59s"; on the 60th tick, 60 -
     * 60 == 0, so "0s" is overwritten at once by "获取验证码" and secCount goes back to 0.
     */
    private final Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case MESSAGE_FINDPSW:
                    handleResult();
                    break;

            }

            if (TIME_LIMIT-secCount==0){
                //停止倒数
                handler.removeMessages(MESSAGE_FINDPSW);
                mVeriTv.setText("获取验证码");
                mVeriTv.setFocusable(true);
                mVeriTv.setClickable(true);
                //重置
                secCount=0;
            }else {
                // Disabling veri_tv while counting keeps further taps from queuing another chain
                // of ticks.
                mVeriTv.setFocusable(false);
                mVeriTv.setClickable(false);
                handler.sendEmptyMessageDelayed(MESSAGE_FINDPSW,1000);
            }
            return true;
        }

    });

    /**
     *des:计数加1，更新倒计时文字
     */

    private void handleResult() {


        // Pre-increment means the first tick shows 59, not 60.
        ++secCount;
        mVeriTv.setText((TIME_LIMIT-secCount)+"s");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        setTitle();
        //注册关闭广播
        registerExitReceiver();
        //获取验证码
        getValidateCode();
    }

    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what){
            case GET_VERIFY_SUCESS:
                // Passes the values saved when next_tv was tapped, not the current text of the
                // fields.
                Intent intent=new Intent(this,FindPswActivity.class);
                intent.putExtra(MPHONE,mPhoneStr);
                intent.putExtra(MCODE,mCodeStr);
                startActivity(intent);
                break;
            case GET_VERIFY_FAIL:
                ToastUtil.showHint(this,"手机验证码错误");
                break;
            case GET_ValidateCode_FSW_SUCESS:
                //图文验证码获取成功
                mFailValiTv.setVisibility(View.GONE);
                handleRes((RValidateCodeBean) msg.obj);
                break;
            case GET_ValidateCode_FSW_FAIL:
                //图文失败
                mFailValiTv.setVisibility(View.VISIBLE);
                // The failure text becomes a retry button; the listener is set again on each
                // failure.
                mFailValiTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getValidateCode();
                    }
                });

                break;
            case GET_CODE_SUCESS:
                ToastUtil.showHint(this,"获取验证码成功");
                break;
            case GET_CODE_FAIL:
                if(handler != null){
                    // Stops the countdown early so the user can request a new SMS code at once.
                    handler.removeMessages(MESSAGE_FINDPSW);
                    mVeriTv.setText("获取验证码");
                    mVeriTv.setFocusable(true);
                    mVeriTv.setClickable(true);
                    //重置
                    secCount=0;
                }
                //获取验证码失败
                ToastUtil.showHint(this,"获取验证码失败");
                break;
        }
    }

    private void handleRes(RValidateCodeBean bean) {
        // Converts the data string with Base64Utils.stringtoBitmap and shows the result as the
        // captcha image.
        Bitmap bitmap = Base64Utils.stringtoBitmap(bean.getData());
        mImgtxtIv.setImageBitmap(bitmap);
    }

    /**
     * des:获取图文验证码
     */

    private void getValidateCode() {
        // The captcha request sends no parameters.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();

        HttpUtil.getInstance(this).doPost("https://www.shop-api.example/shop/getValidateCodeBybase", new HttpResponse<RValidateCodeBean>(RValidateCodeBean.class) {
            @Override
            public void onSuccess(RValidateCodeBean mBean) {
                if (mBean.getStatus()==1){
                    mHandler.obtainMessage(GET_ValidateCode_FSW_SUCESS,mBean).sendToTarget();

                }else {
                    mHandler.obtainMessage(GET_ValidateCode_FSW_FAIL,mBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();

            }
        }, paramsMaps);
    }


    private void setTitle() {
        mTitleTv.setText("忘记密码");
    }

    private void registerExitReceiver() {
        IntentFilter findIntentFilter = new IntentFilter();
        findIntentFilter.addAction("com.obranix.find_psw_action");
        // Paired with unregisterReceiver in onDestroy; the action matches what FindPswActivity
        // broadcasts on confirm.
        registerReceiver(exitReceiver, findIntentFilter);
    }

    @OnClick({R.id.back_Ll,R.id.imgtxt,R.id.next_tv, R.id.veri_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            case R.id.imgtxt:
                //刷新验证码
                getValidateCode();
                break;
            case R.id.next_tv:
                mPhoneStr = mPhoneEt.getText().toString();
                mCodeStr = mCodeEt.getText().toString();
                // Only emptiness is checked here; the server decides whether the phone and code
                // are valid.
                if (TextUtils.isEmpty(mPhoneStr) || TextUtils.isEmpty(mCodeStr)) {
                    ToastUtil.showHint(this, "手机号码/验证码不能为空");
                    return;
                }
                toVeriCode(mPhoneStr,mCodeStr);
                break;
            case R.id.veri_tv:
                String mPhone=mPhoneEt.getText().toString();
                // Only the captcha text is trimmed; the phone is sent as typed.
                String mImgtxt =mImgtxtEt.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)){
                    ToastUtil.showHint(this,"手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mImgtxt)){
                    ToastUtil.showHint(this,"图文验证码不能为空");
                    return;
                }
                //获取短信验证码
                toCodeRegist(mPhone, mImgtxt);

                //倒数时间
                handler.sendEmptyMessageDelayed(MESSAGE_FINDPSW,500);
                break;
        }
    }

    /**
     * des:手机号+图形验证码获取验证码
     */

    private void toCodeRegist(String mPhone, String mImgtxt) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("phone",mPhone);
        // The captcha text goes under the key "randCode".
        paramsMaps.put("randCode",mImgtxt);

        HttpUtil.getInstance(this).doPost("https://www.shop-api.example/shop/getAuthCode", new HttpResponse<RAuthCodeRegistBean>(RAuthCodeRegistBean.class) {
            @Override
            public void onSuccess(RAuthCodeRegistBean mBean) {
                if (mBean.getStatus()==1){
                    mHandler.obtainMessage(GET_CODE_SUCESS,mBean).sendToTarget();

                }else {
                    mHandler.obtainMessage(GET_CODE_FAIL,mBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();

            }
        }, paramsMaps);
    }

    /**
     * des:手机号+验证码请求验证
     */

    private void toVeriCode(String mPhone, String code) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("phone",mPhone);
        // The SMS code goes under the key "authcode".
        paramsMaps.put("authcode",code);

        HttpUtil.getInstance(this).doPost("https://www.shop-api.example/shop/verify", new HttpResponse<RVerifyBean>(RVerifyBean.class) {
            @Override
            public void onSuccess(RVerifyBean mBean) {
                if (mBean.getStatus()==1){
                    mHandler.obtainMessage(GET_VERIFY_SUCESS,mBean).sendToTarget();

                }else {
                    mHandler.obtainMessage(GET_VERIFY_FAIL,mBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();

            }
        }, paramsMaps);
    }
    @Override
    protected void onDestroy() {
        if (exitReceiver != null) {
            // Unregisters the receiver added in onCreate.
            unregisterReceiver(exitReceiver);
        }
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pausing, including opening FindPswActivity, cancels the countdown, so returning to this
        // screen finds the button enabled with its default text.
        if(handler != null){
            //重置倒计时
            secCount=0;
            mVeriTv.setText("获取验证码");
            mVeriTv.setClickable(true);
            mVeriTv.setFocusable(true);
            handler.removeMessages(MESSAGE_FINDPSW);
        }
    }
}
