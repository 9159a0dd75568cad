/*
 * Shows one category's sub-categories as swipeable pages. onCreate reads a serialized category
 * from the intent, sets the screen title and posts a request for that category's sub-category
 * titles. The network callback hands the parsed result to the UI handler by message code.
 * handResult then fills the title and id lists, builds one tab and one HomeFragment page per
 * sub-category, and fills a four-column dropdown grid with the same entries. The grid panel is
 * opened and closed by the arrow button and hidden whenever a page is chosen.
 */
package com.obranix.yet.ui.activity.shop.activity.furnit.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.index.RCateLifeBean;
import com.obranix.yet.api.shop.index.cate.RThirdBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.ui.activity.shop.activity.furnit.adapter.FitTypeAdapter;
import com.obranix.yet.ui.fragment.shop.fragment.HomeFragment;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FitMentActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.type_ry)
    RecyclerView mTypeRy;
    @BindView(R.id.home_arrow_iv)
    ImageView mHomeArrowIv;
    @BindView(R.id.emtry_tv)
    TextView mEmtryTv;
    @BindView(R.id.type_ll)
    LinearLayout mTypeLl;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.home_arrow_rl)
    RelativeLayout mHomeArrowRl;
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    /**
     * Whether the dropdown grid is open; each arrow tap flips it and it drives both the arrow icon
     * and the grid's visibility.
     */
    private boolean isArrowClick;
    private FitTypeAdapter mTypeAdapter;
    /**
     * Message codes posted by the request callback and dispatched in handleUIMessage.
     */
    private static final int GET_SECNODTitle_SUCESS = 513;
    private static final int GET_SECNODTitle_FAIL = 514;
    /**
     * Sub-category ids in server order; index i lines up with listTitles, tab i and page i.
     */
    private List<Integer> mIds = new ArrayList<>();
    private List<String> listTitles = new ArrayList<>();
    /**
     * Raw sub-category entries, also passed to the grid adapter in init so that grid item i
     * matches page i.
     */
    private List<RThirdBean.RData.RDataBean> mThridTitles = new ArrayList<>();
    /**
     * Paging values sent with the title request; the shown code never changes them, so every
     * request sends page 1 with size 6.
     */
    private int pageStar = 1;
    private int pageSize = 6;
    /**
     * Category read from the intent; it is passed into every HomeFragment page as well.
     */
    private RCateLifeBean mCateBean;
    /**
     * Pager adapter whose page count and titles come from its own copy of the given list, while
     * the id for each page is read from the activity's mIds at the same position.
     */
    public class FragmentVpAdapter extends FragmentPagerAdapter {
        private List<String> titles = new ArrayList<>();
        public FragmentVpAdapter(FragmentManager fm, List<String> list) {
            super(fm);
            titles.addAll(list);
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter only calls getItem when it has no fragment stored for that
            // position, so each page is created once per position.
            return HomeFragment.newInstance(mIds.get(i),FitMentActivity.this,mCateBean);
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
    private FragmentVpAdapter fragmentVpAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_ment);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        // initData runs after setContentView because it writes the title into a view from this
        // layout.
        initData();
    }

    @Override
    protected void handleUIMessage(Message msg) {
        // Code 3, posted by onError, matches neither case, so nothing is shown for it.
        switch (msg.what) {
            case GET_SECNODTitle_SUCESS:

                handResult((RThirdBean) msg.obj);
                break;
            case GET_SECNODTitle_FAIL:
                ToastUtil.showHint(FitMentActivity.this, "失败");
                break;
        }
    }

    private void handResult(RThirdBean obj) {
        // Titles and ids are built from the same sub-category order, which keeps title i, id i and
        // page i pointing at the same entry.
        mThridTitles.addAll( obj.getData().getThirdCategory());
        for (RThirdBean.RData.RDataBean title : mThridTitles) {
            listTitles.add(title.getThirdCategoryName());
        }
        for ( RThirdBean.RData.RDataBean thridId  : obj.getData().getThirdCategory()) {
            mIds.add(Integer.valueOf(thridId.getId()));
        }
        //tablayout加载的模式
        mTab.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mThridTitles.size(); i++) {
            mTab.addTab(mTab.newTab().setText(listTitles.get(i)));
            mTypeLl.setVisibility(View.GONE);
        }
        // The adapter is given listTitles, so there is one page per collected title;
        // setupWithViewPager then ties tab taps and swipes to the pager.
        fragmentVpAdapter = new FragmentVpAdapter(getSupportFragmentManager(), listTitles);
        mViewPager.setAdapter(fragmentVpAdapter);
        mTab.setupWithViewPager(mViewPager);
        mTab.setTabsFromPagerAdapter(fragmentVpAdapter);
        // Any page change closes the grid panel and resets the arrow icon.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTypeLl.setVisibility(View.GONE);
                mHomeArrowIv.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_unselected));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // init runs only after the lists are filled, so the grid starts out holding the loaded
        // sub-categories.
        init();
    }

    /**
     * The intent must carry a RCateLifeBean under the key "com.andy.ser", because the next lines
     * read from it straight away.
     */
    private void initData() {

        mCateBean = (RCateLifeBean) getIntent().getSerializableExtra("com.andy.ser");
        mTitleTv.setText(mCateBean.getTitle());
        getThridTitles(mCateBean.getCategrorId());
    }

    /**
     * Wraps the category id, paging values and city in a JSON object under thirdCategoryProductVo
     * and posts it. A status of 1 counts as success and any other status as failure, and both are
     * handed to the handler.
     */
    private void getThridTitles(Integer categrorId) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        JSONObject outObject = new JSONObject();
        try {
            outObject.put("categoryId", categrorId);
            outObject.put("pagesize", pageSize);
            outObject.put("pageStar", pageStar);
            // Sends the city stored under MyLocationService.LOCATION_CITY; when it is empty, a
            // fixed default city is sent instead.
            if (!TextUtils.isEmpty(Share.getString(MyLocationService.LOCATION_CITY, YIApplication.getInstance()))) {
                String mCity = Share.getString(MyLocationService.LOCATION_CITY, YIApplication.getInstance());
                outObject.put("city", mCity);
            } else {
                outObject.put("city", "广州市");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        paramsMaps.put("thirdCategoryProductVo", outObject);
        HttpUtil.getInstance(FitMentActivity.this).doPost("https://www.shop.example/shop/getThirdCategoryTitle", new HttpResponse<RThirdBean>(RThirdBean.class) {
            @Override
            public void onSuccess(RThirdBean rRThirdBean) {
                if (rRThirdBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_SECNODTitle_SUCESS, rRThirdBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_SECNODTitle_FAIL, rRThirdBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * Sets up the four-column dropdown grid. Tapping grid item i closes the panel and selects page
     * i, which works because the grid and the pager share the same order.
     */
    private void init() {
        mTypeRy.setLayoutManager(new GridLayoutManager(FitMentActivity.this, 4));
        mTypeAdapter = new FitTypeAdapter(R.layout.item_shop_type,this);
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTypeLl.setVisibility(View.GONE);
                mHomeArrowIv.setBackground(getResources().getDrawable(R.mipmap.icon_arrow_unselected));
                // The check guards against a pager that has already been cleared.
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(position);
                }
            }
        });
        mTypeAdapter.setNewData(mThridTitles);
        mTypeRy.setAdapter(mTypeAdapter);
    }

    /**
     * Bound to the back row, the empty-area text and the arrow row by the generated view binding.
     */
    @OnClick({R.id.back_Ll, R.id.home_arrow_rl,R.id.emtry_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            // Closes the grid panel; the arrow icon and isArrowClick are left as they are.
            case R.id.emtry_tv:
                mTypeLl.setVisibility(View.GONE);
                break;
            case R.id.home_arrow_rl:
                // Each tap inverts the flag, so the first tap opens the panel with the selected
                // arrow and the second closes it again.
                isArrowClick = !isArrowClick;
                mHomeArrowIv.setBackground(isArrowClick ? getResources().getDrawable(R.mipmap.icon_arrow_selected) : getResources().getDrawable(R.mipmap.icon_arrow_unselected));
                mTypeLl.setVisibility(isArrowClick ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }
}
