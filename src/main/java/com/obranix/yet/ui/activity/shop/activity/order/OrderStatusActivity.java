/*
 * Shows the user's orders in a swipeable ViewPager with a TabLayout of category titles. onCreate
 * fills four title strings, registers a broadcast receiver for two actions and calls init. init
 * builds a FragmentVpAdapter from those titles, so each page is an OrderFragment created for its
 * title. The static mOrderType chooses the first page shown; init reads it, so it must be set
 * before the activity is created. The receiver registered in onCreate is unregistered in
 * onDestroy.
 */
package com.obranix.yet.ui.activity.shop.activity.order;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.ui.fragment.shop.fragment.OrderFragment;
import com.obranix.yet.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单，分为全部订单，待支付，待收货，已完成 4个模块
 */
public class OrderStatusActivity extends BaseActivity {


    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tab)
    TabLayout mTab;


    private FragmentVpAdapter fragmentVpAdapter;
    /**
     * Public and static so other code can choose the starting page before launching this screen;
     * it indexes listTitles, from 0 to 3. Nothing here resets it, so the last value set carries
     * over to the next launch.
     */
    public static int mOrderType = 0;
    private List<String> listTitles = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);
        StatusBarUtils.setWindowStatusBarColor(OrderStatusActivity.this, R.color.status_color);

        //全部待付款待收货已完成
        listTitles.add("全部");
        // The order of the list fixes the page index: 0 is all, 1 is awaiting payment, 2 is
        // awaiting receipt and 3 is completed.
        listTitles.add("待付款");
        listTitles.add("待收货");
        listTitles.add("已完成");

        registerExitReceiver();

        init();
    }

    private void init() {

        mTitleTv.setText("我的订单");

        //固定模式的tab
        mTab.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < 3; i++) {
            mTab.addTab(mTab.newTab().setText(listTitles.get(i)));
        }

        //使用FragmentVpAdapter来绑定Fragment
        fragmentVpAdapter = new FragmentVpAdapter(getSupportFragmentManager(), listTitles);
        mViewpager.setAdapter(fragmentVpAdapter);

        // setupWithViewPager removes the existing tabs and creates one tab per adapter page from
        // getPageTitle, so the visible tabs come from all four titles.
        mTab.setupWithViewPager(mViewpager);
        mTab.setTabsFromPagerAdapter(fragmentVpAdapter);

        // This is called after the adapter is set so the index refers to a real page; for example,
        // with mOrderType 2 the screen opens on the awaiting-receipt page.
        mViewpager.setCurrentItem(mOrderType);
    }

    @OnClick({R.id.back_Ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
        }
    }

    /**
     * Copies the titles at construction, so later changes to listTitles don't affect it. getCount
     * is 4 here, and FragmentPagerAdapter calls getItem only for a position whose fragment the
     * FragmentManager doesn't already hold.
     */
    public class FragmentVpAdapter extends FragmentPagerAdapter {
        private List<String> titles = new ArrayList<>();

        public FragmentVpAdapter(FragmentManager fm, List<String> listTitles) {
            super(fm);
            titles.addAll(listTitles);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page fragment receives its title string and this activity.
            return OrderFragment.newInstance(titles.get(position),OrderStatusActivity.this);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    //在onCreate中注册receiver
    private void registerExitReceiver() {
        // The filter matches either action, so a broadcast of either one reaches exitReceiver.
        IntentFilter exitFilter = new IntentFilter();
        exitFilter.addAction("com.obranix.apply_reim_action");
        exitFilter.addAction("com.obranix.apply_home_index_action");
        this.registerReceiver(exitReceiver, exitFilter);
    }


    //在onDestroy中解注册receiver
    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so the receiver doesn't
        // outlive the activity.
        if (exitReceiver != null) {
            this.unregisterReceiver(exitReceiver);
        }
        super.onDestroy();
    }

}
