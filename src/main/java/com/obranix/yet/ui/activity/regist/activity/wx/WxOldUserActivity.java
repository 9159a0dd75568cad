/*
 * Binds a WeChat account to an existing user's phone number. On start it fetches an image captcha.
 * The user enters a phone number and the captcha text to request an SMS code, which also starts a
 * 60-second countdown on the code button, and then submits that code for verification. Each
 * network reply is posted as a message on the inherited mHandler and handled in handleUIMessage,
 * which chains a passed verification into the bind request. A successful bind saves a flag, closes
 * the screen and calls WxApiUtils.WxLogin, while a refused bind opens RegistActivity.
 */
package com.obranix.yet.ui.activity.regist.activity.wx;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.login.RAuthCodeBean;
import com.obranix.yet.api.login.wx.RBindOpenidBean;
import com.obranix.yet.api.regist.RValidateCodeBean;
import com.obranix.yet.api.regist.RVerifyBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.ui.activity.regist.activity.RegistActivity;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.base64.Base64Utils;
import com.obranix.yet.wxapi.WXEntryActivity;
import com.obranix.yet.wxapi.WxApiUtils;

import java.util.LinkedHashMap;

public class WxOldUserActivity extends BaseActivity {

    /**
     * Public key under which a successful bind stores 1 through Share.
     */
    public static String mOpenId2Phone = "openId2Phone";
    @BindView(R.id.wx_phone_et)
    EditText mWxPhoneEt;
    @BindView(R.id.wx_phone_ll)
    LinearLayout mWxPhoneLl;
    @BindView(R.id.next_tv)
    TextView mNextTv;
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.img_txt_et)
    EditText mImgtxtEt;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.veri_tv)
    TextView mVeriTv;
    @BindView(R.id.code_ll)
    RelativeLayout mCodeLl;
    @BindView(R.id.imgtxt)
    ImageView mImgtxtIv;
    @BindView(R.id.fail_tv)
    TextView mFailValiTv;
    /**
     * These what codes share one switch in handleUIMessage, so they must stay distinct from each
     * other and from 3, which the onError callbacks post.
     */
    private final int GET_CODE_SUCESS = 0x00000120;//获取验证码成功
    private final int GET_CODE_FAIL = 0x00000121;//获取验证码失败
    private final int TIME_LIMIT = 60;//每次限制时间是60秒
    /**
     * Used only with the local handler below, never with mHandler.
     */
    private static final int MESSAGE_FINDPSW = 109;//验证码倒计时
    private static final int GET_VERIFY_SUCESS = 36;//验证成功
    private static final int GET_VERIFY_FAIL = 0x00000025;//验证失败
    private static final int GET_ValidateCode_FSW_SUCESS = 290;//获取验证图片码成功
    private static final int GET_ValidateCode_FSW_FAIL = 291;//获取验证图片码失败
    private static final int WX_BIND_LOGIN_SUCESS = 521;//微信绑定手机号登录成功
    private static final int WX_BIND_LOGIN_FAIL = 528;//微信绑定手机号登录失败
    /**
     * Set to 1 when a captcha image arrives and never reset, and the next button does nothing
     * until then.
     */
    private int mImgTxtCodeSucess;
    /**
     * 验证码倒计时发送短信标识
     */
    private int secCount = 0;
    /**
     * Drives the countdown on the code button: each MESSAGE_FINDPSW tick adds one to secCount and
     * shows the seconds left. The first tick after the click shows 59s and schedules the next tick
     * in 1000 ms. On the sixtieth tick secCount reaches 60, so the label comes back, the button is
     * clickable again and secCount starts over at 0.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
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
                mVeriTv.setFocusable(false);
                mVeriTv.setClickable(false);
                // Re-posting here keeps the countdown running, and removing MESSAGE_FINDPSW
                // anywhere else stops it.
                handler.sendEmptyMessageDelayed(MESSAGE_FINDPSW, 1000);
            }
            return true;
        }
    });

    /**
     * Must run before the limit check in the callback, because that check reads the count after it
     * is raised.
     */
    private void handleResult() {
        secCount++;
        mVeriTv.setText(TIME_LIMIT - secCount + "s");
    }

    /**
     * Receives the network results that the request methods below post on mHandler.
     */
    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case GET_VERIFY_SUCESS:
                // The message object here is the phone string posted by toVeriCode, not a response
                // bean, so the cast holds only for that sender.
                bindtelToLogin((String) msg.obj);//验证通过的手机号
                break;
            case GET_VERIFY_FAIL:
                ToastUtil.showHint(WxOldUserActivity.this, "手机验证码错误");
                break;
            case GET_CODE_SUCESS:
                ToastUtil.showHint(WxOldUserActivity.this, "获取验证码成功");
                break;
            case GET_CODE_FAIL:
                // Stops the countdown that started on the click, because the countdown begins
                // before the server answers.
                if (handler != null) {
                    handler.removeMessages(MESSAGE_FINDPSW);
                    mVeriTv.setText("获取验证码");
                    mVeriTv.setFocusable(true);
                    mVeriTv.setClickable(true);
                    secCount = 0;
                }
                ToastUtil.showHint(WxOldUserActivity.this, "获取验证码失败");
                break;
            case GET_ValidateCode_FSW_SUCESS:
                mImgTxtCodeSucess = 1;
                mFailValiTv.setVisibility(View.GONE);
                handleRes((RValidateCodeBean) msg.obj);
                break;
            case GET_ValidateCode_FSW_FAIL:
                mFailValiTv.setVisibility(View.VISIBLE);
                // Tapping the retry text fetches a new captcha image, and this listener is set
                // again on each failure.
                mFailValiTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getValidateCode();
                    }
                });
                break;
            case WX_BIND_LOGIN_SUCESS:
                Logger.i("Message=", "老用户:手机号码已经和微信绑定在一起成功了");
                Share.saveInt(mOpenId2Phone, 1, YIApplication.getInstance());//标识是否已经是绑定的用户
                finish();
                WxApiUtils.WxLogin(WxOldUserActivity.this);
                break;
            case WX_BIND_LOGIN_FAIL://绑定老用户失败
                // A refused bind opens RegistActivity without finishing this screen, so going back
                // returns here.
                Intent intent = new Intent(WxOldUserActivity.this, RegistActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void handleRes(RValidateCodeBean obj) {
        // A status-1 response carries the captcha image as Base64 text in getData, which is
        // decoded here to a bitmap.
        Bitmap bitmap = Base64Utils.stringtoBitmap(obj.getData());
        mImgtxtIv.setImageBitmap(bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_open_id);
        mTitleTv.setText("绑定手机号");
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        // The captcha is fetched at start because requesting an SMS code needs its text and the
        // next button waits for it.
        getValidateCode();
    }


    /**
     * wx_phone_et is bound to this method but has no case, so tapping the phone field changes
     * nothing.
     */
    @OnClick({R.id.next_tv, R.id.back_Ll, R.id.veri_tv, R.id.imgtxt, R.id.wx_phone_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_tv://下一步
                String mCode = mCodeEt.getText().toString();
                // Without a loaded captcha image this click is ignored and no hint is shown.
                if (mImgTxtCodeSucess == 1) {
                    if (!TextUtils.isEmpty(mCode)) {
                        // The phone is sent as typed; its length is checked only when a code is
                        // requested.
                        toVeriCode(mWxPhoneEt.getText().toString(), mCode);
                    } else {
                        ToastUtil.showHint(this, "手机验证码不能为空");
                    }
                }
                break;
            case R.id.back_Ll:
                finish();
                break;
            case R.id.veri_tv://获取验证码
                String mPhone = mWxPhoneEt.getText().toString();
                // The length must be exactly 11, counted on the untrimmed text, while the captcha
                // text is trimmed.
                if (mPhone.length() == 11) {
                    String mImgTxt = mImgtxtEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(mImgTxt)) {
                        sendReqCode(mPhone, mImgTxt);
                        // The countdown starts half a second after the request is sent, whatever
                        // the reply, and GET_CODE_FAIL cancels it.
                        handler.sendEmptyMessageDelayed(MESSAGE_FINDPSW, 500);
                    } else {
                        ToastUtil.showHint(this, "图文验证码不能为空");
                    }
                } else {
                    ToastUtil.showHint(this, "手机号码不全");
                }
                break;
            case R.id.imgtxt://刷新图文验证码
                getValidateCode();
                break;
        }
    }

    /**
     * Ties the stored WeChat openid to the verified phone, and is reached only after the SMS code
     * passes verification.
     */
    private void bindtelToLogin(String mPhone) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        // The openid comes from Share under the WXEntryActivity.OPENID key, not from anything
        // entered on this screen.
        paramsMaps.put("openid", Share.getString(WXEntryActivity.OPENID, YIApplication.getInstance()));//微信
        paramsMaps.put("phone", mPhone);//手机号
        Log.i("Message=", "老用户:微信和手机号码绑定" + paramsMaps.toString());
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/boundOpenid", new HttpResponse<RBindOpenidBean>(RBindOpenidBean.class) {
            @Override
            public void onSuccess(RBindOpenidBean obj) {
                // Only status 1 counts as a successful bind, and any other status opens
                // registration.
                if (obj.getStatus() == 1) {
                    mHandler.obtainMessage(WX_BIND_LOGIN_SUCESS, obj).sendToTarget();

                } else {
                    mHandler.obtainMessage(WX_BIND_LOGIN_FAIL, obj).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen cancels any countdown and re-enables the button, so a return shows
        // the label rather than an old count.
        if (handler != null) {
            secCount = 0;
            mVeriTv.setText("获取验证码");
            mVeriTv.setClickable(true);
            mVeriTv.setFocusable(true);
            handler.removeMessages(MESSAGE_FINDPSW);
        }
    }

    /**
     * 获取验证码图片
     */
    private void getValidateCode() {
        // The request carries no parameters, and each call gets a new image that replaces the
        // shown one on success.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/getValidateCodeBybase", new HttpResponse<RValidateCodeBean>(RValidateCodeBean.class) {
            @Override
            public void onSuccess(RValidateCodeBean obj) {
                if (obj.getStatus() == 1) {
                    mHandler.obtainMessage(GET_ValidateCode_FSW_SUCESS, obj).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_ValidateCode_FSW_FAIL, obj).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
                Log.i("token=", "请求数据失败");
            }
        }, paramsMaps);
    }

    /**
     * 点击获取验证码
     */
    private void sendReqCode(String phone, String mImgtxt) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        // randCode carries the captcha text the user typed, and a reply status of 1 counts as
        // success.
        paramsMaps.put("phone", phone);
        paramsMaps.put("randCode", mImgtxt);
        Logger.i("sendReqCode=", "" + paramsMaps.toString());
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/getAuthCode", new HttpResponse<RAuthCodeBean>(RAuthCodeBean.class) {
            @Override
            public void onSuccess(RAuthCodeBean obj) {
                if (obj.getStatus() == 1) {
                    mHandler.obtainMessage(GET_CODE_SUCESS, obj).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_CODE_FAIL, obj).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * 验证短信验证码
     */
    private void toVeriCode(String mPhone, String code) {
        // Checks the SMS code for this phone; on success it passes the phone on instead of the
        // response, so bindtelToLogin gets the number that was verified.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("phone", mPhone);
        paramsMaps.put("authcode", code);
        Log.i("Message=", "toVeriCode:" + mPhone);
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/verify", new HttpResponse<RVerifyBean>(RVerifyBean.class) {
            @Override
            public void onSuccess(RVerifyBean obj) {
                if (obj.getStatus() == 1) {
                    // mPhone is the captured parameter, so editing the phone field later does not
                    // change the number that gets bound.
                    mHandler.obtainMessage(GET_VERIFY_SUCESS, mPhone).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_VERIFY_FAIL, obj).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

}
