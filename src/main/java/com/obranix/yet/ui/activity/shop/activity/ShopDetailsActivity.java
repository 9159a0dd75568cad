/*
 * Shows one product's detail page and lets the user add it to a cart, buy it now or share it.
 * onCreate reads the productId extra and starts three requests: product details, the user's
 * receiver addresses (only when a token is cached) and, once a province, city and district are
 * known, regional stock. Each HTTP callback posts a success or failure code to mHandler, and
 * handleUIMessage hands the payload to a handler that fills views and fields. The quantity popup
 * later reads those fields: with a token it either posts to the server cart or opens
 * SubmitDetailActivity, and without one it writes to the local greenDAO Product table. The static
 * isAddCart, set by whichever button opened the popup, picks the branch, and the static AdsIndex,
 * set in the address popup, picks which address is applied when that popup closes.
 */
package com.obranix.yet.ui.activity.shop.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.greendao.entity.Product;
import com.obranix.greendao.gen.ProductDao;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.RCatsOnSyucBean;
import com.obranix.yet.api.shop.ROrderBean;
import com.obranix.yet.api.shop.cart.RAddShopCatBean;
import com.obranix.yet.api.shop.details.RGetReceiveBean;
import com.obranix.yet.api.shop.details.RInventoryBean;
import com.obranix.yet.api.shop.details.RProductBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.ui.activity.shop.adapter.AddAdsAdapter;
import com.obranix.yet.ui.activity.shop.adapter.popu.AdsListsAdapter;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.adutils.AdViewpagerUtil;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.GlideUtils;
import com.obranix.yet.widget.html.HtmlFormat;
import com.obranix.yet.wxapi.WXEntryActivity;
import com.obranix.yet.wxapi.WxApiUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product detail screen. Request callbacks post results through mHandler using the what codes
 * below, and handleUIMessage switches on those same codes, so every request result is applied on
 * the code path in handleUIMessage rather than inside the callback.
 */
public class ShopDetailsActivity extends BaseActivity {

    /**
     * Message what codes, one success and one failure code per request. They only need to be
     * distinct from each other, because handleUIMessage matches on them exactly.
     */
    private static final int GET_ProductInventory_SUCESS = 1283;
    private static final int GET_ProductInventory_FAIL = 1284;
    private static final int GET_ProductList_SUCESS = 1282;
    private static final int GET_ProductList_FAIL = 1313;
    private static final int GET_Product_SUCESS = 1289;
    private static final int GET_Product_FAIL = 1296;
    private static final int GET_RECEIVEADS_SUCESS = 1285;
    private static final int GET_RECEIVEADS_FAIL = 1286;
    private static final int GET_ADD_CAR_SUCESS = 1287;
    private static final int GET_ADD_CAR_FAIL = 1288;


