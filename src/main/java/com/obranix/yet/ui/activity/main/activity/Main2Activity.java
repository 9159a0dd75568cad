/*
 * Hosts the main screen: a bottom radio group swaps one of three fragments into the content
 * container, and a GPS check starts the location service. The static mSelIndex holds the chosen
 * tab, so onResume rebuilds that tab through initFragment and onCheckedChanged updates it on each
 * tap. When GPS is off, the service starts only once the settings screen returns through
 * onActivityResult.
 */
package com.obranix.yet.ui.activity.main.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.obranix.yet.R;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.dialog.CustomDialog;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.ui.activity.home.activty.ZxingScanViewActivity;
import com.obranix.yet.ui.fragment.index.fragment.IndexFragment;
import com.obranix.yet.ui.fragment.myself.fragment.MyselfFragment;
import com.obranix.yet.ui.fragment.shop.fragment.ShopFragment;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.OutCallUtils;

public class Main2Activity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        CustomDialog.CallPhoneListener {
    /**
     * Static, so the tab outlives this instance and is read back on the next onResume; only 0, 2
     * and 3 are set, for the index, shop and myself tabs.
     */
    public static int mSelIndex = 0;
    @BindView(R.id.fl_main_content)
    LinearLayout mFlMainContent;
    @BindView(R.id.rb_index)
    RadioButton mRbIndex;
    @BindView(R.id.rb_myself)
    RadioButton mRbMyself;
    @BindView(R.id.rb_shop)
    RadioButton mRbShop;
    @BindView(R.id.rg_nav)
    RadioGroup mRgNav;
    @BindView(R.id.butom_view)
    View mBotmview;
    /**
     * Milliseconds of the last back press; starting at 0 makes the first press always fall outside
     * the two-second window.
     */
    private long backDelayTime = 0;
    private Intent locationIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.black);
        initGPS();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning here rebuilds the stored tab with a fresh fragment
        // instance.
        initFragment();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        // Each case records the tab, hides the bottom view only for the index tab, sets the
        // scanner flag to 1 for index and 0 otherwise, then shows a new fragment.
        switch (checkedId) {
            case R.id.rb_index:
                mSelIndex = 0;
                mBotmview.setVisibility(View.GONE);
                ZxingScanViewActivity.mScanFlag = 1;
                showFragment(new IndexFragment(this));
                break;
            case R.id.rb_shop:
                mSelIndex = 2;
                mBotmview.setVisibility(View.VISIBLE);
                ZxingScanViewActivity.mScanFlag = 0;
                showFragment(new ShopFragment(this));
                break;
            case R.id.rb_myself:
                mSelIndex = 3;
                mBotmview.setVisibility(View.VISIBLE);
                ZxingScanViewActivity.mScanFlag = 0;
                showFragment(new MyselfFragment(this));
                break;
        }
    }

    private void initFragment() {
        // Registered first so setChecked below can fire onCheckedChanged when the button's state
        // changes; the direct showFragment call still shows the tab when the button was already
        // checked and no event fires.
        mRgNav.setOnCheckedChangeListener(this);
        if (mSelIndex == 0) {
            mRbIndex.setChecked(true);
            showFragment(new IndexFragment(this));
        } else if (mSelIndex == 2) {
            mRbShop.setChecked(true);
            showFragment(new ShopFragment(this));
        } else if (mSelIndex == 3) {
            mRbMyself.setChecked(true);
            showFragment(new MyselfFragment(this));
        }
    }

    /**
     * Replaces whatever is in fl_main_content with f; commitAllowingStateLoss lets this run after
     * the state was saved, though the change is then dropped if that state is restored.
     */
    private void showFragment(Fragment f) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_main_content, f);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void callphone(String mPhone) {
        // TextUtils.isEmpty treats null and empty alike, so either shows the hint instead of
        // dialing.
        if (!TextUtils.isEmpty(mPhone)) {
            OutCallUtils.callPhone(this, mPhone);
        } else {
            ToastUtil.showHint(this, "拨打的电话不能为空");
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onBackPressed() {
        //拿到当前的时间
        long currentTime = System.currentTimeMillis();
        // Example: presses at 10000 and 11500 ms differ by 1500, so the second finishes; a 2500 ms
        // gap shows the hint again and restarts the window. A gap of exactly 2000 counts as the
        // second press.
        if (currentTime - backDelayTime > 2000) {
            ToastUtil.showHint(this, "再按一次退出.呐吉岛");
            //点击第一次之后记时，初始点击间隔为0
            backDelayTime = System.currentTimeMillis();
        } else {
            // Reset so the next start in this process opens on the index tab.
            mSelIndex = 0;
            finish();   //结束Activity
        }
    }


    // 开启GPS
    private void initGPS() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
// 判断GPS模块是否开启，如果没有则开启
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("请打开GPS连接");
            dialog.setMessage("为了查询到您当前所在位置商品是否有库存量,请先打开GPS");
            dialog.setPositiveButton("设置", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // 转到手机设置界面，用户设置GPS
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    ToastUtil.showHint(Main2Activity.this, "打开后直接点击返回键即可，若不打开返回下次将再次出现");
                    // Request code 0 is the one onActivityResult matches to start the service.
                    startActivityForResult(intent, 0); // 设置完成后返回到原来的界面
                }
            });
            dialog.setNeutralButton("取消", new android.content.DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Declining GPS blanks the four stored location values and leaves the service
                    // unstarted.
                    Share.saveString(MyLocationService.LOCATION_PROVICE, "", YIApplication.getInstance());
                    Share.saveString(MyLocationService.LOCATION_CITY, "", YIApplication.getInstance());
                    Share.saveString(MyLocationService.LOCATION_AREA, "", YIApplication.getInstance());
                    Share.saveString(MyLocationService.LOCATION_DETAIL, "", YIApplication.getInstance());
                    dialogInterface.dismiss();
                }
            });
            dialog.show();
        } else {
            startLocation();
        }

    }

    private void startLocation() {
        // 开启服务定位
        locationIntent = new Intent(this, MyLocationService.class);
        startService(locationIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 设置完成后返回到原来的界面
        if (requestCode == 0) {
            startLocation();
        }
    }
}
