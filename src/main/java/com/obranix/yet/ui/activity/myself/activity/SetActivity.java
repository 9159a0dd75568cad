/*
 * The settings screen shows the app's version code and total cache size, lets the user clear the
 * cache through a bottom popup, and logs out by posting the stored token. Taps on the back row,
 * cache row and exit text all go to onClick. Logout goes through ExitLoginSendRequest, whose HTTP
 * callback posts a message to mHandler, and handleUIMessage switches on that message's what value.
 * The cache row builds the popup once, shows it and dims the window, and dismissing the popup
 * restores full brightness. A successful logout blanks the saved "token_cache", resets
 * LoginActivity.SUCESS and sets the static ExitLoginFlag before closing.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.myself.RExitLoginBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.cache.MyDataCleanManager;

import java.util.LinkedHashMap;

public class SetActivity extends BaseActivity {

    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.cacheRl)
    RelativeLayout mCacheRl;
    @BindView(R.id.exitTv)
    TextView mExitTv;
    @BindView(R.id.cacheSizeTv)
    TextView mCacheSizeTv;
    @BindView(R.id.verTv)
    TextView mVerTv;


    /**
     * Static, so it is shared across instances and keeps its value after this activity finishes;
     * this class only ever sets it to 1, on a successful logout.
     */
    public static int ExitLoginFlag = 0;

    private PopupWindow popupWindow;
    private View popupView;
    private TranslateAnimation animation;
    /**
     * The two what values that handleUIMessage acts on.
     */
    private static final int EXIT_LOGIN_SUCESS = 280;
    private static final int EXIT_LOGIN_FAIL = 281;


    /**
     * Handles the messages sent by the logout callback, so toasts, shared state and finish() are
     * done here rather than inside the HTTP callback.
     */
    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case EXIT_LOGIN_SUCESS:
                ToastUtil.showHint(this, "退出登录成功");
                //退出成功后，SUCESS设为0
                LoginActivity.SUCESS = 0;
                ExitLoginFlag = 1;
                // Saving an empty string is what the exitTv branch of onClick tests with
                // equals(""), so a later exit tap is treated as not logged in.
                Share.saveString("token_cache", "", YIApplication.getInstance());
                finish();
                break;
            case EXIT_LOGIN_FAIL:
                ToastUtil.showHint(this, "退出登录失败");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        mTitleTv.setText("设置");
        // If reading the cache size fails, the error is only logged and the text view keeps its
        // previous text.
        try {
            String mCacheSize = MyDataCleanManager.getTotalCacheSize(SetActivity.this);
            mCacheSizeTv.setText(mCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 获取当前版本号和缓存大小
        getVersionCode2CacheSize();
    }


    /**
     * These three ids are wired to this method in SetActivity_ViewBinding, each through a
     * debounced listener.
     */
    @OnClick({R.id.back_Ll, R.id.exitTv, R.id.cacheRl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            case R.id.cacheRl:
                // The popup is shown first and the window is then dimmed to half alpha; dismissing
                // the popup brings it back through lighton.
                changeIcon();
                lightoff();
                break;
            case R.id.exitTv:
                String mToken = Share.getString("token_cache",YIApplication.getInstance());
                // A blank token means there is no session, so the method returns with a hint and
                // no request is sent.
                if (mToken.equals("") || mToken.equals(null)){
                    ToastUtil.showHint(SetActivity.this,"未登录,请先登录");
                    return;
                }
                ExitLoginSendRequest(mToken);
                break;
        }
    }

    /**
     * Sends the token as the only parameter, and the callback hands its result to mHandler as a
     * message instead of touching views itself.
     */
    private void ExitLoginSendRequest(String mToken) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        HttpUtil.getInstance(SetActivity.this).doPost("https://shop.example/shop/exitUser", new HttpResponse<RExitLoginBean>(RExitLoginBean.class) {
            @Override
            public void onSuccess(RExitLoginBean exitLoginBean) {
                // Only status 1 counts as success; any other value, such as 0 or 2, takes the
                // failure message.
                if (exitLoginBean.getStatus() == 1) {
                    mHandler.obtainMessage(EXIT_LOGIN_SUCESS, exitLoginBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(EXIT_LOGIN_FAIL, exitLoginBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * The popup and its listeners are built only on the first call and reused after that, and the
     * listeners refer to the same popupWindow field each time.
     */
    private void changeIcon() {
        if (popupWindow == null) {
            popupView = View.inflate(this, R.layout.clear_cache_popu_layout, null);
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //PopupWindow消失时恢复窗口亮度
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            //设置背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //设置焦点,这样其它控件将不会收到任何按键事件
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            //设置动画大小已经位置
            animation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 1f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);

            popupView.findViewById(R.id.clear_cache_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MyDataCleanManager.clearAllCache(SetActivity.this);//点击了“清除缓存”选项
                    // The text is first set to 0.00MB, and getVersionCode2CacheSize then re-reads
                    // the real size and overwrites it.
                    mCacheSizeTv.setText("0.00MB");
                    getVersionCode2CacheSize();
                    ToastUtil.showHint(SetActivity.this, "清除缓存成功");
                    popupWindow.dismiss();
                    // dismiss() already runs lighton through the dismiss listener, so this second
                    // call just sets alpha to 1 again.
                    lighton();
                }
            });

            popupView.findViewById(R.id.cancel_cache_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    lighton();
                }
            });

        }
        // An already visible popup is dismissed first, which also restores brightness, before it
        // is shown again; the caller then dims the window after this returns.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton();
        }
        // Anchors to the view with id setting, at the bottom centre with no offset, and starts the
        // slide once the content is attached.
        popupWindow.showAtLocation((View) findViewById(R.id.setting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }

    //popupwindow弹出时调用
    private void lightoff() {
        // The alpha change takes effect only when the attributes are written back with
        // setAttributes.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.5f;
        this.getWindow().setAttributes(lp);
    }

    //popupwindow消失
    private void lighton() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 1f;
        this.getWindow().setAttributes(lp);
    }

    /**
     * Shows the version code as major number followed by ".0.0", so a versionCode of 3 is shown
     * ending in V3.0.0, then refreshes the cache size text.
     */
    private void getVersionCode2CacheSize() {
        PackageManager pm = this.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int versioncode = pi.versionCode;
        mVerTv.setText("当前版本V" + versioncode + ".0.0");
        try {
            String mCacheSize = MyDataCleanManager.getTotalCacheSize(SetActivity.this);
            mCacheSizeTv.setText(mCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
