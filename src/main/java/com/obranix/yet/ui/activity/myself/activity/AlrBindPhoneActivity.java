/*
 * Shows the phone number passed in the launching intent under AlreadedPhone, and lets the user go
 * back or open UpdateBindPhoneActivity with that number. While the page is alive, the exitReceiver
 * field listens for the "com.obranix.update_phone_action" broadcast. The receiver is registered in
 * onCreate and unregistered in onDestroy, so the two calls must stay paired.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.utils.statusbar.StatusBarUtils;

/****
 * 已绑定手机号码页面
 */
public class AlrBindPhoneActivity extends BaseActivity {

    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.update_phone_tv)
    TextView mUpdatePhoneTv;
    /**
     * Intent extra key that callers must use to pass the bound number. If the extra is absent,
     * getStringExtra returns null and mPhoneTv ends up showing no text.
     */
    public static String AlreadedPhone="alreadPhone";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alr_bind_phone);
        mTitleTv.setText("已绑定手机号");
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        // Registered once per instance. Registering again without a matching unregisterReceiver
        // would leave a leaked receiver when the activity dies.
        registerExitReceiver();
        String mAlrPhone=getIntent().getStringExtra(AlreadedPhone);
        mPhoneTv.setText(mAlrPhone);
    }


    @OnClick({R.id.back_Ll, R.id.update_phone_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            case R.id.update_phone_tv: //更改手机号码
                Intent intent=new Intent(this,UpdateBindPhoneActivity.class);
                // The number is read back from mPhoneTv rather than from the intent, so it is
                // whatever onCreate displayed, or an empty string if no extra was passed.
                intent.putExtra(UpdateBindPhoneActivity.UpdateBindPhone, mPhoneTv.getText().toString());
                startActivity(intent);
                break;
        }
    }


    private void registerExitReceiver(){
        IntentFilter exitFilter=new IntentFilter();
        exitFilter.addAction("com.obranix.update_phone_action");
        registerReceiver(exitReceiver,exitFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exitReceiver!=null){
            unregisterReceiver(exitReceiver);
        }
    }
}
