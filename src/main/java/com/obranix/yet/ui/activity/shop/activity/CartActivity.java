/*
 * Runs a shopping-cart screen: a list of cart products with select-all, edit/delete and checkout,
 * and below it a paged grid of recommended products. With a cached token, local Product rows are
 * turned into ShopCatsOnSyucBean entries and posted by getShopLists, and the server reply replaces
 * shoppingCartBeanList; without a token the list is read straight from ProductDao. Network
 * callbacks post Message codes to mHandler, and handleUIMessage switches on those codes to run the
 * result methods. Selection lives in each Product's chosen flag, and statistics() must run after
 * any change to rebuild the count, price and proIds. Checkout fills the static mOrders and
 * mTotalPrices, then opens SubmitDetailActivity.
 */
package com.obranix.yet.ui.activity.shop.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.greendao.entity.Product;
import com.obranix.greendao.gen.ProductDao;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.RCatsOnSyucBean;
import com.obranix.yet.api.shop.ROrderBean;
import com.obranix.yet.api.shop.RSyucResBean;
import com.obranix.yet.api.shop.ShopCatsOnSyucBean;
import com.obranix.yet.api.shop.cart.RDelCatBean;
import com.obranix.yet.api.shop.cart.RUpdateCarBean;
import com.obranix.yet.api.shop.index.RGuessYouLikeBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseSwipeActivity;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.shop.adapter.CateEditsAdapter;
import com.obranix.yet.ui.activity.shop.adapter.CateNorAdapter;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.dialogUtil.ProgressDialogUtil;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own cart-adapter listener: checkGroup, doIncrease and doDecrease are called by
 * CateNorAdapter rows. It is also the load-more listener of the recommendation adapter.
 */
