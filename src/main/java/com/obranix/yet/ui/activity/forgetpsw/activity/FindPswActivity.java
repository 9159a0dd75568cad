/*
 * Final step of a password reset. It reads the phone and code extras set by ForgetPswActivity,
 * then checks that the two password fields are non-empty, equal and at least 6 characters long. It
 * posts the phone and an EncryUtil MD5 hash of the password to upPassword. The HTTP callback posts
 * a message to the inherited mHandler, and handleUIMessage switches on those codes. On success it
 * clears the cached password and shows a dialog. The dialog's confirm broadcasts the action
 * ForgetPswActivity listens for, finishes this screen, and clears the cached token.
 */
package com.obranix.yet.ui.activity.forgetpsw.activity;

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

/**
 * 找回密码页面
 */

public class FindPswActivity extends BaseActivity implements CustomDialog.WhetherRedeemListener {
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
    private String mPhoneStr;
    private String mCodeStr;
    //找回密码成功
    private final int GET_FIND_PSW_SUCESS = 0x123;
    //找回密码失败
    private final int GET_FIND_PSW_FAIL = 0x124;

    /**
     * Created in showDialog on a successful reset and dismissed in confirm; it stays null until
     * the first success.
     */
    private CustomDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_psw);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        //获取数据
        getDatas();
        //设置title
        setTitles();
    }

    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what){
            case GET_FIND_PSW_SUCESS:
                //不缓存明文密码,清除旧的密码缓存
                Share.saveString("token_psw","", YIApplication.getInstance());
                showDialog();
                break;
            case GET_FIND_PSW_FAIL:
                // Two toasts follow: first the server's message, then the fixed failure text.
                handleResult((RFindPswBean) msg.obj);
                ToastUtil.showHint(this,"找回密码失败");
                break;
        }
    }

    private void handleResult(RFindPswBean mBean) {

        ToastUtil.showHint(this,mBean.getMessage());

    }

    private void getDatas() {
        // Keys match ForgetPswActivity.MPHONE and MCODE; both fields are null if the activity is
        // started without them.
        mPhoneStr = getIntent().getStringExtra("phone");
        mCodeStr = getIntent().getStringExtra("code");
    }

    private void setTitles() {
        mTitleTv.setText("找回密码");
    }

    @OnClick({R.id.back_Ll, R.id.ok_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            case R.id.ok_tv:
                String mVeripsw = mVeripswEt.getText().toString();
                String mPsw = mPswEt.getText().toString();
                // The checks run in order and stop at the first failure. Empty and "abc" gives the
                // empty message. "abc123" and "abc124" gives the mismatch message. "12345" twice
                // passes the first two checks and fails the length check.
                if (TextUtils.isEmpty(mPsw)|| TextUtils.isEmpty(mVeripsw)){
                    ToastUtil.showHint(this,"密码不能为空");
                    return;
                }
                if (!mPsw.equals(mVeripsw)){
                    ToastUtil.showHint(this,"两次密码不一致");
                    return;
                }
                if (mPsw.length()<6){
                    ToastUtil.showHint(this,"密码设置不能低于6位数");
                    return;
                }
                //进行找回密码请求
                toFindPsw(mPhoneStr,EncryUtil.getEncodeByMD5(mVeripsw));
                break;
        }
    }
    /**
     * des:退出提示框
     */

    private void showDialog() {
        // Sets a static flag on MyselfFragment before the success dialog appears.
        MyselfFragment.UPLOADER_HEADER=false;

        mDialog=new CustomDialog(this);
        mDialog.initView(this,0.8,-2,R.layout.item_find_psw_dialog);
        mDialog.setOnwhetherRedeemClickListener(this);
        mDialog.show();
    }

    /**
     * des:重置密码
     */

    private void toFindPsw(String mPhone, String mVeripsw) {
        // LinkedHashMap keeps the insertion order, so the parameters go out as phone, then
        // password.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("phone",mPhone);
        paramsMaps.put("password",mVeripsw);

        HttpUtil.getInstance(this).doPost("https://www.shop-api.example/shop/upPassword", new HttpResponse<RFindPswBean>(RFindPswBean.class) {
            @Override
            public void onSuccess(RFindPswBean mBean) {
                // Status 1 is the only value treated as success.
                if (mBean.getStatus()==1){
                    mHandler.obtainMessage(GET_FIND_PSW_SUCESS,mBean).sendToTarget();

                }else {

                    mHandler.obtainMessage(GET_FIND_PSW_FAIL,mBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();

            }
        }, paramsMaps);
    }


    @Override
    public void exitDialog() {

    }

    @Override
    public void confirm() {
        // sendBrocast finishes the activity, but the lines below still run because finish does not
        // return early from this method.
        sendBrocast();
        //清空token缓存
        Share.saveString("token_cache","", YIApplication.getInstance());
        if(mDialog != null){
            mDialog.dismiss();
        }

    }

    @Override
    public void cancel() {

    }
    private void sendBrocast() {
        Intent intent = new Intent();
        // The action string must match the filter ForgetPswActivity registers, so both reset
        // screens close together.
        intent.setAction("com.obranix.find_psw_action");
        sendBroadcast(intent);
        finish();
    }
}
