/*
 * Offers two choices on a screen drawn under a transparent or translucent status bar. Tapping
 * old_tv opens WxOldUserActivity and tapping new_tv opens RegistActivity. Both go through
 * ActivityUtil.start with true as the third argument.
 */
package com.obranix.yet.ui.activity.regist.activity.wx;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.ui.activity.regist.activity.RegistActivity;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;

/**
 * description：微信新老用户
 **/
public class WxSelUserActivity extends BaseActivity {
    @BindView(R.id.old_tv)
    TextView mOldTv;
    @BindView(R.id.new_tv)
    TextView mNewTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_sel_user);
        // On API 21 and up, the content is laid out under a fully transparent status bar. On API
        // 19 and 20 only the translucent-status flag exists, so it is OR-ed into the existing
        // window flags. Below API 19 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }

    }

    /**
     * Both text views share this handler, so the switch on the clicked view's id picks the target
     * screen.
     */
    @OnClick({R.id.old_tv, R.id.new_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.old_tv:
                ActivityUtil.start(this, WxOldUserActivity.class, true);
                break;
            case R.id.new_tv:
                ActivityUtil.start(this, RegistActivity.class, true);
                break;
        }
    }
}
