/*
 * A password-login fragment shown inside LoginActivity. It checks the phone and password fields,
 * sends the phone and a hashed password to the login endpoint, and on success stores the token and
 * phone in Share. Network callbacks post messages to mHandler, and handleUIMessage dismisses the
 * progress dialog and either shows the server message or runs handleResult. handleResult opens the
 * main screen unless entry came from the cart, finishes the activity, and sends a second request
 * with the stored token when the scan flag is 1. onResume refills both fields from Share.
 */
package com.obranix.yet.ui.activity.login.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.login.RLoginBean;
import com.obranix.yet.api.main.RScanCodeBean;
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
import com.obranix.yet.utils.encrypsw.EncryUtil;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.EditChangedListener;
import com.obranix.yet.wxapi.WXEntryActivity;

import java.util.LinkedHashMap;

@SuppressLint("ValidFragment")
public class AccountPswFragment extends BaseFragment {

    /**
     * Share key for the login token; toLogin writes it and scanPuInRequest reads it.
     */
    public static final String TOKEN_CACHE = "token_cache";

    /**
     * Message codes for mHandler. handleUIMessage acts only on LOGIN_SUCESS and LOGIN_FAIL, so the
     * other codes just dismiss the dialog.
     */
    private static final int LOGIN_SUCESS = 25;
    private static final int LOGIN_FAIL = 32;
    private static final int LOGIN_NET_ERROR = 33;
    private static final int SCAN_PUTIN_LOGIN_SUCESS = 280;
    private static final int SCAN_PUTIN_LOGIN_FAIL = 281;
    @BindView(R.id.use_et)
    EditText mUseEt;
    @BindView(R.id.psw_et)
    EditText mPswEt;
    @BindView(R.id.visi_iv)
    ImageView mVisiIv;
    @BindView(R.id.forgetpsw_tv)
    TextView mForgetpswTv;
    @BindView(R.id.regist_tv)
    TextView mRegistTv;
    @BindView(R.id.loginTv)
    TextView mLoginTv;
    private LoginActivity mAct;
    private String mPsd;
    private String mPhone;
    private boolean isVisable;

    public static final String TOKEN_PSW = "token_psw";
    public static final String TOKEN_PHONE = "token_phone";

    /**
     * The no-argument constructor lets the framework recreate the fragment; onAttach then fills in
     * mAct.
     */
    public AccountPswFragment() {
    }

    @SuppressLint("ValidFragment")
    public AccountPswFragment(LoginActivity activity) {
        mAct = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces the activity given to the constructor; attaching to anything other than a
        // LoginActivity throws ClassCastException.
        mAct = (LoginActivity) context;
    }

    @Override
    protected void handleUIMessage(Message msg) {
        // Every message dismisses the progress dialog first, including codes that have no case
        // below.
        ProgressDialogUtil.dismiss();
        switch (msg.what) {
            case LOGIN_SUCESS:
                LoginActivity.SUCESS=1;
                ToastUtil.showHint(mAct, "登录成功");
                handleResult((RLoginBean) msg.obj);
                break;
            case LOGIN_FAIL:
                RLoginBean mBean = (RLoginBean) msg.obj;
                ToastUtil.showHint(mAct, mBean.getMessage());
                break;
        }
    }

    /**
     * Sets the cart-return flag, opens Main2Activity only when the cart did not start this login,
     * and closes the login activity; the scan request is sent after that.
     */
    private void handleResult(RLoginBean mBean) {
        WXEntryActivity.isCartBack = true;
        Logger.i("paramsMaps=","CartActivity.isCartGoIn="+CartActivity.isCartGoIn);
        if(!CartActivity.isCartGoIn){
            ActivityUtil.start(mAct, Main2Activity.class, false);
        }
        mAct.finish();
        if(ZxingScanViewActivity.mScanFlag==1){
          scanPuInRequest();
        }

    }

