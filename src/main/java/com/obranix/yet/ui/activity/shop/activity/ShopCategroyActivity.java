/*
 * Shows a category screen with a top-level category list and a paged product list for the chosen
 * category; a product row click opens ShopDetailsActivity. onCreate requests the categories. The
 * request callbacks post message codes to mHandler, and handleUIMessage passes results on.
 * handleRes fills the top list and starts the first product load. handldResult replaces the rows
 * on page 1 and appends later pages. pageStar is shared state: a top click or a refresh sets it to
 * 1, load-more raises it, and a failure rewinds it. The static mPosition picks the category for
 * every request.
 */
package com.obranix.yet.ui.activity.shop.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.category.RCateData;
import com.obranix.yet.api.shop.index.RHomeCateBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseSwipeActivity;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.ui.activity.shop.adapter.CateTwoLevelAdapter;
import com.obranix.yet.ui.activity.shop.adapter.TopAdapter;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.dialogUtil.ProgressDialogUtil;
import com.obranix.yet.utils.logger.Logger;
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

/**
 * 商品分类
 */
public class ShopCategroyActivity extends BaseSwipeActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.sear_tv)
    TextView mSearTv;
    @BindView(R.id.cancelTv)
    TextView mCancelTv;
    @BindView(R.id.cate_top_ry)
    RecyclerView mCateTopRy;
    @BindView(R.id.cate_two_ry)
    RecyclerView mCateTwoRy;
    /**
     * Message codes that the request callbacks post to mHandler and that handleUIMessage switches
     * on; the literal code 3 is posted by the onError of both requests and takes the same path as
     * GET_CATE_LIST_FAIL.
     */
    private static final int HomeCategory_SUCESS = 1016;
    private static final int HomeCategory_FAIL = 1017;
    private static final int GET_CATE_LIST_SUCESS = 1018;
    private static final int GET_CATE_LIST_FAIL = 1019;
    @BindView(R.id.reclar_swip)
    SwipeRefreshLayout mCate_swip;
    @BindView(R.id.nodata_tv)
    TextView mNoDataTv;
    @BindView(R.id.nodata_iv)
    ImageView mNoDataIv;
    private TopAdapter mTopAdapter;
    private CateTwoLevelAdapter mTwoLevelAdapter;
    /**
     * Top-level categories in display order; mPosition indexes into this list for every product
     * request.
     */
    private List<RHomeCateBean.RCateData> tops;
    /**
     * Rows per page; sent as pagesize and used to turn the server's total count into a page count.
     */
    private int pageSize = 6;
    /**
     * 1-based page sent with the next product request, so callers set it before calling
     * getCategoryOfProducts. A new category or a refresh sets it to 1, load-more raises it by one,
     * and a failure sets it back from the rows shown.
     */
    private int pageStar = 1;
    /**
     * True until the first top-category response is handled; only that response starts the first
     * product load.
     */
    private boolean isFirst = true;
    /**
     * Holds product rows from every page in the order the adapter shows them, so item clicks can
     * index into it. It is cleared when another top category is chosen and when page 1 comes in.
     */
    private List<RCateData.RCategoryOfProductBean> mCateTwoCons = new ArrayList<>();
    /**
     * Page count from the last product response: the ceiling of count over pageSize.
     */
    private int mPages = 0;
    /**
     * Static, so one selected index is shared by every instance and outlives a finished activity;
     * cancel and back reset it to 0.
     */
    public static int mPosition = 0;//判断顶部item的删选
    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case HomeCategory_SUCESS:
                handleRes((RHomeCateBean) msg.obj);
                break;

            case HomeCategory_FAIL:
                // A status other than 1 for the top categories only shows a hint; no retry is
                // made.
                ToastUtil.showHint(this, "失败");
                break;

            case GET_CATE_LIST_SUCESS:
                handldResult((RCateData) msg.obj);
                break;

            case GET_CATE_LIST_FAIL:
            case 3:// onError of either request
                ProgressDialogUtil.dismiss();
                ToastUtil.showHint(this, "失败");
                // The refresh or load-more is over. The page counter goes back to the pages shown, so the
                // next load-more asks for the page after them again.
                stopRefresh();
                if (mTwoLevelAdapter.isLoading()) {
                    mTwoLevelAdapter.loadMoreFail();
                }
                pageStar = Math.max(1, (mTwoLevelAdapter.getData().size() + pageSize - 1) / pageSize);
                break;
        }
    }

    /**
     * Appends the response's categories to tops, then builds a new TopAdapter over them. A top row
     * click clears the shown rows, records the index, rebinds every top row for the new mPosition,
     * and requests page 1 of that category.
     */
    private void handleRes(RHomeCateBean obj) {
        tops.addAll(obj.getData());
        mCateTopRy.setLayoutManager(new LinearLayoutManager(this));
        mTopAdapter = new TopAdapter(R.layout.item_shop_first_level, this);
        mTopAdapter.setNewData(tops);
        mTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCateTwoCons.clear();
                mPosition = position;
                mTopAdapter.notifyDataSetChanged();
                pageStar = 1;
                getCategoryOfProducts(tops.get(position).getId());
            }
        });
        mCateTopRy.setAdapter(mTopAdapter);
        // Only the first response loads products, for the category at mPosition, which is static
        // and may be nonzero if an earlier instance was closed without cancel or back.
        if (isFirst) {
            isFirst = !isFirst;
            pageStar = 1;
            ProgressDialogUtil.showProgressDialog(ShopCategroyActivity.this, "拼命加载..");
            getCategoryOfProducts(tops.get(mPosition).getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_categroy);
        // tops is created before the category request is sent, because handleRes appends to it.
        tops = new ArrayList<>();
        StatusBarUtils.setWindowStatusBarColor(ShopCategroyActivity.this, R.color.serbg);
        registerExitReceiver();
        getHomeCategory();
        init();
    }

    //初始化二级数据
    private void init() {

        bindRefreshLayout(mCate_swip);

        mCateTwoRy.setLayoutManager(new LinearLayoutManager(this));
        mTwoLevelAdapter = new CateTwoLevelAdapter(R.layout.item_shop_second_level, this);
        mTwoLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到商品详细界面
                Intent intent = new Intent(ShopCategroyActivity.this, ShopDetailsActivity.class);
                // Click positions index mCateTwoCons, which handldResult keeps in the same order
                // as the adapter's rows; nothing opens while it is empty.
                if (mCateTwoCons.size() > 0) {
                    intent.putExtra("productId", mCateTwoCons.get(position).getId());
                    Logger.i("msw=", "productId=" + mCateTwoCons.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        // Reaching the end of mCateTwoRy calls onLoadMoreRequested.
        mTwoLevelAdapter.setOnLoadMoreListener(this, mCateTwoRy);
        mCateTwoRy.setAdapter(mTwoLevelAdapter);
    }

    //相应二级分类
    private void handldResult(RCateData entity) {
        // Mirrors the rows into mCateTwoCons, then uses the server's total count to choose the
        // empty view and to compute mPages.
        ProgressDialogUtil.dismiss();
        // Later pages are appended here; page 1 (a new category or a refresh) starts the rows over.
        if (pageStar == 1) {
            mCateTwoCons.clear();
        }
        mCateTwoCons.addAll(entity.getData());
        int count = entity.getCount();
        // A total of 0 hides the list and shows the no-data text and image.
        if (count==0){
            mNoDataTv.setVisibility(View.VISIBLE);
            mNoDataIv.setVisibility(View.VISIBLE);
            mCateTwoRy.setVisibility(View.GONE);
        }else {
            mNoDataTv.setVisibility(View.GONE);
            mNoDataIv.setVisibility(View.GONE);
            mCateTwoRy.setVisibility(View.VISIBLE);
        }

        //根据返回的总数计算一共多少页
        if (count % pageSize != 0) {
            mPages = count / pageSize + 1;
        } else {
            mPages = count / pageSize;
        }

        if (entity != null) {
            // Page 1 replaces the adapter data and turns load-more on only if more pages exist;
            // with count 13, 1 < 3 turns it on.
            if (pageStar == 1) {
                ProgressDialogUtil.dismiss();
                stopRefresh();
                mTwoLevelAdapter.setNewData(entity.getData());
                //判断是否可以显示loadMoreView
                if (pageStar < mPages) {
                    mTwoLevelAdapter.setEnableLoadMore(true);
                } else {
                    mTwoLevelAdapter.setEnableLoadMore(false);
                }
            } else {
                mTwoLevelAdapter.addData(entity.getData());
                //判断是否可以显示loadMoreView
                if (pageStar < mPages) {
                    mTwoLevelAdapter.loadMoreComplete();
                } else {
                    mTwoLevelAdapter.loadMoreEnd();
                }
            }
        } else {
            ProgressDialogUtil.dismiss();
            if (mCate_swip.isRefreshing()) {
                stopRefresh();
            }
            if (mTwoLevelAdapter.isLoading()) {
                mTwoLevelAdapter.loadMoreFail();
            }
            if (pageStar == 1) {
                mTwoLevelAdapter.setNewData(null);
            }
        }
    }

    //顶部分类
    private void getHomeCategory() {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        // Sends no parameters. Status 1 counts as success, any other status posts
        // HomeCategory_FAIL, and a transport error posts code 3.
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/getHomeCategory", new HttpResponse<RHomeCateBean>(RHomeCateBean.class) {
            @Override
            public void onSuccess(RHomeCateBean result) {
                if (result.getStatus() == 1) {
                    mHandler.obtainMessage(HomeCategory_SUCESS, result).sendToTarget();
                } else {
                    mHandler.obtainMessage(HomeCategory_FAIL, result).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    @OnClick({R.id.cancelTv, R.id.sear_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                // Resets the static selection before finishing, so the next instance opens on the
                // first category.
                mPosition = 0;
                finish();
                break;
            case R.id.sear_tv:
                ActivityUtil.start(this, SearchtoKeyActivity.class, false);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back does the same as cancel and returns true, so the base key handling does not
            // also run.
            mPosition = 0;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        // A refresh reloads page 1 of the selected category. Before the categories have come in
        // there is none to reload.
        if (tops.isEmpty()) {
            stopRefresh();
            return;
        }
        pageStar = 1;
        getCategoryOfProducts(tops.get(mPosition).getId());
    }

    /**
     * Sends the category id with the current pageStar and pageSize, so pageStar must already hold
     * the wanted page.
     */
    public void getCategoryOfProducts(int id) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<String, Object>();
        JSONObject outObject = new JSONObject();
        try {
            outObject.put("categoryId", id);
            outObject.put("pagesize", pageSize);
            outObject.put("pageStar", pageStar);
            // The city stored under MyLocationService.LOCATION_CITY is sent when present; an empty
            // value falls back to a fixed city name.
            if (!TextUtils.isEmpty(Share.getString(MyLocationService.LOCATION_CITY, YIApplication.getInstance()))) {
                String mCity = Share.getString(MyLocationService.LOCATION_CITY, YIApplication.getInstance());
                outObject.put("city", mCity);
            } else {
                outObject.put("city", "广州市");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON object goes under the single productVo parameter.
        paramsMaps.put("productVo", outObject);
        Logger.i("location=", "paramsMaps=" + paramsMaps.toString());
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/getCategoryOfProduct", new HttpResponse<RCateData>(RCateData.class) {
            @Override
            public void onSuccess(RCateData cateData) {
                // Status 1 posts the rows; any other status posts GET_CATE_LIST_FAIL, which shares
                // the failure path of code 3.
                if (cateData.getStatus() == 1) {
                    mHandler.obtainMessage(GET_CATE_LIST_SUCESS, cateData).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_CATE_LIST_FAIL, cateData).sendToTarget();
                }
            }

            @Override
            public void onError() {
                ProgressDialogUtil.dismiss();
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request is sent; if the request fails, handleUIMessage
        // sets pageStar back from the rows shown.
        pageStar = pageStar + 1;
        getCategoryOfProducts(tops.get(mPosition).getId());
    }

    /**
     * 退出广播
     */
    private void registerExitReceiver() {
        //主页广播
        IntentFilter exitFilter = new IntentFilter();
        // Registered once per instance from onCreate and unregistered in onDestroy; exitReceiver
        // is declared outside this class.
        exitFilter.addAction("com.obranix.apply_home_index_action");
        registerReceiver(exitReceiver, exitFilter);
    }

    @Override
    protected void onDestroy() {
        if (exitReceiver != null) {
            // Unregistering before super.onDestroy keeps the receiver from outliving the activity.
            unregisterReceiver(exitReceiver);
        }
        super.onDestroy();
    }
}
