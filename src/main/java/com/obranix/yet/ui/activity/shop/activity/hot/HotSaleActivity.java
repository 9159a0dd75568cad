/*
 * Shows a paged, pull-to-refresh list of best-selling products for one banner id taken from the
 * starting intent. getBestSale posts the banner id, page number, page size and city to the server.
 * Its callbacks send messages that handleUIMessage turns into a new list for page 1 or extra rows
 * for later pages. pageStar is shared state: refresh sets it to 1, load-more raises it before the
 * request, and a failure resets it from the rows already shown. Product ids are kept in a list
 * that runs parallel to the rows, so tapping a row opens the details screen for that product.
 */
package com.obranix.yet.ui.activity.shop.activity.hot;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.best.RBestBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseSwipeActivity;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.ui.activity.shop.activity.ShopDetailsActivity;
import com.obranix.yet.ui.activity.shop.adapter.ShopHotAdapter;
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

public class HotSaleActivity extends BaseSwipeActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.hot_ry)
    RecyclerView mHotRy;
    @BindView(R.id.hot_swip)
    SwipeRefreshLayout mHotSwip;
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.top_rl)
    RelativeLayout mTopBestRl;
    @BindView(R.id.best_shop_ll)
    LinearLayout mBestShopLl;

    /**
     * These are public and static, so they keep the last opened banner and the last tapped row
     * across instances; onCreate and the item click set them.
     */
    public static int mActAdvId,mHotItemsPosition;
    /**
     * pageStar is the 1-based page to request, pagesize is the fixed page length sent to the
     * server, and mPages is the total page count worked out from the last response.
     */
    private int pageStar=1, pagesize=5, mPages;
    public static String mActAdvTitle;
    private ShopHotAdapter mHotAdapter;
    /**
     * These are the message codes sent by getBestSale's callbacks; onError sends the bare code 3
     * instead, and it is handled like a failure.
     */
    private static final int GET_BestSale_SUCESS=258;
    private static final int GET_BestSale_FAIL=259;
    /**
     * This message is sent 800 ms after a middle page arrives, and it ends the adapter's load-more
     * state.
     */
    private static final int MESSAGE_LOAED = 1039;

    /**
     * Holds product ids in list order, matched by index to the adapter rows, so a tapped position
     * maps straight to its product id.
     */
    private List<Integer> mHotShopIds;

    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what){
            case GET_BestSale_SUCESS://获取热卖信息成功
                handResult((RBestBean) msg.obj);
                break;
            case GET_BestSale_FAIL://获取热卖信息失败
            case 3:// onError of getBestSale
                ProgressDialogUtil.dismiss();
                ToastUtil.showHint(HotSaleActivity.this, "获取热卖信息失败");
                // The refresh or load-more is over. The page counter goes back to the pages shown, so the
                // next load-more asks for the page after them again.
                stopRefresh();
                // If the failure came from a load-more, the adapter is told that loading more
                // failed.
                if (mHotAdapter.isLoading()) {
                    mHotAdapter.loadMoreFail();
                }
                // This rounds the shown row count up to pages. For example, 10 rows gives
                // (10+4)/5=2, so the next load-more raises it to 3 and asks again for the page
                // that failed. An empty list gives 0, which max lifts to 1.
                pageStar = Math.max(1, (mHotAdapter.getData().size() + pagesize - 1) / pagesize);
                break;
            case MESSAGE_LOAED:
                if (mHotAdapter != null) {
                    mHotAdapter.loadMoreComplete();
                }
                break;
        }
    }

    /**
     * Applies a successful response: it records the ids, works out the page count, then replaces
     * or appends rows and sets the load-more state.
     */
    private void handResult(RBestBean entity) {
        ProgressDialogUtil.dismiss();
        // a first page replaces the list, so the ids start over too
        if (pageStar == 1) {
            mHotShopIds.clear();
        }
        // Ids are appended in response order, the same order the rows are set or added in, which
        // keeps positions matched.
        for (RBestBean.DataBean dataBaen:entity.getData()){
            mHotShopIds.add(dataBaen.getId());
        }
        // Rounds the count up to whole pages. A count of 12 with pagesize 5 has a remainder of 2,
        // so 12/5+1=3 pages. A count of 10 gives exactly 2, and a count of 0 gives 0.
        int count=entity.getCount();
        if (count%pagesize!=0){
            mPages=count/pagesize+1;
        }else {
            mPages=count/pagesize;
        }
        if (entity != null) {
            if (pageStar == 1) {
                ProgressDialogUtil.dismiss();
                stopRefresh();
                mHotAdapter.setNewData(entity.getData());
                // Load-more is offered only when pages exist beyond the first: with 3 pages it is
                // turned on, with 1 page it is turned off.
                if (pageStar < mPages) {
                    mHotAdapter.setEnableLoadMore(true);
                } else {
                    mHotAdapter.setEnableLoadMore(false);
                }
            } else {
                mHotAdapter.addData(entity.getData());
                // While pages remain, loadMoreComplete is put off through MESSAGE_LOAED. On the
                // last page, loadMoreEnd stops any further requests.
                if (pageStar < mPages) {
                    mHandler.sendEmptyMessageDelayed(MESSAGE_LOAED, 800);
                } else {
                    mHotAdapter.loadMoreEnd();
                }
            }
        } else {
            ProgressDialogUtil.dismiss();
            if (mHotSwip.isRefreshing()) {
                stopRefresh();
            }
            if (mHotAdapter.isLoading()) {
                mHotAdapter.loadMoreFail();
            }
            if (pageStar == 1) {
                mHotAdapter.setNewData(null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_sale);
        mHotShopIds=new ArrayList<>();
        init();
        registerExitReceiver();
        // The starting intent must carry a bundle under "data" with actAdvId and title. With a
        // nonzero id, the title picks one of three fixed background and status-bar themes; any
        // other title keeps the layout's defaults.
        Bundle bundle=getIntent().getBundleExtra("data");
        mActAdvId=bundle.getInt("actAdvId");
        mActAdvTitle = bundle.getString("title");
        if (mActAdvId!=0&&mActAdvTitle.equals("每日疯抢")){
            mTopBestRl.setBackground(getResources().getDrawable(R.mipmap.snap_top_bg));
            mBestShopLl.setBackground(getResources().getDrawable(R.mipmap.snap_center_bg));
            StatusBarUtils.setWindowStatusBarColor(HotSaleActivity.this, R.color.nyeelow);
        }else if (mActAdvId!=0&&mActAdvTitle.equals("本周热卖")){
            mTopBestRl.setBackground(getResources().getDrawable(R.mipmap.hotsale_top2_bg));
            mBestShopLl.setBackground(getResources().getDrawable(R.mipmap.hotsale_center_bg));
            StatusBarUtils.setWindowStatusBarColor(HotSaleActivity.this, R.color.nred);
        }else if (mActAdvId!=0&&mActAdvTitle.equals("呐吉专区")){
            mTopBestRl.setBackground(getResources().getDrawable(R.mipmap.btn_top_bg));
            mBestShopLl.setBackground(getResources().getDrawable(R.mipmap.area_naji_bg));
            StatusBarUtils.setWindowStatusBarColor(HotSaleActivity.this, R.color.bluev);
        }
        // The progress dialog opened here is closed on success, on a failure status or in onError.
        ProgressDialogUtil.showProgressDialog(this, "玩命加载中...");
        getBestSale(mActAdvId);
    }

    /**
     * Builds the request body: a single productVo entry holding a JSON object with bannerId,
     * pagesize, pageStar and city.
     */
    private void getBestSale(Integer mActAdvId) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        JSONObject outObject = new JSONObject();
        try {
            outObject.put("bannerId", mActAdvId);
            outObject.put("pagesize", pagesize);
            outObject.put("pageStar", pageStar);
            // The city comes from the saved location; when that is empty, a fixed default city is
            // sent.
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
        Logger.i("BestSale=", "BestSale=" + paramsMaps.toString());
        // Only status 1 counts as success. Any other status, like a network error, ends in the
        // failure branch of handleUIMessage.
        HttpUtil.getInstance(this).doPost("https://api.example/shop/getWeekHotSaleById", new HttpResponse<RBestBean>(RBestBean.class) {
            @Override
            public void onSuccess(RBestBean result) {
                if (result.getStatus() == 1) {
                    HotSaleActivity.this.mHandler.obtainMessage(GET_BestSale_SUCESS, result).sendToTarget();
                } else {
                    HotSaleActivity.this.mHandler.obtainMessage(GET_BestSale_FAIL, result).sendToTarget();
                }
            }

            @Override
            public void onError() {
                ProgressDialogUtil.dismiss();
                HotSaleActivity.this.mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    private void init() {
        bindRefreshLayout(mHotSwip);
        mHotRy.setLayoutManager(new LinearLayoutManager(this));
        // Uses the bound views mHotSwip and mHotRy, which is why onCreate calls init only after
        // setContentView.
        mHotAdapter = new ShopHotAdapter(R.layout.item_hots, this);
        mHotAdapter.setOnLoadMoreListener(this);
        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped row in the static field and redraws every row before starting
                // the details screen with that row's product id.
                mHotItemsPosition=position;
                mHotAdapter.notifyDataSetChanged();
                Intent intent=new Intent(HotSaleActivity.this,ShopDetailsActivity.class);
                if (mHotShopIds!=null){
                    intent.putExtra("productId",mHotShopIds.get(position));
                }
                startActivity(intent);
            }
        });
        mHotRy.setAdapter(mHotAdapter);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always starts again from page 1, so handResult replaces the list and
        // clears the ids.
        pageStar = 1;
        getBestSale(mActAdvId);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request is sent; handleUIMessage sets it back if the
        // request fails.
        pageStar++;
        getBestSale(mActAdvId);
    }

    @OnClick({R.id.back_Ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
        }
    }
    //广播退出
    private void registerExitReceiver() {
        // Listens for one fixed app-wide action. onDestroy unregisters the same receiver, so these
        // two calls must stay paired.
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