public class CartActivity extends BaseSwipeActivity implements
        CateNorAdapter.CheckInterface,
        CateNorAdapter.ModifyCountInterface,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.allSel_cb)
    CheckBox mAllSelCb;
    @BindView(R.id.total_tv)
    TextView mTotalTv;
    @BindView(R.id.totalPriceTv)
    TextView mTotalPriceTv;
    @BindView(R.id.notice_rl)
    RelativeLayout mNoticeRl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.edit_tv)
    TextView mEditTv;
    /**
     * Not bound by ButterKnife; onCreate assigns it with findViewById right after bind. Being
     * static, it holds the list view of the most recently created instance.
     */
    public static RecyclerView mCartNorCy;
    @BindView(R.id.cart2_cy)
    RecyclerView mCartEditCy;
    @BindView(R.id.submit_tv)
    TextView mSubmitTv;
    @BindView(R.id.cart_swip)
    SwipeRefreshLayout mCart_swip;
    @BindView(R.id.guess_rl)
    RelativeLayout mGuessRl;
    @BindView(R.id.loginTv)
    TextView loginTv;
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.desTv)
    TextView mDesTv;

    /**
     * Created in init; static, so it always refers to the adapter of the latest instance.
     */
    public static CateNorAdapter mCateNorAdapter;
    private CateEditsAdapter mCateEditsAdapter;

    /**
     * Upload payload for getShopLists. init clears it and refills it from ProductDao, while the
     * sync branch of onResume appends to it.
     */
    public static List<ShopCatsOnSyucBean> mShopLits;
    private List<RSyucResBean> mShopSyus;
    private ProductDao mProductDao;

    private boolean isCheck;
    /**
     * Set just before strike() opens the order screen; while true, every onResume re-syncs the
     * cart with the server.
     */
    private boolean IsGoInOrder;
    /**
     * pageStar is sent as the page number and reset to 1 on refresh; mPages is the ceiling of
     * count/pageSize computed in handleResults.
     */
    private int pageStar = 1;//当前页，第一页
    private int pageSize = 4;//每页显示的数量
    private int mPages;//总页数
    private int mIndex;
    /**
     * Set to true after a delete-all or a local delete, and set back to false when a recommended
     * product is opened.
     */
    public static boolean IsRemoveAll;
    private boolean isEdit = false;//是否在编辑状态
    private boolean isAllChecked = false;//全选
    //存储的是选择的商品的Id
    private static List<Long> indexs = new ArrayList<>();
    //提交订单商品ID
    private static List<Integer> proIds = new ArrayList<>();
    /**
     * Product id of the row last changed by doIncrease or doDecrease; both set it before calling
     * updateCat, which reads it.
     */
    private int curproIds;

    /**
     * Rows shown in the cart list; the same list object is handed to mCateNorAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    public static List<Product> shoppingCartBeanList;//购物车中的商品
    /**
     * Filled by strike() with the chosen rows and the computed total just before
     * SubmitDetailActivity starts.
     */
    public static ArrayList<ROrderBean> mOrders = new ArrayList<>();
    public static Double mTotalPrices;
    /**
     * Ids of recommended products, appended in the order pages arrive; the grid's item click uses
     * the clicked position as an index into it.
     */
    private List<Integer> promIds;
    /**
     * Running totals rewritten from scratch by each statistics() call.
     */
    private double totalPrice = 0.00;
    private int totalCount = 0;
    /**
     * Token read once in init; the code treats an empty string as not logged in. updateCat and the
     * order-return branch of onResume use this field.
     */
    private String mToken;

    /**
     * Message codes that the network callbacks post to mHandler; handleUIMessage switches on them.
     */
    private static final int GET_GuessYouLike_SUCESS = 8963;
    private static final int GET_GuessYouLike_FAIL = 8964;
    private static final int GET_OnSyuc_SUCESS = 8965;
    private static final int GET_OnSyuc_FAIL = 8967;
    private static final int GET_DelShopCat_SUCESS = 8968;
    private static final int GET_DelShopCat_FAIL = 8969;
    private static final int GET_UPShopCat_SUCESS = 9024;
    private static final int GET_UPShopCat_FAIL = 9025;
    /**
     * Set when login is started from this screen. Together with WXEntryActivity.isCartBack, it
     * makes onResume upload local rows and makes handleResult empty the local table afterwards.
     */
    public static boolean isCartGoIn;

    @Override
    protected void handleUIMessage(Message msg) {

        switch (msg.what) {
            //猜你喜欢
            case GET_GuessYouLike_SUCESS:
                handleResults((RGuessYouLikeBean) msg.obj);
                break;
            case GET_GuessYouLike_FAIL:
                ToastUtil.showHint(CartActivity.this, "获取猜我喜欢列表失败");
                break;
            case GET_OnSyuc_SUCESS:
                handleResult((RCatsOnSyucBean) msg.obj);
                break;
            case GET_OnSyuc_FAIL:
                ToastUtil.showHint(CartActivity.this, "失败");
                break;
            case GET_DelShopCat_SUCESS:
                handResult((RDelCatBean) msg.obj);
                break;
            case GET_DelShopCat_FAIL:
                ToastUtil.showHint(CartActivity.this, "删除失败");
                break;
            case GET_UPShopCat_SUCESS:
                ToastUtil.showHint(CartActivity.this, "修改成功");
                break;
        }
    }

    /**
     * 批量删除成功之后的回调
     *
     * @param obj
     */
    private void handResult(RDelCatBean obj) {
        ToastUtil.showHint(CartActivity.this, "删除成功");
        //数据已经是最新的
        if (mCateNorAdapter != null) {
            mAllSelCb.setChecked(false);
            mSubmitTv.setText("删除");
            getShopLists(mToken, mShopLits);
        }
    }

    /**
     * Rebuilds the cart from the server reply. A null data field leaves the list empty, and every
     * rebuilt row starts unchecked because the last constructor argument is false.
     */
    private void handleResult(RCatsOnSyucBean SyucBean) {
        // Cleared in place because the adapter holds this same list object.
        shoppingCartBeanList.clear();
        Logger.i("SyucBean55=", "SyucBean登录成功前=" + shoppingCartBeanList.toString());
        if (SyucBean.getData() != null) {
            for (RCatsOnSyucBean.RSyucData bean : SyucBean.getData()) {
                Product item = new Product(bean.getCreationDate(), bean.getProductAmount(), bean.getProductId(),
                        bean.getProductImgUrl(), bean.getProductName(),
                        bean.getProductPrice(), bean.getProductState(),
                        bean.getUpdataTime(), false);
                shoppingCartBeanList.add(item);
            }
        }

        Logger.i("SyucBean55=", "SyucBean登录成功后=" + shoppingCartBeanList.toString());
        //登录后同步成功之后再删除本地商品，否则会影响到后面的数据判断
        if (isCartGoIn && WXEntryActivity.isCartBack && mProductDao != null) mProductDao.deleteAll();
        // The adapter gets the new data, is reattached to the list view, and keeps its own
        // reference to the list for its row callbacks.
        mCateNorAdapter.setNewData(shoppingCartBeanList);
        mCartNorCy.setAdapter(mCateNorAdapter);
        mCateNorAdapter.notifyDataSetChanged();
        mCateNorAdapter.setShoppingCartBeanList(shoppingCartBeanList);
        Logger.i("SyucBean=", "SyucBean" + mShopSyus.toString());
    }

    /**
     * Works out the page count and then either replaces or extends the grid. For example, count 10
     * with pageSize 4 gives 10 % 4 = 2, so mPages = 10 / 4 + 1 = 3; count 8 gives exactly 2; count
     * 0 gives 0.
     */
    private void handleResults(RGuessYouLikeBean entity) {
        int count = entity.getCount();
        if (count % pageSize != 0) {
            mPages = count / pageSize + 1;
        } else {
            mPages = count / pageSize;
        }

        // Ids are collected before the grid is updated, so promIds lines up with adapter positions
        // as pages are appended.
        for (RGuessYouLikeBean.RGuessYouLikeData bean : entity.getData()) {
            promIds.add(bean.getId());
        }

        if (entity != null) {
            // Page 1 replaces the grid and ends the swipe refresh, while later pages are appended.
            // With 3 pages, pageStar 2 leaves load-more open and pageStar 3 calls loadMoreEnd; a
            // zero page count disables load-more on page 1.
            if (pageStar == 1) {
                ProgressDialogUtil.dismiss();
                stopRefresh();
                mCateEditsAdapter.setNewData(entity.getData());
                if (pageStar < mPages) {
                    mCateEditsAdapter.setEnableLoadMore(true);
                } else {
                    mCateEditsAdapter.setEnableLoadMore(false);
                }
            } else {
                mCateEditsAdapter.addData(entity.getData());
                if (pageStar < mPages) {
                    mCateEditsAdapter.loadMoreComplete();
                } else {
                    mCateEditsAdapter.loadMoreEnd();
                }
            }
        } else {
            // error
            ProgressDialogUtil.dismiss();
            if (mCart_swip.isRefreshing()) stopRefresh();
            if (mCateEditsAdapter.isLoading()) mCateEditsAdapter.loadMoreFail();
            if (pageStar == 1) mCateEditsAdapter.setNewData(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, and before init(), which sets its layout manager and
        // adapter.
        mCartNorCy = (RecyclerView) findViewById(R.id.cart1_cy);
        //设置状态栏颜色
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);

        // These lists must exist before init(), which fills shoppingCartBeanList or mShopLits
        // depending on the token.
        shoppingCartBeanList = new ArrayList<>();
        promIds = new ArrayList<>();
        mShopLits = new ArrayList<>();
        mShopSyus = new ArrayList<>();
        setTitle();
        init();
        registerExitReceiver();//退出或者切换账号时使用
        getGuessYouLikes();//猜你喜欢列表
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("isCartBack=", ",登录成功后返回," + mProductDao.loadAll() + ",isCartBack," + WXEntryActivity.isCartBack + ",=" + isCartGoIn);
        //在-商品信息页面-没有登录的情况下，本地连接通过添加--没有登录的成功的返回，还是没有登录
        //如果商品在商品信息页面-登录成功后添加返回--进行同步数据
        if ((isCartGoIn && WXEntryActivity.isCartBack)) {
            Logger.i("isCartBack=", "删除之后=" + mProductDao.loadAll());
            String mToken = Share.getString("token_cache", YIApplication.getInstance());
            // Appends every local row to mShopLits in the same field-by-field copy used by init().
            for (Product p : mProductDao.loadAll()) {
                ShopCatsOnSyucBean mProBean = new ShopCatsOnSyucBean();
                mProBean.setCreationDate(p.getCreationDate());
                mProBean.setProductAmount(p.getProductAmount());
                mProBean.setProductId(p.getProductId());
                mProBean.setProductImgUrl(p.getProductImgUrl());
                mProBean.setProductName(p.getProductName());
                mProBean.setProductPrice(p.getProductPrice());
                mProBean.setProductState(p.getProductState());
                mProBean.setUpdataTime(p.getUpdataTime());
                mShopLits.add(mProBean);
            }
            Logger.i("isCartBack=", "添加之后," + mShopLits.toString());
            // handleResult() deletes the local rows once this upload has succeeded.
            getShopLists(mToken, mShopLits);
        }

        // Back from the order screen: re-posts the existing mShopLits with the token read in init,
        // and unchecks select-all.
        if (IsGoInOrder) {
            //从确认订单页面返回
            Logger.i("isCartBack3=", "从订单页面返回=" + mShopLits.toString());
            getShopLists(mToken, mShopLits);
            mAllSelCb.setChecked(false);
        }
    }

    /**
     * Reads the token and DAO, then fills the cart either from the server (token present) or from
     * the local table (no token). It also sets up the recommendation grid and its click and
     * load-more listeners.
     */
    private void init() {
        mToken = Share.getString("token_cache", YIApplication.getInstance());
        mProductDao = YIApplication.getInstance().getDaoSession().getProductDao();
        mCartNorCy.setLayoutManager(new LinearLayoutManager(this));
        mCateNorAdapter = new CateNorAdapter(R.layout.item_cart_nor, CartActivity.this);
        mCateNorAdapter.setCheckInterface(this);//设置CheckBox的选择监听
        mCateNorAdapter.setModifyCountInterface(this);//设置增减加数量的操作

        List<Product> mProducts = mProductDao.loadAll();
        Logger.i("isCartBack=", ",初始化-缓存数据，init()=" + mProducts.toString());
        // Logged in: local rows are converted into upload beans and the list is filled only when
        // the server reply arrives. The login notice is hidden.
        if (!mToken.equals("") && !mToken.equals(null)) {
            mShopLits.clear();
            mNoticeRl.setVisibility(View.GONE);
            for (Product p : mProducts) {
                ShopCatsOnSyucBean mProBean = new ShopCatsOnSyucBean();
                mProBean.setCreationDate(p.getCreationDate());
                mProBean.setProductAmount(p.getProductAmount());
                mProBean.setProductId(p.getProductId());
                mProBean.setProductImgUrl(p.getProductImgUrl());
                mProBean.setProductName(p.getProductName());
                mProBean.setProductPrice(p.getProductPrice());
                mProBean.setProductState(p.getProductState());
                mProBean.setUpdataTime(p.getUpdataTime());
                mShopLits.add(mProBean);
            }
            getShopLists(mToken, mShopLits);
            Log.i("isCartBack=", "请求网络,init()方法=" + mShopLits.toString());
        } else {
            mNoticeRl.setVisibility(View.VISIBLE);
            //未登录时使用本地缓存的商品
            shoppingCartBeanList.addAll(mProducts);
            Log.i("product34=", "从缓存中拿" + shoppingCartBeanList.toString());
            //显示第一次进入时的数据源
            mCateNorAdapter.setNewData(shoppingCartBeanList);
            //通知更新
            mCateNorAdapter.notifyDataSetChanged();
            mCartNorCy.setAdapter(mCateNorAdapter);
            mCateNorAdapter.setShoppingCartBeanList(shoppingCartBeanList);
        }

        // Swipe-to-refresh reloads only the recommendations; onRefresh resets pageStar to 1.
        bindRefreshLayout(mCart_swip);
        mCartEditCy.setLayoutManager(new GridLayoutManager(this, 2));
        mCateEditsAdapter = new CateEditsAdapter(R.layout.item_shop_thrid, CartActivity.this);
        mCateEditsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IsRemoveAll = false;
                Intent intent = new Intent(CartActivity.this, ShopDetailsActivity.class);
                if (promIds.size() > 0) {
                    intent.putExtra("productId", promIds.get(position));
                    startActivity(intent);
                    finish();
                }
            }
        });
        mCateEditsAdapter.setOnLoadMoreListener(CartActivity.this);
        mCartEditCy.setAdapter(mCateEditsAdapter);
    }

    /**
     * Posts the token plus a context array with one JSON object per bean; the bean's creation date
     * goes out under the key creationTime. Status 1 in the reply posts GET_OnSyuc_SUCESS, and any
     * other status posts GET_OnSyuc_FAIL.
     */
    private void getShopLists(String mToken, List<ShopCatsOnSyucBean> shopLits) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        JSONArray jsonarray = null;
        try {
            jsonarray = new JSONArray();
            for (ShopCatsOnSyucBean data : shopLits) {
                JSONObject inObject = new JSONObject();
                inObject.put("creationTime", data.getCreationDate());
                inObject.put("productAmount", data.getProductAmount());
                inObject.put("productId", data.getProductId());
                inObject.put("productImgUrl", data.getProductImgUrl());
                inObject.put("productName", data.getProductName());
                inObject.put("productPrice", data.getProductPrice());
                inObject.put("productState", data.getProductState());
                inObject.put("updataTime", data.getUpdataTime());
                jsonarray.put(inObject);
            }

            paramsMaps.put("context", jsonarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.i("paramsMaps=", "" + paramsMaps.get("context"));
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/getShopCatsOnSyuc", new HttpResponse<RCatsOnSyucBean>(RCatsOnSyucBean.class) {
            @Override
            public void onSuccess(RCatsOnSyucBean rRCatsOnSyucBean) {
                if (rRCatsOnSyucBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_OnSyuc_SUCESS, rRCatsOnSyucBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_OnSyuc_FAIL, rRCatsOnSyucBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                //网络请求失败
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * Requests one page of recommendations, wrapped as productVo, with type 2 plus the page size
     * and number. It uses the cached city, or a fixed default city when none is stored.
     */
    private void getGuessYouLikes() {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        JSONObject outObject = new JSONObject();
        try {
            outObject.put("type", 2);
            outObject.put("pagesize", pageSize);
            outObject.put("pageStar", pageStar);
            //定位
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
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/getGuessYouLike", new HttpResponse<RGuessYouLikeBean>(RGuessYouLikeBean.class) {
            @Override
            public void onSuccess(RGuessYouLikeBean rRGuessYouLikeBean) {
                if (rRGuessYouLikeBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_GuessYouLike_SUCESS, rRGuessYouLikeBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_GuessYouLike_FAIL, rRGuessYouLikeBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                //网络请求失败
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    private void setTitle() {
        mTitleTv.setText("购物车");
    }

    @OnClick({R.id.back_Ll,R.id.edit_tv, R.id.loginTv, R.id.submit_tv, R.id.allSel_cb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back_Ll:
                finish();
                break;
            case R.id.edit_tv:
                //已经变化，需要判断变化后
                isEdit = !isEdit;
                mEditTv.setText(isEdit ? "完成" : "编辑");
                mSubmitTv.setBackgroundColor(isEdit ? getResColor(R.color.nred) : getResColor(R.color.bluev));
                mTotalPriceTv.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
                mTotalTv.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
                mSubmitTv.setText(isEdit ? "删除(0)" : "结算(0)");
                Logger.i("checkGroup=", "-编辑-" + isEdit);
                statistics();
                break;
            case R.id.loginTv:
                //未注册的情况下，也可以进行登录
                isCartGoIn = true;
                mNoticeRl.setVisibility(View.GONE);
                ActivityUtil.start(CartActivity.this, LoginActivity.class, false);
                break;
            case R.id.allSel_cb:
                // isAllChecked follows the checkbox's new state on every tap. Any single-item
                // change through checkGroup() sets it back to false. The delete-all branch relies
                // on this flag.
                isAllChecked = mAllSelCb.isChecked();
                // On an empty cart no row changes, but statistics() still runs and shows zero.
                if (shoppingCartBeanList.size() != 0) {
                    if (mAllSelCb.isChecked()) {
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                            shoppingCartBeanList.get(i).setIsChoosed(true);
                            // The contains check keeps each database key only once when select-all
                            // is tapped again.
                            if (!indexs.contains(shoppingCartBeanList.get(i).getId())) indexs.add(shoppingCartBeanList.get(i).getId());
                        }
                        mCateNorAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                            shoppingCartBeanList.get(i).setIsChoosed(false);
                        }
                        indexs.clear();
                        mCateNorAdapter.notifyDataSetChanged();
                    }
                }
                statistics();
                break;
            case R.id.submit_tv:
                // The token is read again on every tap, so a login made elsewhere takes effect
                // here.
                String mToken = Share.getString("token_cache", YIApplication.getInstance());
                Logger.i("sumbit=", "是否在编辑状态=" + isEdit + ",缓存数据," + mProductDao.loadAll().size());
                //统计商品的id
                for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                    if (shoppingCartBeanList.get(i).getIsChoosed() && !proIds.contains(shoppingCartBeanList.get(i).getProductId())) {
                        proIds.add(shoppingCartBeanList.get(i).getProductId());
                    }
                }
                Logger.i("sumbit34=", "商品的Id" + proIds.toString());
                if (isEdit) {
                    //编辑状态，判断是否点击删除全部的商品
                    if (isAllChecked) {
                        //点击全部删除
                        if (mProductDao != null && mProductDao.loadAll().size() > 0) {
                            mProductDao.deleteAll();
                            shoppingCartBeanList.clear();
                            IsRemoveAll = true;
                            //通知数据长度已经为0
                            if (mCateNorAdapter != null) {
                                mCateNorAdapter.setNewData(null);
                                mCateNorAdapter.notifyDataSetChanged();
                            }
                        }
                        mAllSelCb.setChecked(false);
                        //已登录时，网络删除
                        if (!"".equals(mToken) && !mToken.equals(null)) {
                            deleteShopCat(mToken, proIds);
                        }
                    } else {
                        //并未点击全部删除，有部分商品需要删除，统计几件商品是不是0件
                        //本地删除功能增加判断，在没有手机号的情况下，选择商品删除
                        Log.i("submit=", "-删除状态:=" + proIds.size());
                        // Logged in: the checked products are deleted on the server, and
                        // handResult re-syncs the list. Not logged in: rows are deleted from the
                        // local table by database key and the list is reloaded from the table.
                        if (!mToken.equals("") && !mToken.equals(null)) {
                            if (proIds.size() > 0) {
                                deleteShopCat(mToken, proIds);
                            } else {
                                ToastUtil.showHint(CartActivity.this, "请先选择删除的商品");
                            }
                        } else {
                            if (indexs.size() != 0) {
                                if (mProductDao != null) {
                                    for (int i = 0; i < indexs.size(); i++) {
                                        Log.i("indexsd4=", "" + String.valueOf(indexs.get(i)));
                                        if (indexs.get(i) != null) {
                                            mProductDao.deleteByKey(indexs.get(i));
                                        }
                                    }
                                    indexs.clear();
                                    IsRemoveAll = true;
                                }
                                List<Product> mProducts = mProductDao.loadAll();
                                shoppingCartBeanList.clear();
                                shoppingCartBeanList.addAll(mProducts);
                                Log.i("checkGroup=", "-删除之后的数据=" + mProducts.toString());
                                mCateNorAdapter.setNewData(mProducts);
                                mAllSelCb.setChecked(false);
                                // The label shows the rows left. For example, 5 rows with 2
                                // checked leave 3, giving a count of 3.
                                mSubmitTv.setText("删除" + "(" + mProducts.size() + ")");
                                if (mCateNorAdapter != null) {
                                    mCateNorAdapter.setShoppingCartBeanList(mProducts);
                                    mCateNorAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } else {//结算功能,判断是否选择了
                    Log.i("submit=", "-结算:=" + proIds.size());
                    // Checkout needs at least one checked product; mOrders is emptied so strike()
                    // fills it only with the current selection.
                    if (proIds.size() > 0) {
                        //开始结算
                        mOrders.clear();
                        IsGoInOrder = true;
                        strike();
                    } else {
                        ToastUtil.showHint(CartActivity.this, "请先选择要购买的商品");
                    }
                }
                break;
        }
    }

    /**
     * Posts the token with a productids array of the given product ids. Status 1 posts
     * GET_DelShopCat_SUCESS, and any other status posts GET_DelShopCat_FAIL.
     */
    private void deleteShopCat(String mToken, List<Integer> proIds) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        JSONArray jsonarray = null;
        try {
            jsonarray = new JSONArray();
            for (Integer data : proIds) {
                jsonarray.put(data);
            }
            paramsMaps.put("productids", jsonarray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.i("paramsMaps3=", "" + paramsMaps.get("productids"));
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/deleteShopCat", new HttpResponse<RDelCatBean>(RDelCatBean.class) {
            @Override
            public void onSuccess(RDelCatBean rRDelCatBean) {
                if (rRDelCatBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_DelShopCat_SUCESS, rRDelCatBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_DelShopCat_FAIL, rRDelCatBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                //网络请求失败
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * Hands the checked rows to the order screen. proIds is cleared here, and mTotalPrices takes
     * the total from the last statistics() run. Without a token it only shows a login hint and
     * starts nothing.
     */
    private void strike() {
        mSubmitTv.setText("结算");
        proIds.clear();
        //统计后的商品价格
        mTotalPrices = totalPrice;
        String mToken = Share.getString("token_cache", YIApplication.getInstance());
        if (!"".equals(mToken) && !mToken.equals(null)) {
            Intent intent = new Intent(CartActivity.this, SubmitDetailActivity.class);
            // Set before the activity starts so SubmitDetailActivity receives the value 2 when it
            // opens from the cart.
            SubmitDetailActivity.mIsCatGoIn = 2;
            Product mProBean = null;
            for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                mProBean = shoppingCartBeanList.get(i);
                if (shoppingCartBeanList.get(i).getIsChoosed()) {
                    mOrders.add(new ROrderBean(mProBean.getProductAmount(),
                            mProBean.getProductImgUrl(), mProBean.getProductName(),
                            mProBean.getProductPrice(), mProBean.getProductId()));
                }
            }
            Log.i("mOrders=", ",mOrders=" + mOrders.toString());
            startActivity(intent);
        } else {
            ToastUtil.showHint(CartActivity.this, "未登录,请先登录才能购买");
        }
    }

    //统计操作：统计总价/勾选的商品的数量
    public void statistics() {
        totalCount = 0;
        totalPrice = 0.00;
        proIds.clear();
        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
            Product shoppingCartBean = shoppingCartBeanList.get(i);
            if (shoppingCartBean.getIsChoosed()) {
                totalCount++;
                totalPrice += shoppingCartBean.getProductPrice() * shoppingCartBean.getProductAmount();
                proIds.add(shoppingCartBean.getProductId());
            }
        }
        mTotalPriceTv.setText("¥" + String.format("%.1f", totalPrice));
        mSubmitTv.setText(isEdit ? "删除(" + totalCount + ")" : "结算(" + totalCount + ")");
    }

    /**
     * Returns true for an empty list, because the loop finds no unchecked row.
     */
    private boolean isAllCheck() {
        for (Product group : shoppingCartBeanList) {
            if (!group.getIsChoosed())
                return false;
        }
        return true;
    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        isAllChecked = false;
        mIndex = position;
        isCheck = isChecked;
        if (!indexs.contains(shoppingCartBeanList.get(position).getId()) && isChecked) {
            indexs.add(shoppingCartBeanList.get(position).getId());
        } else if (!isChecked) {
            // getId() yields a Long, so remove takes the Object overload and removes by value, not
            // by position.
            indexs.remove(shoppingCartBeanList.get(position).getId());
        }

        Log.i("checkGroup=", "-被选中之后-" + indexs.toString());
        shoppingCartBeanList.get(position).setIsChoosed(isChecked);//修改勾选状态

        // This label has no count yet; the statistics() call at the end rewrites it with the
        // checked count.
        mSubmitTv.setText(isEdit ? "删除" : "编辑");

        // setChecked does not fire the click listener, so syncing the box here does not re-run the
        // select-all branch of onViewClicked.
        if (isAllCheck())
            mAllSelCb.setChecked(true);
        else
            mAllSelCb.setChecked(false);
        mCateNorAdapter.notifyDataSetChanged();

        statistics();
    }

    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        Logger.i("shoppingCartBeanList=", "shoppingCartBeanList=" + shoppingCartBeanList.toString());
        Product shoppingCartBean = shoppingCartBeanList.get(position);//获取当前Product
        curproIds = shoppingCartBean.getProductId();
        int currentCount = shoppingCartBean.getProductAmount();
        currentCount++;
        shoppingCartBean.setProductAmount((currentCount));
        if (shoppingCartBean.getId() != null) mProductDao.update(shoppingCartBean);//本地购物车的商品
        ((TextView) showCountView).setText(currentCount + "");
        //将修改后的数量同步到服务器
        updateCat(currentCount);
        mCateNorAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * Posts the token with a context object of curproIds and the new amount, so the caller must
     * set curproIds first. Status 1 shows a success hint.
     */
    private void updateCat(int currentCount) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        JSONObject outObject = new JSONObject();
        try {
            outObject.put("productId", curproIds);
            outObject.put("productAmount", currentCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramsMaps.put("context", outObject);
        Logger.i("paramsMaps67=", "" + paramsMaps.get("context"));
        HttpUtil.getInstance(CartActivity.this).doPost("https://www.shop.example/shop/upShopCat",
                new HttpResponse<RUpdateCarBean>(RUpdateCarBean.class) {
                    @Override
                    public void onSuccess(RUpdateCarBean rRUpdateCarBean) {
                        if (rRUpdateCarBean.getStatus() == 1) {
                            mHandler.obtainMessage(GET_UPShopCat_SUCESS, rRUpdateCarBean).sendToTarget();
                        } else {
                            mHandler.obtainMessage(GET_UPShopCat_FAIL, rRUpdateCarBean).sendToTarget();
                        }
                    }

                    @Override
                    public void onError() {
                        //网络请求失败
                        mHandler.obtainMessage(3).sendToTarget();
                    }
                }, paramsMaps);
    }

    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {
        Product shoppingCartBean = shoppingCartBeanList.get(position);
        curproIds = shoppingCartBean.getProductId();
        int currentCount = shoppingCartBean.getProductAmount();
        if (currentCount == 1) {
            return;
        }
        currentCount--;
        shoppingCartBean.setProductAmount((currentCount));
        if (shoppingCartBean.getId() != null) mProductDao.update(shoppingCartBean);//本地购物车的商品
        ((TextView) showCountView).setText(currentCount + "");
        updateCat(currentCount);
        mCateNorAdapter.notifyDataSetChanged();
        statistics();
    }

    @Override
    public void childDelete(int position) {

    }

    /**
     * 刷新加载，猜你喜欢
     */
    @Override
    public void onRefresh() {
        pageStar = 1;
        getGuessYouLikes();
    }

    /**
     * 加载更多，猜你喜欢
     */
    @Override
    public void onLoadMoreRequested() {
        pageStar++;
        getGuessYouLikes();
    }


    @Override
    protected void onStop() {
        WXEntryActivity.isCartBack = false;
        //离开页面时取消所有商品的勾选
        for (Product pro : shoppingCartBeanList) {
            pro.setIsChoosed(false);
        }
        indexs.clear();
        isAllChecked = false;
        mAllSelCb.setChecked(false);
        mCateNorAdapter.notifyDataSetChanged();
        statistics();
        super.onStop();
    }

    /**
     * 注册登录成功广播，退出程序
     */
    private void registerExitReceiver() {
        IntentFilter exitFilter = new IntentFilter();
        exitFilter.addAction("com.obranix.apply_home_index_action");
        registerReceiver(exitReceiver, exitFilter);
    }

    @Override
    protected void onDestroy() {
        if (exitReceiver != null)
            unregisterReceiver(exitReceiver);
        super.onDestroy();
    }
}
