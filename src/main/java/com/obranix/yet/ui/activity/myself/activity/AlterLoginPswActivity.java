/*
 * Lets the user set a new login password for a phone number passed in the intent. The ok click
 * checks the two fields and hashes the password with EncryUtil.getEncodeByMD5. It then posts the
 * phone and hash, and the HTTP callback maps status 1 to GET_FIND_PSW_SUCESS and anything else to
 * GET_FIND_PSW_FAIL, sending each through mHandler to handleUIMessage. On success the cached
 * "token_psw" is blanked and a dialog appears. The dialog's confirm broadcasts
 * "com.obranix.alter_psw_action" and closes the page.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.regist.RFindPswBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.dialog.CustomDialog;
import com.obranix.yet.ui.fragment.myself.fragment.MyselfFragment;
import com.obranix.yet.utils.encrypsw.EncryUtil;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;

import java.util.LinkedHashMap;

/*****
 * 确认密码页面
 */
public class AlterLoginPswActivity extends BaseActivity implements CustomDialog.WhetherRedeemListener {

    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.psw_et)
    EditText mPswEt;
    @BindView(R.id.psw_ll)
    LinearLayout mPswLl;
    @BindView(R.id.veripsw_et)
    EditText mVeripswEt;
    @BindView(R.id.veripsw_ll)
    LinearLayout mVeripswLl;
    @BindView(R.id.ok_tv)
    TextView mOkTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_login_psw);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        getDatas();
        setTitles();
    }

    /**
     * Message codes shared by the callback in toFindPsw and handleUIMessage. They must stay
     * distinct from any other code the handler receives, such as the 3 sent on a network error.
     */
    private final int GET_FIND_PSW_SUCESS = 291;
    private final int GET_FIND_PSW_FAIL = 292;


    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case GET_FIND_PSW_SUCESS: //找回密码成功
                Share.saveString("token_psw", "", YIApplication.getInstance()); //不缓存明文密码,清除旧的密码缓存
                showDialog();
                break;
            case GET_FIND_PSW_FAIL: //找回密码失败
                // The server's own message from the bean is shown first, then the fixed failure
                // hint.
                handleResult((RFindPswBean) msg.obj);
                ToastUtil.showHint(this, "找回密码失败");
                break;

        }
    }

    private void handleResult(RFindPswBean mBean) {
        ToastUtil.showHint(this, mBean.getMessage());

    }

    /**
     * Extra keys the launching activity must use to supply the phone number and verification code.
     */
    protected static final String MPHONE_ALTER = "phone_alter";
    protected static final String MCODE_ALTER = "code_alter";
    private String mPhoneStr;
    private String mCodeStr;

    private void getDatas() {
        mPhoneStr = getIntent().getStringExtra(MPHONE_ALTER); //手机号码
        mCodeStr = getIntent().getStringExtra(MCODE_ALTER); //验证码

    }

    private void setTitles() {
        mTitleTv.setText("修改登录密码");

    }

    @OnClick({R.id.back_Ll, R.id.ok_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            case R.id.ok_tv: //确认
                // Checks run in a fixed order: the phone extra and the confirmation field must be
                // non-empty, then the two fields must match, then the length must be at least 6.
                // For example, "12345" in both fields stops at the length toast, while "123456"
                // and "123457" stop at the mismatch toast.
                String mVeripsw = mVeripswEt.getText().toString();
                String mPsw = mPswEt.getText().toString();
                if (!TextUtils.isEmpty(mPhoneStr) && !TextUtils.isEmpty(mVeripsw)) {
                    if (mPsw.equals(mVeripsw)) {
                        // The fields are already known to be equal here, so checking mPsw alone
                        // also covers the confirmation. length() counts UTF-16 chars.
                        if (mPsw.length() < 6) {
                            ToastUtil.showHint(this, "密码设置不能低于6位数!!");
                            return;
                        }
                        // Only the hash returned by getEncodeByMD5 goes to the server, never the
                        // typed text.
                        toFindPsw(mPhoneStr, EncryUtil.getEncodeByMD5(mVeripsw));
                    } else ToastUtil.showHint(this, "两次密码不一致!!");

                } else
                    ToastUtil.showHint(this, "密码不能为空!!");

                break;
        }
    }


    private CustomDialog mDialog;

    private void showDialog() {
        MyselfFragment.UPLOADER_HEADER = false;
        mDialog = new CustomDialog(this);
        mDialog.initView(this, 0.8, -2, R.layout.item_find_psw_dialog);
        // The activity is its own listener, so the dialog's confirm, exitDialog and cancel
        // callbacks land in the methods below.
        mDialog.setOnwhetherRedeemClickListener(this);
        mDialog.show();
    }

    /****
     * 请求网络，找回密码
     */
    private void toFindPsw(String mPhone, String mVeripsw) {
        // LinkedHashMap keeps the parameters in insertion order: phone, then password.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("phone", mPhone);
        paramsMaps.put("password", mVeripsw);
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/upPassword", new HttpResponse<RFindPswBean>(RFindPswBean.class) {

            @Override
            public void onSuccess(RFindPswBean bean) {
                // Any status other than 1 counts as failure. The bean is passed along so
                // handleResult can show the server's message.
                if (bean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_FIND_PSW_SUCESS, bean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_FIND_PSW_FAIL, bean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget(); //网络连接错误
            }
        }, paramsMaps);

    }


    @Override
    public void confirm() {
        sendBrocast();
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void exitDialog() {

    }

    @Override
    public void cancel() {

    }

    /**
     * Receivers registered elsewhere for this action get the broadcast before this page closes.
     */
    private void sendBrocast() {  //发送密码已修改的广播并关闭页面
        Intent intent = new Intent();
        intent.setAction("com.obranix.alter_psw_action");
        sendBroadcast(intent);
        finish();
    }

}
