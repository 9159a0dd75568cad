/*
 * Hosts the login screen, which swaps a password-login fragment and a code-login fragment in one
 * container and underlines the active tab. onClick hides both underlines, records the tab in mFlag
 * and replaces the fragment, and onResume reads mFlag to restore the underline. The WeChat icon
 * sets the static isWxRegist flag, starts WeChat login through WxApiUtils and closes this screen.
 * An exit broadcast receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.obranix.yet.ui.activity.login.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.ui.activity.login.fragment.AccountPswFragment;
import com.obranix.yet.ui.activity.login.fragment.CodeFragment;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.wxapi.WxApiUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class LoginActivity extends BaseActivity {

    private static IWXAPI WXapi;
    @BindView(R.id.account_tv)
    TextView mAccountTv;
    @BindView(R.id.shortcut_tv)
    TextView mShortcutTv;
    @BindView(R.id.v1)
    View mV1;
    @BindView(R.id.v2)
    View mV2;
    @BindView(R.id.login_Ll)
    LinearLayout mLoginLl;
    @BindView(R.id.wx_iv)
    ImageView mWxIv;
    /**
     * 1 means the account tab is active and 2 the code tab; onResume uses it to show the matching
     * underline.
     */
    private int mFlag = 1;
    /**
     * AccountPswFragment sets this to 1 after a successful password login.
     */
    public static int SUCESS = 0;
    private String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * True once the WeChat login icon is tapped; AccountPswFragment resets it to false when the
     * user opens registration.
     */
    public static boolean isWxRegist = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);

        initBar();
        registerExitReceiver();
    }

    private void initBar() {
        mV1.setVisibility(View.VISIBLE);
        showFragment(new AccountPswFragment(LoginActivity.this));
    }

    @OnClick({
            R.id.shortcut_tv, R.id.account_tv, R.id.wx_iv})
    public void onClick(View view) {
        // Hiding both underlines first leaves only the tapped tab's line visible afterwards; a
        // WeChat tap leaves both hidden.
        clearBgLine();
        switch (view.getId()) {
            case R.id.account_tv:
                mFlag = 1;
                mV1.setVisibility(View.VISIBLE);
                showFragment(new AccountPswFragment(LoginActivity.this));
                break;
            case R.id.shortcut_tv:
                mFlag = 2;
                mV2.setVisibility(View.VISIBLE);
                showFragment(new CodeFragment(LoginActivity.this));

                break;
            case R.id.wx_iv:
                isWxRegist = true;

                WXLogin();
                break;
            default:
                break;
        }
    }

    private void WXLogin() {
        Logger.i("666 ", "开始微信登录");
        WxApiUtils.WxLogin(this);
        // The login screen closes as soon as the WeChat request has been started.
        finish();
    }

    private void clearBgLine() {
        mV1.setVisibility(View.INVISIBLE);
        mV2.setVisibility(View.INVISIBLE);
    }

    private void showFragment(Fragment f) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_login_content, f);
        // commitAllowingStateLoss avoids an exception when the activity state is already saved,
        // but the replacement may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mFlag == 1) {
            mV1.setVisibility(View.VISIBLE);
        } else if (mFlag == 2) {
            mV2.setVisibility(View.VISIBLE);
        }
    }


    private void registerExitReceiver() {
        IntentFilter exitRegistFilter = new IntentFilter();
        exitRegistFilter.addAction("com.obranix.exit_regist_action");
        registerReceiver(exitReceiver,exitRegistFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != exitReceiver) {
            unregisterReceiver(exitReceiver);
        }
    }
}
