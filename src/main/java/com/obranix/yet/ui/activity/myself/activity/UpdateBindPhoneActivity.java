/*
 * Drives a two-step phone rebinding screen. On creation it fetches an image captcha and shows it.
 * Entering a phone number and the captcha text, then tapping the code button, requests an SMS code
 * and starts a 60-second countdown on the local handler. Entering the SMS code and tapping next
 * verifies it, and only a verified code leads to the phone update request. Every network callback
 * posts a what code to the base class's mHandler, and handleUIMessage chains the steps and updates
 * the views. After a successful update the new number is saved to Share, a broadcast is sent and
 * the screen closes.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.content.Intent;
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
import com.obranix.yet.api.myself.RUpdatePhoneBean;
import com.obranix.yet.api.regist.RValidateCodeBean;
import com.obranix.yet.api.regist.RVerifyBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.base64.Base64Utils;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号
 */
public class UpdateBindPhoneActivity extends BaseActivity {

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
    @BindView(R.id.img_txt_et)
    EditText mImgtxtEt;
    @BindView(R.id.veri_tv)
    TextView mVeriTv;
    @BindView(R.id.code_ll)
    RelativeLayout mCodeLl;
    @BindView(R.id.next_tv)
    TextView mNextTv;


    /**
     * Intent extra key passed to getIntent().getStringExtra in setTitle; it is public static so
     * callers can use the same key.
     */
    public static String UpdateBindPhone = "updateBindPhone";
    /**
     * Share key under which handRes stores the new number, next to "token_phone".
     */
    public static String UpdateAfterPhone = "updateAfterPhone";
    /**
     * Starts at -1, and handRes sets it to 1 after a successful update; being static, it keeps
     * that value after this activity finishes.
     */
    public static int UpdatePhone = -1;
    @BindView(R.id.imgtxt)
    ImageView mImgtxtIv;
    @BindView(R.id.fail_tv)
    TextView mFailValiTv;
    /**
     * Phone and SMS code are captured when next is tapped and kept in fields, because the verify
     * result arrives later as a message and handleUIMessage passes them on to updateUserPhone.
     */
    private String mPhoneStr;
    private String mCodeStr;


    /**
     * 验证成功
     */
    private static final int GET_VERIFY_SUCESS = 36;
    /**
     * The result codes below are posted to mHandler by the request callbacks and matched in
     * handleUIMessage, so each value must be unique within that switch.
     */
    private static final int GET_VERIFY_FAIL = 37;

    private final int GET_CODE_BIND_SUCESS = 295;//获取验证码成功
    private final int GET_CODE_BIND_FAIL = 296;//获取验证码失败

    private static final int GET_ValidateCode_BIND_FSW_SUCESS = 297;//图文验证码
    private static final int GET_ValidateCode_BIND_FSW_FAIL = 304;//图文验证码失败


    /**
     * 修改手机号码成功
     */
    private final int UPDATE_PHONE_SUCESS = 345;

    private final int UPDATE_PHONE_FAIL = 352;






    /**
     * 60 秒
     */
    private final int TIME_LIMIT = 60;
    /**
     * Seconds elapsed in the current countdown; 0 means no countdown is running, and both onPause
     * and a failed code request reset it.
     */
    private int secCount = 0;

    /**
     * 获取验证码
     */
    private static final int MESSAGE_FINDPSW = 109;

