/*
 * Shows the user registration agreement in a WebView under a title bar with a back button.
 * onCreate loads the agreement page, installs a client that keeps navigation inside the WebView
 * and starts any video elements when a page finishes, and then sets the title. onStop blanks the
 * page, and the back button finishes the activity.
 */
package com.obranix.yet.ui.activity.regist.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.utils.statusbar.StatusBarUtils;

public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.wb)
    WebView mWb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        // The WebView is set up only when binding has supplied it, but the title is set either
        // way.
        if (mWb != null) {
            mWb.loadUrl("https://www.shop.example/shopApp/receiverAddress/agreement.do");
            //两种设置WebViewClient的方法这里选择第二种
            mWb.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }
            });
            // A WebView holds one WebViewClient, so this call replaces the one above and becomes
            // the client in effect.
            mWb.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    Log.i(TAG, "onPageFinished=" + url);
                    // Calls play() on each video element of the finished page, which needs the
                    // JavaScript setting enabled below.
                    mWb.loadUrl("javascript:(function() { " +
                            "var videos = document.getElementsByTagName('video'); " +
                            "for(var i=0;i<videos.length;i++){videos[i].play();}})()");
                }
            });
            //如果不设置WebViewClient，请求会跳转系统浏览器
            mWb.getSettings().setJavaScriptEnabled(true);
        }
        setTitles();
    }

    private void setTitles() {
        mTitleTv.setText("用户注册协议");
    }

    @Override
    protected void onStop() {
        super.onStop();
        mWb.loadUrl("");//离开时清空页面
    }

    @OnClick({R.id.back_Ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
        }
    }
}
