/*
 * Shows a paged two-column grid of products tied to one banner, under the banner's image, and
 * opens a product's detail screen when an item is tapped. The banner id and image come from the
 * launching intent. getBestSale sends the page number pageStar and the page size to the server,
 * and the callback passes the reply to handleUIMessage as a message. handResult then replaces or
 * extends both the adapter data and a parallel list of product ids, and works out the page count
 * that decides whether load-more stays on. Pull-to-refresh resets pageStar to 1, each load-more
 * increments it before its request, and a failure recomputes it from the number of items shown.
 */
package com.obranix.yet.ui.activity.shop.activity.banner.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.best.RBestBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseSwipeActivity;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.ui.activity.shop.activity.ShopDetailsActivity;
import com.obranix.yet.ui.activity.shop.activity.banner.adapter.BannerAdapter;
import com.obranix.yet.utils.dialogUtil.ProgressDialogUtil;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.GlideUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerDetailsActivity extends BaseSwipeActivity implements BaseQuickAdapter.RequestLoadMoreListener{



    /**
     * Message codes for a reply with status 1, a reply with any other status, and the delayed end
     * of a load-more.
     */
    private static final int GET_BestSale_SUCESS = 0x0102;
    private static final int GET_BestSale_FAIL = 0x0103;
    private static final int MESSAGE_LOAED = 0x040F;

    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.banner_ry)
    RecyclerView mBannerRy;

    @BindView(R.id.cv_iv)
    ImageView mCvIv;
    @BindView(R.id.ban_swip)
    SwipeRefreshLayout mBanSwip;

    /**
     * Banner id read from the intent extra and sent as bannerId with every request.
     */
    private int banactAdvId;
    private String mImgUrl;//活动图片地址
    private BannerAdapter mBannerAdapter;
    /**
     * Product ids in the same order as the adapter's items, so one grid position indexes both.
     */
    private List<Integer> mBannerShopIds;
    /**
     * Items per page; it also divides the total count and the item count wherever page numbers are
     * derived.
     */
    private int pagesize = 7;
    /**
     * 1-based page number of the current or next request.
     */
    private int pageStar = 1;
    /**
     * Total page count taken from the last successful reply.
     */
    private int mPages;


    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case GET_BestSale_SUCESS:
                handResult((RBestBean) msg.obj);
                break;
            case GET_BestSale_FAIL:
            // onError posts what 3 with no object, so it takes the same failure path as a reply
            // whose status is not 1.
            case 3:// onError of getBestSale
                ProgressDialogUtil.dismiss();
                ToastUtil.showHint(BannerDetailsActivity.this,"获取热卖信息失败");
                // The refresh or load-more is over. The page counter goes back to the pages shown, so the
                // next load-more asks for the page after them again.
                stopRefresh();
                if (mBannerAdapter.isLoading()) {
                    mBannerAdapter.loadMoreFail();
                }
                // Worked example: with 14 items shown, (14+6)/7 gives 2; with 15 items it gives 3;
                // with no items it gives 0, which max raises to 1.
                pageStar = Math.max(1, (mBannerAdapter.getData().size() + pagesize - 1) / pagesize);
                break;
            case MESSAGE_LOAED:
                if (mBannerAdapter != null) {
                    // Ends the load-more state after the delay that handResult posted, so the
                    // adapter can ask for the next page again.
                    mBannerAdapter.loadMoreComplete();
                }
                break;
        }
    }

    private void handResult(RBestBean entity) {
        // Ids are collected in arrival order, so a grid position maps to its product id in the
        // item click handler. A first page replaces the list, so the ids start over too.
        if (pageStar == 1) {
            mBannerShopIds.clear();
        }
        for (RBestBean.DataBean dataBean : entity.getData()) {
            mBannerShopIds.add(dataBean.getId());
        }
        // getCount is the total item count, rounded up to whole pages: a count of 15 gives 15 % 7
        // = 1, so 15 / 7 + 1 = 3 pages, while 14 gives exactly 2.
        mPages = entity.getCount();
        if (mPages % pagesize != 0) {
            mPages = (mPages / pagesize) + 1;
        } else {
            mPages = mPages / pagesize;
        }
        if (entity != null) {
            if (pageStar == 1) {
                stopRefresh();
                mBannerAdapter.setNewData(entity.getData());//设置数据源以后下拉刷新
                // Load-more stays on only when there are pages after the first, for example with 3
                // pages, and is off when there is just 1.
                if (pageStar < mPages) {
                    mBannerAdapter.setEnableLoadMore(true);
                } else {
                    mBannerAdapter.setEnableLoadMore(false);
                }
            } else {
                mBannerAdapter.addData(entity.getData());//下载加载更多
                // If pages remain, the loading state ends 800 ms later through MESSAGE_LOAED; on
                // the last page loadMoreEnd turns load-more off.
                if (pageStar < mPages) {
                    //如果有下一页
                    mHandler.sendEmptyMessageDelayed(MESSAGE_LOAED, 800);
                } else {
                    mBannerAdapter.loadMoreEnd();
                }
            }
        }else{
            //判断是否在刷新
            if (mBanSwip.isRefreshing()){
                stopRefresh();
            }
            //判断是否在上下拉加载
            if (mBannerAdapter.isLoading()){
                mBannerAdapter.loadMoreFail();
            }
            if (pageStar==1){
                mBannerAdapter.setNewData(null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_details);
        mBannerShopIds = new ArrayList<>();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.black);
        // setInfo has to run before the request and before setTopImg, because these read
        // banactAdvId and mImgUrl.
        setInfo();
        // Registered here and unregistered in onDestroy, so the two calls are paired.
        registerExitReceiver();
        getBestSale(banactAdvId);
        init();
        setTopImg();
    }

    private void setTopImg() {
        GlideUtils.setGlideLoadCategoryImage(YIApplication.getInstance(),mImgUrl,mCvIv);
    }

    private void init() {
        bindRefreshLayout(mBanSwip);
        // With two columns, positions still run in the adapter's list order, which matches
        // mBannerShopIds.
        mBannerRy.setLayoutManager(new GridLayoutManager(this, 2));
        mBannerAdapter = new BannerAdapter(R.layout.item_home_content,this);
        mBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BannerDetailsActivity.this,ShopDetailsActivity.class);
                // The position is used as an index into the id list, so ids and items must keep
                // the same length and order.
                if (mBannerShopIds.size()>0){//获取商品Id
                    intent.putExtra("productId", mBannerShopIds.get(position));
                    startActivity(intent);
            }
        }});
        // Registers this activity, so reaching the end of the grid calls onLoadMoreRequested.
        mBannerAdapter.setOnLoadMoreListener(this);
        mBannerRy.setAdapter(mBannerAdapter);
    }

    private void setInfo() {
        mImgUrl = getIntent().getStringExtra("bannerImg");
        // getInt returns 0 when the bundle has no banactAdvId.
        banactAdvId = getIntent().getExtras().getInt("banactAdvId");
    }

    @OnClick(R.id.back_Ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
        }
    }

    //请求热销商品
    private void getBestSale(Integer mActAdvId) {
        // The request body puts all filters under a single productVo key, which holds the JSON
        // object.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        JSONObject outObject = new JSONObject();
        try {
            outObject.put("bannerId", mActAdvId);
            outObject.put("pagesize", pagesize);
            outObject.put("pageStar", pageStar);
            // The city stored through Share is sent when it is not empty; otherwise a fixed
            // default city is sent.
            if (!TextUtils.isEmpty(Share.getString(MyLocationService.LOCATION_CITY, YIApplication.getInstance()))) {
                String mCity = Share.getString(MyLocationService.LOCATION_CITY, YIApplication.getInstance());
                outObject.put("city", mCity);
            } else {
                outObject.put("city", "广州市");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramsMaps.put("productVo", outObject);
        HttpUtil.getInstance(this).doPost("https://shop.example/shop/getWeekHotSaleById", new HttpResponse<RBestBean>(RBestBean.class) {
            @Override
            public void onSuccess(RBestBean rRBestBean) {
                // Only status 1 counts as success; the reply object is passed on in both cases.
                if (rRBestBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_BestSale_SUCESS, rRBestBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_BestSale_FAIL, rRBestBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        },paramsMaps);
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1, so handResult replaces both the data and the id list.
        pageStar = 1;
        getBestSale(banactAdvId);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request; if the request fails, the failure path in
        // handleUIMessage recomputes it.
        pageStar++;
        getBestSale(banactAdvId);
    }

    private void registerExitReceiver() {
        IntentFilter exitFilter = new IntentFilter();
        exitFilter.addAction("com.obranix.apply_home_index_action");
        registerReceiver(exitReceiver, exitFilter);
    }

    @Override
    protected void onDestroy() {
        if (exitReceiver != null) {
            unregisterReceiver(exitReceiver);
        }
        super.onDestroy();
    }

}