    /**
     * Posts the token saved by toLogin and the cached cid. Status 1 posts SCAN_PUTIN_LOGIN_SUCESS,
     * any other status posts the fail code, and a network error posts LOGIN_NET_ERROR.
     */
    private void scanPuInRequest() {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", Share.getString(TOKEN_CACHE, YIApplication.getInstance()));
        paramsMaps.put("cid", Share.getString("cid_cache", YIApplication.getInstance()));
        HttpUtil.getInstance(mAct)
                .doPost("https://www.shop-service.example/shop/scanCodePutIn", new HttpResponse<RScanCodeBean>(RScanCodeBean.class) {
                    @Override
                    public void onSuccess(RScanCodeBean rRScanCodeBean) {
                        if (rRScanCodeBean.getStatus() == 1) {
                            mHandler.obtainMessage(SCAN_PUTIN_LOGIN_SUCESS, rRScanCodeBean).sendToTarget();
                        } else {
                            mHandler.obtainMessage(SCAN_PUTIN_LOGIN_FAIL, rRScanCodeBean).sendToTarget();
                        }
                    }

                    @Override
                    public void onError() {
                        mHandler.obtainMessage(LOGIN_NET_ERROR).sendToTarget();
                    }
                }, paramsMaps);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mUseEt.addTextChangedListener(new EditChangedListener(2) {
            @Override
            public void afterTextChanged(Editable editable) {
                // Jump to the password field once an 11-digit phone number is entered
                if (mUseEt.getText().length() == 11) {
                    mPswEt.requestFocus();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both fields are restored from Share on every resume; a successful login saves an empty
        // password, so only the phone comes back after one.
        mUseEt.setText(Share.getString(TOKEN_PHONE,YIApplication.getInstance()));
        mPswEt.setText(Share.getString(TOKEN_PSW,YIApplication.getInstance()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_psw;
    }

    @OnClick({R.id.regist_tv, R.id.forgetpsw_tv, R.id.loginTv, R.id.visi_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.regist_tv:
                LoginActivity.isWxRegist=false;
                ActivityUtil.start(mAct, RegistActivity.class, false);
                break;
            case R.id.forgetpsw_tv:
                ActivityUtil.start(mAct, ForgetPswActivity.class, false);
                break;
            case R.id.loginTv:
                // Both values are trimmed, so input made only of spaces counts as empty and is
                // rejected.
                mPsd = mPswEt.getText().toString().trim();
                mPhone = mUseEt.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mPsd)) {
                    ToastUtil.showHint(mAct, "账号或者密码不能为空");
                } else {
                    ProgressDialogUtil.showProgressDialog(mAct, "登录中...");
                    // The password is sent as the result of EncryUtil.getEncodeByMD5, not as
                    // typed.
                    toLogin(mPhone, EncryUtil.getEncodeByMD5(mPsd));
                }
                break;
            case R.id.visi_iv:
                // isVisable starts false, so the first tap shows the password as plain text and
                // switches the icon to btn_point.
                isVisable = !isVisable;
                isVisiable(isVisable, mPswEt);
                mVisiIv.setBackgroundResource(isVisable ? R.mipmap.btn_point : R.mipmap.btn_hide);
                break;
        }
    }

    /**
     * Posts the phone and hashed password. Status 1 saves the token and phone, clears the saved
     * password and posts LOGIN_SUCESS with the bean. Any other status posts LOGIN_FAIL so that the
     * server's message is shown.
     */
    private void toLogin(String phone, String psw) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("phone", phone);
        paramsMaps.put("password", psw);
        HttpUtil.getInstance(mAct).doPost("https://www.shop-service.example/shop/login", new HttpResponse<RLoginBean>(RLoginBean.class) {
            @Override
            public void onSuccess(RLoginBean rLogin) {
                if (rLogin.getStatus() == 1) {
                    // Whenever status is 1, getData() must be non-null or this line throws.
                    Share.saveString(TOKEN_CACHE, rLogin.getData().getToken(), YIApplication.getInstance());

                    Share.saveString(TOKEN_PHONE, phone, YIApplication.getInstance());
                    Share.saveString(TOKEN_PSW, "", YIApplication.getInstance());
                    mHandler.obtainMessage(LOGIN_SUCESS, rLogin).sendToTarget();
                } else {
                    mHandler.obtainMessage(LOGIN_FAIL, rLogin).sendToTarget();
                }
            }

            @Override
            public void onError() {
                ProgressDialogUtil.dismiss();
                // handleUIMessage has no case for LOGIN_NET_ERROR, so this message only repeats
                // the dismiss above.
                mHandler.obtainMessage(LOGIN_NET_ERROR).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * Switches the field between plain and masked text, then moves the cursor to the end so typing
     * continues after the existing characters.
     */
    private void isVisiable(boolean isChecked, EditText mPwd) {
        if (isChecked) {
            mPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mPwd.setSelection(mPwd.length());
    }
}