    /**
     * Countdown ticker, separate from mHandler: each MESSAGE_FINDPSW raises secCount and
     * reschedules itself one second later until 60 ticks have run. For example, the first tick at
     * 500 ms shows "59s", and the 60th tick shows "0s" and then immediately restores the button
     * label, about 59.5 s after the tap.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_FINDPSW: {
                    handleResult();
                }
                break;
            }
            // Runs after every message, so the button stays disabled while ticks remain;
            // removeMessages drops any queued tick before the reset.
            if (TIME_LIMIT - secCount == 0) {
                handler.removeMessages(MESSAGE_FINDPSW);
                mVeriTv.setText("获取验证码");
                mVeriTv.setFocusable(true);
                mVeriTv.setClickable(true);
                secCount = 0;
            } else {
                mVeriTv.setFocusable(false);
                mVeriTv.setClickable(false);
                handler.sendEmptyMessageDelayed(MESSAGE_FINDPSW, 1000);
            }
            return true;
        }
    });


    /**
     * Advances one second and shows the remaining count, e.g. secCount 3 gives "57s".
     */
    private void handleResult() {
        secCount++;
        mVeriTv.setText(TIME_LIMIT - secCount + "s");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_bind_phone);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        setTitle();
        // The captcha is loaded first because the SMS code request needs its text.
        getValidateCode();
    }

    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case GET_VERIFY_SUCESS:
                // The SMS code is confirmed, so the phone update is sent with the number captured
                // at the tap.
                updateUserPhone(mCodeStr,mPhoneStr);
                break;

            case GET_VERIFY_FAIL:
                ToastUtil.showHint(this, "手机验证码错误");
                break;
            case GET_CODE_BIND_SUCESS:
                ToastUtil.showHint(this, "获取验证码成功");
                break;
            case GET_CODE_BIND_FAIL:
                // Stops the countdown and re-enables the button so the user can request a new code
                // right away.
                if (handler != null) {
                    handler.removeMessages(MESSAGE_FINDPSW);
                    mVeriTv.setText("获取验证码");
                    mVeriTv.setFocusable(true);
                    mVeriTv.setClickable(true);
                    secCount = 0;
                }
                ToastUtil.showHint(this, "获取验证码失败");
                break;
            case GET_ValidateCode_BIND_FSW_SUCESS:
                //图文验证码
                mFailValiTv.setVisibility(View.GONE);
                handleRes((RValidateCodeBean) msg.obj);
                break;
            case GET_ValidateCode_BIND_FSW_FAIL:
                mFailValiTv.setVisibility(View.VISIBLE);
                // Replaces any earlier listener, so repeated failures leave a single retry action
                // on the label.
                mFailValiTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 再次发请求

                        getValidateCode();
                    }
                });
                break;
            case UPDATE_PHONE_SUCESS:
                handRes();
                break;
            case UPDATE_PHONE_FAIL:
                ToastUtil.showHint(this, "更换的手机号码已经被注册");
                break;

        }
    }

    private void handRes() {
        //更换手机号码
        sendBrocast();
        // sendBrocast above already called finish, but finish only schedules the close, so the
        // text field can still be read for the saves below.
        UpdatePhone = 1;
        Share.saveString("token_phone", mPhoneEt.getText().toString(), YIApplication.getInstance());
        Share.saveString(UpdateAfterPhone,mPhoneEt.getText().toString(),YIApplication.getInstance());
        ToastUtil.showHint(this, "更换手机号码成功");
    }

    /**
     * The captcha arrives as a string in the bean's data and is turned into a Bitmap by
     * Base64Utils.stringtoBitmap before display.
     */
    private void handleRes(RValidateCodeBean obj) {
        //返回处理结果
        Bitmap bitmap = Base64Utils.stringtoBitmap(obj.getData());
        mImgtxtIv.setImageBitmap(bitmap);
    }

    /**
     * 获取图文验证码
     */

    private void getValidateCode() {
        final LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        // Sends an empty parameter map; status 1 carries the captcha image, and any other status
        // shows the retry label.
        HttpUtil.getInstance(this).doPost("https://www.app.example/shop/getValidateCodeBybase", new HttpResponse<RValidateCodeBean>(RValidateCodeBean.class) {
            @Override
            public void onSuccess(RValidateCodeBean bean) {
                if (bean.getStatus() == 1) {

                    mHandler.obtainMessage(GET_ValidateCode_BIND_FSW_SUCESS, bean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_ValidateCode_BIND_FSW_FAIL, bean).sendToTarget();
                }

            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();

            }
        }, paramsMaps);
    }

    private void setTitle() {
        mTitleTv.setText("绑定手机号");
        getIntent().getStringExtra(UpdateBindPhone);
    }

    @OnClick({R.id.back_Ll, R.id.imgtxt, R.id.next_tv, R.id.veri_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            case R.id.imgtxt:
                //重新获取图文验证码
                getValidateCode();
                break;
            case R.id.next_tv:
                //下一步
                mPhoneStr = mPhoneEt.getText().toString();
                mCodeStr = mCodeEt.getText().toString();
                // Both fields must be non-empty. A number shorter than 11 characters is rejected
                // locally, so a 10-character entry gets a toast, while 11 or more characters go on
                // to the server check.
                if (!TextUtils.isEmpty(mCodeStr) && !TextUtils.isEmpty(mPhoneStr)) {
                    if (mPhoneStr.length() < 11) {
                        ToastUtil.showHint(this, "手机号码不正确");
                    } else {
                        toVeriCode(mPhoneStr, mCodeStr);
                    }

                } else {
                    ToastUtil.showHint(this, "手机号码/验证码不能为空!!");
                }
                break;
            case R.id.veri_tv:
                String mPhone = mPhoneEt.getText().toString();
                String mImgtxt = mImgtxtEt.getText().toString().trim();

                if (!TextUtils.isEmpty(mPhone)) {
                    if (!TextUtils.isEmpty(mImgtxt)) {
                        // The countdown starts 500 ms after the request is sent, not when it
                        // returns; a failed request stops it again through GET_CODE_BIND_FAIL.
                        toCodeRegist(mPhone, mImgtxt);
                        handler.sendEmptyMessageDelayed(MESSAGE_FINDPSW, 500);
                    } else {
                        ToastUtil.showHint(this, "图文验证码不能为空");
                    }

                } else {
                    ToastUtil.showHint(this, "手机号码不能为空");
                }

                break;
        }
    }

    private void updateUserPhone(String mCode,String mPhone) {
        final LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();

        // The cached login token identifies the user; the new number goes as a JSON string under
        // "userCondition", e.g. {"phone":"13800138000"}.
        paramsMaps.put("token", Share.getString("token_cache", YIApplication.getInstance()));

        JSONObject inObject = new JSONObject();
        try {
            inObject.put("phone",mPhone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramsMaps.put("userCondition", inObject.toString());

        Logger.i("updateUserPhone=","updateUserPhone,"+inObject.toString());

        HttpUtil.getInstance(this).doPost("https://www.app.example/shop/updateUserPhone", new HttpResponse<RUpdatePhoneBean>(RUpdatePhoneBean.class) {
            @Override
            public void onSuccess(RUpdatePhoneBean rResetPhoneBean) {
                // Any status other than 1 is reported to the user as the number already being
                // registered.
                if (rResetPhoneBean.getStatus() == 1) {
                    mHandler.obtainMessage(UPDATE_PHONE_SUCESS, rResetPhoneBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(UPDATE_PHONE_FAIL, rResetPhoneBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * 获取验证码
     *
     * @param mPhone
     * @param mImgtxt
     */
    private void toCodeRegist(String mPhone, String mImgtxt) {
        //获取验证码
        final LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        // randCode carries the image captcha text the user typed, sent together with the phone
        // number.
        paramsMaps.put("phone", mPhone);
        paramsMaps.put("randCode", mImgtxt);
        Logger.i("paramsMaps=","paraaps,"+paramsMaps.toString());
        HttpUtil.getInstance(this).doPost("https://www.app.example/shop/getAuthCode", new HttpResponse<RAuthCodeRegistBean>(RAuthCodeRegistBean.class) {
            @Override
            public void onSuccess(RAuthCodeRegistBean bean) {
                if (bean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_CODE_BIND_SUCESS, bean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_CODE_BIND_FAIL, bean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * 手机验证码是否正确
     *
     * @param mPhone
     * @param code
     */
    private void toVeriCode(String mPhone, String code) {
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("phone", mPhone);
        params.put("authcode", code);
        HttpUtil.getInstance(this).doPost("https://www.app.example/shop/verify", new HttpResponse<RVerifyBean>(RVerifyBean.class) {
            @Override
            public void onSuccess(RVerifyBean bean) {
                // Only status 1 lets handleUIMessage go on to updateUserPhone.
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
        }, params);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen cancels pending ticks and restores the button, so a countdown never
        // resumes on return.
        if (handler != null) {
            secCount = 0;
            mVeriTv.setText("获取验证码");
            mVeriTv.setClickable(true);// 按钮设置可用
            mVeriTv.setFocusable(true);
            handler.removeMessages(MESSAGE_FINDPSW);
        }
    }


    private void sendBrocast() {
        //绑定手机跳转原来的界面
        Intent intent = new Intent();
        // Broadcast action that other components can listen for to learn the phone changed; the
        // activity then finishes.
        intent.setAction("com.obranix.update_phone_action");
        sendBroadcast(intent);
        finish();
    }
}
