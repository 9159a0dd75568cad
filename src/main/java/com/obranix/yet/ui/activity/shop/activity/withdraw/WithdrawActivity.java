/*
 * Shows the withdrawal page in a WebView. onCreate enables DOM storage, JavaScript, script-opened
 * windows and image loading, keeps link navigation inside the view and loads the start page. The
 * page is blanked in onStop and loaded again from the start in onRestart, so returning to the
 * screen starts from the first page rather than where the user left off.
 */
package com.obranix.yet.ui.activity.shop.activity.withdraw;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.utils.statusbar.StatusBarUtils;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.wb_with)
    WebView mWbWithDraw;

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        StatusBarUtils.setWindowStatusBarColor(WithdrawActivity.this, R.color.status_color);
        WebSettings webSettings = mWbWithDraw.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        mWbWithDraw.setWebChromeClient(new WebChromeClient());
        // 在当前 WebView 内打开链接
        mWbWithDraw.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWbWithDraw.loadUrl("https://www.shop.example/#/");
        setTitles();
    }


    private void setTitles() {
        mTitleTv.setText("提现");
    }

    @Override
    protected void onStop() {
        // Only the page is cleared here: the WebView and its settings stay, so onRestart needs
        // nothing more than a fresh loadUrl.
        mWbWithDraw.loadUrl("");
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //onStop 时清空了页面，回到页面时重新加载
        mWbWithDraw.loadUrl("https://www.shop.example/#/");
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