    @BindView(R.id.ads_iv)
    ImageView mAdsIv;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.ly_dots)
    LinearLayout mLyDots;
    @BindView(R.id.sellout_iv)
    ImageView mSelOutIv;
    @BindView(R.id.des_tv)
    TextView mDesTv;
    @BindView(R.id.vol_rl)
    RelativeLayout mVolRl;
    @BindView(R.id.tures_tv)
    TextView mTuresTv;
    @BindView(R.id.discTv)
    TextView mDiscTv;
    @BindView(R.id.priceRawTv)
    TextView priceRawTv;
    @BindView(R.id.dis_line)
    View mdisLine;
    @BindView(R.id.price_rl)
    RelativeLayout mPriceRl;
    @BindView(R.id.add_cart_tv)
    TextView mAddCartTv;
    @BindView(R.id.pay_tv)
    TextView mPayTv;
    @BindView(R.id.slidedetails_behind)
    WebView webView;
    @BindView(R.id.summa_tv)
    TextView mSummaTv;
    @BindView(R.id.address_ll)
    RelativeLayout mAdsRl;
    @BindView(R.id.cart_tv)
    TextView mCartTv;
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.share_tv)
    TextView mShareTv;
    @BindView(R.id.line_view)
    View mLineView;

    /**
     * Product id from the intent extra. It is used for the detail and stock requests, as the key
     * for local-cart rows, in server-cart JSON and in the share link.
     */
    private int productId;
    private String productImgUrl;
    private String upDataTime;
    private String creationDate;
    /**
     * Server-side id copied from the details reply. Only the order bean built in addOrderInfo uses
     * it; the other paths use productId.
     */
    private Integer proId;
    /**
     * Static so other screens can reach the same view. onCreate assigns it, its text is the
     * delivery address passed to the order, and the pay button treats the placeholder text
     * "请选择收货地址" as no address chosen.
     */
    public static TextView mAddressTv;
    private AdViewpagerUtil adViewpagerUtil;
    /**
     * Gallery image paths. onCreate creates the list empty, and handleResults appends one path per
     * image in the details reply.
     */
    private List<String> imgs;
    /**
     * Product ids found in the local database. The list is only ever added to, and duplicates are
     * skipped, so it grows across OK presses while the screen lives.
     */
    private List<Integer> Ids;
    private List<Integer> proIds;
    /**
     * Working value of the quantity stepper. It is shared by the plus and minus handlers, so minus
     * on an empty field falls back to the last value that plus or minus stored.
     */
    private int mCount;
    /**
     * Current selling price from the details reply. It is copied into the order bean, the local
     * Product row and the server-cart JSON.
     */
    private double mPrices;
    /**
     * Stock state from the inventory reply. 0 shows the sold-out badge and 1 hides it; the value
     * is also stored as productState in cart records.
     */
    private int mInventory;
    /**
     * Original price. The quantity popup shows it, and the detail view shows it only when it
     * differs from the current price.
     */
    private double mPriceRaw;
    private String mContent;
    private EditText mCountEt;
    /**
     * Static mode flag set by the button that opened the quantity popup: 1 means add to cart and 2
     * means buy now. The OK handler of the popup branches on it.
     */
    public static int isAddCart;
    /**
     * Gate for both purchase buttons. It becomes true only when an inventory reply reports state
     * 1, and it is set false by state 0 or by cancelling the GPS dialog, so it stays false until
     * stock is known.
     */
    private boolean isOpenLocation;
    private ProductDao mProductDao;
    private String productText;
    //获取本地存储的手机信息
    private String mPhone;
    public static String CACHE_PHONE = "cahce_phone";
    private String mName;
    public static String CACHE_NAME = "cahce_name";
    private Integer mAdsId;
    public static String CACHE_ADS = "area_ads";
    private String mAdsTv;
    private AdsListsAdapter mAdaPouAdapter;
    private ArrayList<RGetReceiveBean.RGetReceiveData> mAdsLists = new ArrayList<>();
    /**
     * Static index into mAdsLists of the address chosen in the popup. handleRes resets it to 0
     * when it falls outside a new reply.
     */
    public static int AdsIndex = 0;
    /**
     * Toggled on each tap of the address row; it only chooses which arrow icon is shown.
     */
    private boolean isAddresEdit;
    private PopupWindow mPopuWindow;
    /**
     * Stock count from the last inventory reply whose count was non-null and non-zero. It starts
     * at 0, so before any such reply every positive quantity fails the stock check; for example,
     * with 5 in stock, entering 6 is refused.
     */
    private int mInvencou;
    private Intent mLocationIntent;

    /**
     * Runs each request result on the handler. Success codes carry the parsed bean in msg.obj;
     * failure codes only show a toast.
     */
    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case GET_Product_SUCESS:
                handleResut((RCatsOnSyucBean) msg.obj);
                break;
            case GET_ProductList_SUCESS:
                handleResults((RProductBean) msg.obj);
                break;
            case GET_ProductList_FAIL:
                ToastUtil.showHint(this, "获取商品详情信息失败");
                break;
            case GET_ProductInventory_SUCESS:
                handleResult((RInventoryBean) msg.obj);
                break;
            case GET_ProductInventory_FAIL:
                ToastUtil.showHint(this, "获取商品库存失败");
                break;
            case GET_RECEIVEADS_SUCESS:
                handleRes((RGetReceiveBean) msg.obj);
                break;
            case GET_RECEIVEADS_FAIL:
                ToastUtil.showHint(this, "失败");
                break;
            case GET_ADD_CAR_SUCESS:
                ToastUtil.showHint(this, "添加购物车成功");
                break;
            case GET_ADD_CAR_FAIL:
                ToastUtil.showHint(this, "失败");
                break;
            default:
                break;
        }
    }

    private void handleResut(RCatsOnSyucBean obj) {
    }

    /**
     * CartActivity sets the static IsRemoveAll flag. When the user comes back to this screen with
     * that flag set, the screen closes itself instead of showing stale cart state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CartActivity.IsRemoveAll)
        {
            finish();
        }
    }

    /**
     * Replaces the address list with the reply and applies the first entry as the default: it
     * fills the address text and caches phone, name and id. When the address popup has already
     * created its adapter, the list is shown in it, and tapping an item records its index and
     * dismisses the popup; mDismissListener then applies the chosen entry.
     */
    private void handleRes(RGetReceiveBean obj) {
        mAdsLists.clear();
        if (obj.getData().size() > 0) {
            mAdsLists.addAll(obj.getData());
            mAddressTv.setText(mAdsLists.get(0).getPro() + "-" + mAdsLists.get(0).getCity() + "-" + mAdsLists.get(0)
                    .getArea() + "-" + mAdsLists.get(0).getDetailAddress());
            mPhone = mAdsLists.get(0).getPhone();
            mName = mAdsLists.get(0).getReceiver();
            mAdsId = mAdsLists.get(0).getId();
            Share.saveString(CACHE_PHONE, mPhone, YIApplication.getInstance());
            Share.saveString(CACHE_NAME, mName, YIApplication.getInstance());
            Share.saveInt(CACHE_ADS, mAdsId, YIApplication.getInstance());
        }
        // Keeps AdsIndex inside the new list. For example, index 3 with a two-address reply
        // becomes 0, and an empty reply also resets it to 0.
        if (AdsIndex >= obj.getData().size()) {
            AdsIndex = 0;
        }
        // The adapter exists only after showPopupWindow has run. The address-row tap creates the
        // popup right after starting getAds, so that reply finds the adapter, while the onCreate
        // reply usually does not.
        if (mAdaPouAdapter != null) {
            mAdaPouAdapter.setNewData(mAdsLists);
            mAdaPouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                    AdsIndex = position;
                    mAdaPouAdapter.notifyDataSetChanged();
                    if (mPopuWindow != null) {
                        mPopuWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Applies the stock reply. The state decides the badge and the purchase gate; states other
     * than 0 or 1 leave both unchanged.
     */
    private void handleResult(RInventoryBean obj) {
        Logger.i("RInventoryBean=", "库存=" + obj.toString());
        mInventory = obj.getData().getInventoryState();
        // A null or zero count keeps the previous mInvencou. For example, after a reply of 8 and
        // then one of 0, the limit stays 8.
        if (obj.getData().getInventory() != null && obj.getData().getInventory() != 0) {
            mInvencou = obj.getData().getInventory();//保存库存
        }
        if (mInventory == 0) {
            isOpenLocation = false;
            mSelOutIv.setVisibility(View.VISIBLE);
        } else if (mInventory == 1) {
            isOpenLocation = true;
            mSelOutIv.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the details reply into fields that the popups and share code read later, fills the
     * title and prices, loads the HTML description and builds the image pager. A null data object
     * leaves everything as it was.
     */
    private void handleResults(RProductBean bean) {
        if (bean.getData() != null) {
            mDesTv.setText(bean.getData().getProductName());
            mContent = bean.getData().getProductName();
            mDiscTv.setText("¥" + bean.getData().getPrice());
            mPrices = bean.getData().getPrice();
            mPriceRaw = bean.getData().getPriceRaw();
            productImgUrl = bean.getData().getProductImgUrl();
            upDataTime = bean.getData().getUpDataTime();
            creationDate = bean.getData().getCreationDate();
            proId = bean.getData().getId();
            // When the current and original prices compare equal, the original price and its
            // strike line are hidden but keep their space; otherwise the original price is shown
            // crossed out.
            if (bean.getData().getPrice() == bean.getData().getPriceRaw()) {
                priceRawTv.setVisibility(View.INVISIBLE);
                mdisLine.setVisibility(View.INVISIBLE);
            } else {
                priceRawTv.setVisibility(View.VISIBLE);
                mdisLine.setVisibility(View.VISIBLE);
                priceRawTv.setText("¥" + bean.getData().getPriceRaw());
            }
            productText = bean.getData().getProductText();
            // The WebView load is posted to the decor view's message queue, so it runs after the
            // current handler message has finished rather than inside it.
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent("" + productText), "text/html", "utf-8",
                            null);
                }
            });
            for (int i = 0; i < bean.getData().getProductImgs().size(); i++) {
                imgs.add(bean.getData().getProductImgs().get(i).getImgPath());
            }
            // The array is sized to the reply's image count; toArray grows it if imgs already held
            // more paths.
            final String[] urls = imgs.toArray(new String[bean.getData().getProductImgs().size()]);
            // Builds the pager from the collected URLs and the dot container. initVps must run
            // before the listeners are attached, as ordered here.
            adViewpagerUtil = new AdViewpagerUtil(YIApplication.getInstance(), mVp, mLyDots, 6, 4, urls);
            adViewpagerUtil.initVps();
            adViewpagerUtil.setOnAdItemClickListener(new AdViewpagerUtil.OnAdItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                }
            });
            adViewpagerUtil.setOnAdPageChangeListener(new AdViewpagerUtil.OnAdPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    int index = position;
                    if (position == 0) {
                        index = 1;
                    } else if (position == urls.length + 1) {
                        index = urls.length;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Setup order matters: the lists are created before any request can reply, the address view is
     * bound before handleRes can write to it, and the details request goes out before the GPS
     * check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details);
        imgs = new ArrayList<>();
        Ids = new ArrayList<>();
        proIds = new ArrayList<>();
        StatusBarUtils.setWindowStatusBarColor(ShopDetailsActivity.this, R.color.black);
        // The address TextView is bound by hand because it is a static field; the @BindView
        // annotations in this class are on instance fields only.
        mAddressTv = (TextView) findViewById(R.id.address_tv);
        //设置支持js
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //支持双击放大
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);//设置显示缩放按钮
        settings.setUseWideViewPort(true);//支持双击图片时内容的缩放
        settings.setDomStorageEnabled(true);
        // Overview mode is set through a method of an anonymous object, guarded by an API-level
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            new Object() {
                public void setLoadWithOverviewMode(boolean overview) {
                    settings.setLoadWithOverviewMode(overview);
                }
            }.setLoadWithOverviewMode(true);
        }
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);           //设置 缓存模式
        // getExtras must be non-null, so callers have to start this screen with extras. A missing
        // productId key gives 0.
        productId = getIntent().getExtras().getInt("productId");//商品id
        if (!TextUtils.isEmpty("" + productId)) {
            Logger.i("商品详情页=", "produId=" + productId + "商品详情页对应的id");
            getProductById(productId);//获取商品详情
        }
        registerExitReceiver();
        //判断GPS是否开启
        initGPS();
        // The local cart DAO is fetched after initGPS. This is fine because it is only used later,
        // in the quantity popup's OK handler.
        mProductDao = YIApplication.getInstance().getDaoSession().getProductDao();
        // An empty cached token means the user is not logged in; in that case no address request
        // is made and the address stays at its layout default.
        String mToken = Share.getString("token_cache", YIApplication.getInstance());
        //获取缓存里面的所有地址
        if (!mToken.equals("") && !mToken.equals(null)) {
            getAds(mToken);
        }
    }

    /**
     * If the GPS provider is off, a dialog offers the settings screen or Cancel; otherwise
     * location starts at once. Cancel clears the cached location and never starts the location
     * service, so no stock request is made and both purchase buttons stay refused.
     */
    private void initGPS() {
        LocationManager alm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (!alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("请打开GPS连接");
            dialog.setMessage("为了查询到您当前所在位置商品是否有库存，请先打开GPS");
            dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    ToastUtil.showHint(ShopDetailsActivity.this, "打开后直接点击返回键即可，若不打开返回下次将再次出现");
                    // Request code 0 makes onActivityResult call startLocation when the user
                    // returns, whether or not GPS was actually turned on.
                    startActivityForResult(intent, 0);
                }
            });
            dialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    isOpenLocation = false;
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

    /**
     * Posts the product id. Only status 1 counts as success; any other status posts the failure
     * code, and the failure code triggers a toast.
     */
    private void getProductById(Integer productId) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("productId", productId);
        Logger.i("paramsMaps=", "产品的id=" + productId);
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/getProductById", new HttpResponse<RProductBean>
                (RProductBean.class) {

            @Override
            public void onSuccess(RProductBean rRProductBean) {
                if (rRProductBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_ProductList_SUCESS, rRProductBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_ProductList_FAIL, rRProductBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * Starts the location service, then checks the cached province, city and district. If all
     * three are present, possibly left from an earlier run, stock is requested at once. Otherwise
     * the screen waits for the service to store a district.
     */
    private void startLocation() {
        mLocationIntent = new Intent(this, MyLocationService.class);
        startService(mLocationIntent); //启动服务
        String mProvice = Share.getString(MyLocationService.LOCATION_PROVICE, YIApplication.getInstance());
        String mCity = Share.getString(MyLocationService.LOCATION_CITY, YIApplication.getInstance());
        String mArea = Share.getString(MyLocationService.LOCATION_AREA, YIApplication.getInstance());
        if (!TextUtils.isEmpty(mProvice) && !TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mArea) && !TextUtils
                .isEmpty("" + productId)) {
            //已有定位信息时请求商品库存
            getProductinventory(mProvice, mCity, mArea, productId);
        } else {
            ToastUtil.showHint(this, "请先开启GPS定位功能!!");
            //还没有定位信息时, 等定位服务存入位置后再请求商品库存
            getSharedPreferences(Share.NAME, MODE_PRIVATE).registerOnSharedPreferenceChangeListener(mLocationListener);
        }
    }

    /**
     * Fires on any change in the preferences file. It acts only when the changed key is the
     * district and that district is non-empty, and it unregisters first so that later location
     * updates do not repeat the request. Province and city are read at that moment, so they must
     * be stored before or together with the district.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener mLocationListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            String mArea = Share.getString(MyLocationService.LOCATION_AREA, YIApplication.getInstance());
            if (MyLocationService.LOCATION_AREA.equals(key) && !TextUtils.isEmpty(mArea)) {
                sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
                getProductinventory(Share.getString(MyLocationService.LOCATION_PROVICE, YIApplication.getInstance()),
                        Share.getString(MyLocationService.LOCATION_CITY, YIApplication.getInstance()), mArea, productId);
            }
        }
    };

    /**
     * Dispatches clicks on the toolbar and the bottom bar. Add-to-cart and pay set isAddCart
     * before opening the same quantity popup, and back and share set Main2Activity.mSelIndex to 2.
     */
    @OnClick({R.id.address_ll, R.id.cart_tv, R.id.add_cart_tv, R.id.share_tv, R.id.back_Ll, R.id.pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_cart_tv:
                isAddCart = 1;
                Logger.i("isAddCart=", ",isAddCart:" + isAddCart);
                if (isOpenLocation) {
                    showPopupAddCart(mAddCartTv);
                } else {
                    ToastUtil.showHint(this, "商品没有库存量,请选择其他商品");
                }
                break;
            case R.id.address_ll://地址
                // The arrow icon flips on every tap, but no handler here flips it back when the
                // popup closes.
                isAddresEdit = !isAddresEdit;
                mAdsIv.setBackground(isAddresEdit ? getResources().getDrawable(R.mipmap.icon_arrow_selected) :
                        getResources().getDrawable(R.mipmap.icon_arrow_unselected));
                // The address list is re-fetched each time while the popup opens immediately. The
                // popup's list therefore fills only when handleRes runs for the new reply.
                String mToken = Share.getString("token_cache", YIApplication.getInstance());
                if ("".equals(mToken) || mToken.equals(null)) {
                    ToastUtil.showHint(this, "未登录");
                } else {
                    getAds(mToken);
                }
                showPopupWindow(mAdsRl);
                break;
            case R.id.back_Ll:
                Main2Activity.mSelIndex = 2;
                finish();
                break;
            case R.id.share_tv://分享
                Main2Activity.mSelIndex = 2;
                showPopupShare(mShareTv);
                break;
            case R.id.cart_tv:
                ActivityUtil.start(this, CartActivity.class, false);
                break;
            case R.id.pay_tv:
                isAddCart = 2;
                // The address text is captured here, at the moment of the tap. addOrderInfo later
                // uses this captured string even if the address changes while the quantity popup
                // is open.
                mAdsTv = mAddressTv.getText().toString();
                // Buy-now needs stock and a chosen address. An empty address text also blocks the
                // popup, but neither hint is shown for it.
                if (!isOpenLocation || mAdsTv.equals("请选择收货地址") || TextUtils.isEmpty(mAdsTv)) {
                    if (!isOpenLocation) {
                        ToastUtil.showHint(this, "该商品没有库存量,请切换购买其他商品");
                    } else if (mAdsTv.equals("请选择收货地址")) {
                        ToastUtil.showHint(this, "收货地址不能为空");
                    }
                } else {
                    showPopupAddCart(mPayTv);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Packs the order into a serializable ROrderBean and starts SubmitDetailActivity. The address
     * id, name and phone come from whichever address was last applied, and count must be all
     * digits because Integer.valueOf throws on anything else.
     */
    private void addOrderInfo(String mAdsTv, String count) {
        Intent intent = new Intent(this, SubmitDetailActivity.class);
        // Static flag on the next screen, set before it is started; the value 1 marks this
        // direct-purchase entry.
        SubmitDetailActivity.mIsCatGoIn = 1;
        Bundle bundle = new Bundle();
        ROrderBean mOrderBean = new ROrderBean();
        mOrderBean.setProId(proId);
        mOrderBean.setCount(Integer.valueOf(count));
        mOrderBean.setAdsId(mAdsId);
        mOrderBean.setImgUrl(productImgUrl);
        mOrderBean.setDes(mContent);
        mOrderBean.setPrice(mPrices);
        mOrderBean.setName(mName);
        mOrderBean.setPhone(mPhone);
        mOrderBean.setMdetail(mAdsTv);
        bundle.putSerializable("MyData", mOrderBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Fetches the user's receiver addresses for the token. Status 1 leads to handleRes; any other
     * status shows the failure toast.
     */
    private void getAds(String mToken) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        Logger.i("paramsMaps=", "paramsMaps:" + paramsMaps.keySet());
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/getReceiverAddressByUserId", new HttpResponse
                <RGetReceiveBean>
                (RGetReceiveBean.class) {

            @Override
            public void onSuccess(RGetReceiveBean rRGetReceiveBean) {
                if (rRGetReceiveBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_RECEIVEADS_SUCESS, rRGetReceiveBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_RECEIVEADS_FAIL, rRGetReceiveBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * Runs however the address popup closes: by item tap, close row, outside touch or the
     * new-address button. It applies the entry at AdsIndex to the text and caches its phone, name
     * and id; for example, tapping the third of three addresses sets AdsIndex to 2 and applies
     * that entry. With an empty list the current text is kept.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            Logger.i("onDismiss=", "popu消失了,地址的个数:" + mAdsLists.size() + ",下标：" + AdsIndex);
            if (mAdsLists.size() > 0) {
                mAddressTv.setText(mAdsLists.get(AdsIndex).getPro() + "-" + mAdsLists.get(AdsIndex).getCity() + "-"
                        + mAdsLists.get(AdsIndex).getArea() + "-" + mAdsLists.get(AdsIndex).getDetailAddress());
                mPhone = mAdsLists.get(AdsIndex).getPhone();
                mName = mAdsLists.get(AdsIndex).getReceiver();
                mAdsId = mAdsLists.get(AdsIndex).getId();
                Share.saveString(CACHE_PHONE, mPhone, YIApplication.getInstance());
                Share.saveString(CACHE_NAME, mName, YIApplication.getInstance());
                Share.saveInt(CACHE_ADS, mAdsId, YIApplication.getInstance());
            }
        }
    };

    /**
     * Builds a new address popup on every call and stores it and its adapter in fields. handleRes
     * needs both fields to fill the list and to dismiss the popup from an item tap.
     */
    private void showPopupWindow(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_check_adrs, null);
        mPopuWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams
                .WRAP_CONTENT, true);
        RelativeLayout mDelRl = (RelativeLayout) view.findViewById(R.id.del_rl);
        TextView mTranTv = (TextView) view.findViewById(R.id.tran_tv);
        LinearLayout mNewsAds = (LinearLayout) view.findViewById(R.id.new_ads_rl);
        RecyclerView mAdsListCy = (RecyclerView) view.findViewById(R.id.ads_list_cy);

        mPopuWindow.setFocusable(true);
        mPopuWindow.setTouchable(true); // 设置popupwindow可点击
        mPopuWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        // The dismiss listener is what commits the chosen address, so every close path, including
        // the buttons below, goes through it.
        mPopuWindow.setOnDismissListener(mDismissListener);
        mDelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopuWindow != null) {
                    mPopuWindow.dismiss();
                }
            }
        });
        mTranTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopuWindow != null) {
                    mPopuWindow.dismiss();
                }
            }
        });
        mNewsAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the shared static edit flag before opening the add-address screen; 0 is
                // the value this code uses for creating a new address there.
                AddAdsAdapter.isEditAds = 0;
                if (mPopuWindow != null) {
                    mPopuWindow.dismiss();
                }
                ActivityUtil.start(ShopDetailsActivity.this, NewAdasActivity.class, false);
            }
        });
        mAdsListCy.setLayoutManager(new LinearLayoutManager(this));
        mAdaPouAdapter = new AdsListsAdapter(R.layout.item_ads_lists, this);
        mAdsListCy.setAdapter(mAdaPouAdapter);
        // A background drawable is set so that touches outside the popup dismiss it on older
        // Android versions, which ignore outside touches without one.
        mPopuWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopuWindow.setAnimationStyle(R.style.popWindow_animation);
        mPopuWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Quantity popup shared by add-to-cart and buy-now. The local mPopuWindow and mDesTv shadow
     * the fields of the same names, so the handlers below close this popup and not the address
     * popup. mCountEt is re-pointed at this popup's field on each call.
     */
    private void showPopupAddCart(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_count_cart, null);
        PopupWindow mPopuWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                .LayoutParams.WRAP_CONTENT,
                true);
        RelativeLayout mDelRl = (RelativeLayout) view.findViewById(R.id.del_rl);
        TextView mDesTv = (TextView) view.findViewById(R.id.des_tv);
        TextView mCartButomTv = (TextView) view.findViewById(R.id.cart_buttom_tv);
        TextView mOriTv = (TextView) view.findViewById(R.id.ori_tv);
        TextView mDis2Tv = (TextView) view.findViewById(R.id.dis2_tv);
        TextView mOkTv = (TextView) view.findViewById(R.id.ok);
        TextView mSubTv = (TextView) view.findViewById(R.id.substract_tv);
        TextView mAddTv = (TextView) view.findViewById(R.id.add_shop_tv);
        ImageView mCartShopIv = (ImageView) view.findViewById(R.id.cart_iv);
        mCountEt = (EditText) view.findViewById(R.id.shop_count_et);
        mCountEt.setSelection(mCountEt.getText().length());
        // The dis2 view shows the original price and the ori view shows the current price.
        mDis2Tv.setText("¥" + mPriceRaw);
        mOriTv.setText("¥" + mPrices);
        mDesTv.setText(mContent);
        GlideUtils.setGlideLoadScannerImage(YIApplication.getInstance(), productImgUrl, mCartShopIv);
        mPopuWindow.setFocusable(true);
        mPopuWindow.setTouchable(true); // 设置popupwindow可点击
        mPopuWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        mDelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopuWindow != null) {
                    mPopuWindow.dismiss();
                }
            }
        });
        // Plus treats an empty field as 0 and adds 1, so empty becomes 1 and 3 becomes 4.
        mAddTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String count = mCountEt.getText().toString();
                mCount = TextUtils.isEmpty(count) ? 0 : Integer.valueOf(count);
                mCount++;
                mCountEt.setText("" + mCount);
                mCountEt.setSelection(mCountEt.getText().length());
            }
        });
        // Minus never goes below 1: 1 stays 1 and 4 becomes 3. On an empty field it steps from the
        // last stored mCount, so if mCount was 4, the field shows 3.
        mSubTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String count = mCountEt.getText().toString();
                if (!TextUtils.isEmpty(count)) {
                    mCount = Integer.valueOf(count);
                }
                if (mCount <= 1) {
                    mCount = 1;
                } else {
                    mCount--;
                }
                mCountEt.setText("" + mCount);
            }
        });
        mCartButomTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopuWindow != null) {
                    mPopuWindow.dismiss();
                }
            }
        });
        // With a cached token, the branch taken depends on isAddCart. Without one, the product
        // goes into the local database whichever button opened the popup. Every path checks the
        // quantity against mInvencou; an empty quantity shows a hint and leaves the popup open.
        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String mToken = Share.getString("token_cache", YIApplication.getInstance());
                Logger.i("Products23=", "是否登录状态-" + !TextUtils.isEmpty(mToken) + "isAddCart" + isAddCart);
                if (!mToken.equals("") && !mToken.equals(null)) {
                    if (isAddCart == 1) {
                        String mCou = mCountEt.getText().toString();
                        if (!TextUtils.isEmpty(mCou)) {
                            // A quantity above stock shows a hint, but the popup still closes. For
                            // example, with 10 in stock, entering 12 closes the popup without
                            // adding anything.
                            if (mInvencou < Integer.valueOf(mCou)) {
                                ToastUtil.showHint(ShopDetailsActivity.this, "库存不足");
                            } else {
                                //添加购物车
                                getShopCat(mToken, mCou);
                            }
                            if (mPopuWindow != null) {
                                mPopuWindow.dismiss();
                            }
                        } else {
                            ToastUtil.showHint(ShopDetailsActivity.this, "添加的数量不能为空");
                        }
                    } else if (isAddCart == 2) {
                        String mCou = mCountEt.getText().toString();
                        if (!TextUtils.isEmpty(mCou)) {
                            if (mInvencou < Integer.valueOf(mCou)) {
                                ToastUtil.showHint(ShopDetailsActivity.this, "库存不足");
                            } else {
                                //去购买
                                addOrderInfo(mAdsTv, mCou);
                            }
                            if (mPopuWindow != null) {
                                mPopuWindow.dismiss();
                            }
                        } else {
                            ToastUtil.showHint(ShopDetailsActivity.this, "添加的数量不能为空");
                        }
                    }
                } else {
                    //没有登录刚把数据存入本地数据库
                    Product mProduct = new Product();
                    List<Product> mProducts = mProductDao.loadAll();
                    Logger.i("Products23=", "本地数据库数据=" + mProducts.toString());
                    // Collects the product ids already stored, so the code can decide between a
                    // new row and merging into an existing one.
                    for (Product product : mProducts) {
                        if (!Ids.contains(product.getProductId())) {
                            Ids.add(product.getProductId());
                        }
                    }
                    Logger.i("Products23=", "Ids数量=" + Ids.size());
                    // First local add for this product: the entry is checked and a new row is
                    // inserted with the current time as its creation date.
                    if (!Ids.contains(productId) || Ids.size() == 0) {
                        String cou = mCountEt.getText().toString().trim();
                        if (TextUtils.isEmpty(cou)) {
                            ToastUtil.showHint(ShopDetailsActivity.this, "添加的数量不能为空");
                        } else if (Integer.valueOf(cou) > mInvencou) {
                            ToastUtil.showHint(ShopDetailsActivity.this, "添加的商品数量已经超过库存量");
                        } else {
                            mProduct.setCreationDate("" + System.currentTimeMillis());
                            mProduct.setProductAmount(Integer.valueOf(cou));
                            mProduct.setProductId(productId);
                            mProduct.setProductImgUrl(productImgUrl);
                            mProduct.setProductName(mContent);
                            mProduct.setProductPrice(mPrices);
                            mProduct.setProductState(mInventory);
                            mProduct.setUpdataTime(upDataTime);
                            mProductDao.insert(mProduct);
                            Logger.i("Products4=", ",首次添加到数据库之后=," + String.valueOf(mProductDao.loadAll()));
                            ToastUtil.showHint(ShopDetailsActivity.this, "添加购物车成功");
                            if (mPopuWindow != null) {
                                mPopuWindow.dismiss();
                            }
                        }
                    } else {
                        // The product is already stored: each matching row's amount is added to
                        // the entry and checked against stock. For example, a stored 3 plus 4
                        // entered gives 7, which passes with 10 in stock and fails with 6; a
                        // failure or an empty entry returns with the popup still open.
                        if (Ids.contains(productId)) {
                            for (Product pro : mProducts) {
                                if (pro.getProductId() == productId) {
                                    String cou = mCountEt.getText().toString().trim();
                                    Logger.i("Products5=", ",productId5-后," + cou);
                                    if (TextUtils.isEmpty(cou)) {
                                        ToastUtil.showHint(ShopDetailsActivity.this, "添加的数量不能为空");
                                        return;
                                    } else {
                                        Logger.i("Products4=", ",productId-后," + productId + ",Ids=" + pro.getProductId
                                                () +
                                                ",pro.getId()=" + pro.getId());
                                        int size = pro.getProductAmount() + Integer.valueOf(cou);
                                        if (size > mInvencou) {
                                            ToastUtil.showHint(ShopDetailsActivity.this, "添加的商品数量已经超过库存量");
                                            return;
                                        } else {
                                            // 用累加后的数量替换原有记录
                                            mProductDao.deleteByKey(pro.getId());
                                            mProduct.setCreationDate("" + System.currentTimeMillis());
                                            mProduct.setProductAmount(size);
                                            mProduct.setProductId(productId);
                                            mProduct.setProductImgUrl(productImgUrl);
                                            mProduct.setProductName(mContent);
                                            mProduct.setProductPrice(mPrices);
                                            mProduct.setProductState(mInventory);
                                            mProduct.setUpdataTime(upDataTime);
                                            mProductDao.insert(mProduct);
                                            Logger.i("Products4=", ",再次添加到数据库之后=," + String.valueOf(mProductDao.loadAll()));
                                        }
                                    }
                                }
                            }
                            ToastUtil.showHint(ShopDetailsActivity.this, "再次添加购物车成功");
                            if (mPopuWindow != null) {
                                mPopuWindow.dismiss();
                            }
                        }
                    }
                }
            }
        });
        mPopuWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopuWindow.setAnimationStyle(R.style.popWindow_animation);
        mPopuWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends one server-cart add. The token goes in the form map and the product snapshot goes as
     * JSON under the key context. If building the JSON throws, the stack trace is printed and the
     * request is still sent with whatever was added. mCou must parse as an integer; the caller has
     * already parsed it once.
     */
    private void getShopCat(final String mToken, String mCou) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        try {
            JSONObject inObject = new JSONObject();
            inObject.put("productAmount", Integer.valueOf(mCou));
            inObject.put("creationTime", "" + System.currentTimeMillis());
            inObject.put("productAmount", Integer.valueOf(mCou));
            inObject.put("productId", productId);
            inObject.put("productImgUrl", productImgUrl);
            inObject.put("productName", mContent);
            inObject.put("productPrice", mPrices);
            inObject.put("productState", mInventory);
            inObject.put("updataTime", upDataTime);
            paramsMaps.put("context", inObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/addShopCat", new HttpResponse<RAddShopCatBean>
                (RAddShopCatBean.class) {

            @Override
            public void onSuccess(RAddShopCatBean rRAddShopCatBean) {
                // Status 1 shows the success toast through the handler; the local cart is not
                // touched on this path.
                if (rRAddShopCatBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_ADD_CAR_SUCESS, rRAddShopCatBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_ADD_CAR_FAIL, rRAddShopCatBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * Share popup. Only the two share icons do more than close it: each closes the popup first and
     * then shares, with scene 0 from wx_ix and 1 from circle_iv. The local mShareTv and
     * mPopuWindow shadow the fields of the same names.
     */
    private void showPopupShare(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_share_shop, null);
        PopupWindow mPopuWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                .LayoutParams.WRAP_CONTENT,
                true);
        RelativeLayout mDelRl = (RelativeLayout) view.findViewById(R.id.del_rl);
        ImageView mWxIv = (ImageView) view.findViewById(R.id.wx_ix);
        ImageView mCircleIv = (ImageView) view.findViewById(R.id.circle_iv);
        TextView mCancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        TextView mShareTv = (TextView) view.findViewById(R.id.share_tv);

        mPopuWindow.setFocusable(true);
        mPopuWindow.setTouchable(true); // 设置popupwindow可点击
        mPopuWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        mDelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopuWindow != null) {
                    mPopuWindow.dismiss();
                }
            }
        });
        mShareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopuWindow != null) {
                    mPopuWindow.dismiss();
                }
            }
        });
        mWxIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopuWindow != null) {
                    mPopuWindow.dismiss();
                }
                wxShareType(0);
            }
        });
        mCircleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopuWindow != null) {
                    mPopuWindow.dismiss();
                }
                wxShareType(1);
            }
        });
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopuWindow != null) {
                    mPopuWindow.dismiss();
                }
            }
        });
        mPopuWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopuWindow.setAnimationStyle(R.style.popWindow_animation);
        mPopuWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing until the details reply has supplied a name and an image URL and productId is
     * non-zero. It sets WXEntryActivity's static isWxShare flag before sharing and builds the link
     * from productId; the scene value is passed through unchanged.
     */
    private void wxShareType(int scene) {
        if (!TextUtils.isEmpty(mContent) && !TextUtils.isEmpty(productImgUrl) && productId != 0) {
            WXEntryActivity.isWxShare = 1;
            WxApiUtils.sharePicByFile(this, "https://www.shop.example/#/productDetail?productId=" + productId,
                    productImgUrl, mContent, scene);
        }
    }

    /**
     * Request 0 comes back from the location settings screen opened by the GPS dialog, and
     * startLocation runs whatever the result code. If GPS is still off, this falls to the waiting
     * listener path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                startLocation();
                break;
        }
    }

    /**
     * Releases what this screen registered: it stops the location service if startLocation started
     * it, unregisters the exit receiver registered in onCreate, and removes the preference
     * listener, which is only registered on the no-location path.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationIntent != null) {
            stopService(mLocationIntent);
        }

        if (exitReceiver != null) {
            unregisterReceiver(exitReceiver);
        }
        getSharedPreferences(Share.NAME, MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(mLocationListener);
    }

    /**
     * Sends the province, city, district and product id as one JSON object under the key conditon.
     * If building it throws, the object is sent with whatever fields were added before the
     * failure. Status 1 leads to handleResult.
     */
    private void getProductinventory(String mProvice, String mCity, String mArea, int productid) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        JSONObject outObject = new JSONObject();
        try {
            outObject.put("province", mProvice);
            outObject.put("city", mCity);
            outObject.put("district", mArea);
            outObject.put("productID", productid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramsMaps.put("conditon", outObject);
        Logger.i("getProductinventory=", ",paramsMaps=" + paramsMaps.toString());
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/productIsInventory", new HttpResponse<RInventoryBean>
                (RInventoryBean.class) {

            @Override
            public void onSuccess(RInventoryBean rRInventoryBean) {
                if (rRInventoryBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_ProductInventory_SUCESS, rRInventoryBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_ProductInventory_FAIL, rRInventoryBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * Same result as the back row: the screen closes and Main2Activity.mSelIndex is set to 2. The
     * superclass back handling is not called.
     */
    @Override
    public void onBackPressed() {
        finish();
        Main2Activity.mSelIndex = 2;
    }


    /**
     * Registers exitReceiver for the home-index action. It is called once from onCreate and
     * matched by the unregister in onDestroy.
     */
    private void registerExitReceiver() {
        IntentFilter exitFilter = new IntentFilter();
        exitFilter.addAction("com.obranix.apply_home_index_action");
        registerReceiver(exitReceiver, exitFilter);
    }
}
