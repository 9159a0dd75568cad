/*
 * Confirms and pays an order. Opening the screen first builds the item list from one of three
 * entry paths, chosen by the static mIsCatGoIn: 1 is a single product from the intent, 2 is the
 * cart's static selection, and 3 is an existing order id loaded from the server. On confirm, an
 * order is inserted once, user info is fetched, and a payment-method popup then dispatches to
 * wallet, Naji coin, WeChat or mixed payment. Mixed payment asks the server for the amount still
 * due, confirms it in a CustomDialog and then starts WeChat payment. Every HTTP callback posts a
 * what-code message to mHandler instead of touching views, and handleUIMessage switches on those
 * codes. After a successful payment on the cart path, the purchased product ids are removed from
 * the cart.
 */
package com.obranix.yet.ui.activity.shop.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.yet.R;
import com.obranix.yet.api.myself.RPersonInfoBean;
import com.obranix.yet.api.settle.RSubmitBean;
import com.obranix.yet.api.shop.ROrderBean;
import com.obranix.yet.api.shop.cart.RDelCatBean;
import com.obranix.yet.api.shop.details.RGetReceiveBean;
import com.obranix.yet.api.shop.order.OrderRespBean;
import com.obranix.yet.api.shop.order.RInsertOrder;
import com.obranix.yet.api.shop.order.pay.RCancelPayBean;
import com.obranix.yet.api.shop.order.pay.RMixturePayBean;
import com.obranix.yet.api.shop.order.pay.ResPayBean;
import com.obranix.yet.api.shop.order.pay.ResWxPayBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.dialog.CustomDialog;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.shop.adapter.OrderSubmitAdapter;
import com.obranix.yet.ui.activity.shop.adapter.popu.PayWaysAdapter;
import com.obranix.yet.ui.fragment.myself.fragment.MyselfFragment;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.wxapi.WXPayEntryActivity;
import com.obranix.yet.wxapi.WxApiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单提交/选择支付方式/微信支付混合
 */
public class SubmitDetailActivity extends BaseActivity implements WXPayEntryActivity.WxPayListener, CustomDialog.MixturListener {
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.edit_ads_rl)
    RelativeLayout mEditAdsRl;
    @BindView(R.id.order_ry)
    RecyclerView mOrderRy;
    @BindView(R.id.coupon_rl)
    RelativeLayout mCouponRl;
    @BindView(R.id.freight_tv)
    TextView mFreightTv;
    @BindView(R.id.total_tv)
    TextView mTotalTv;
    @BindView(R.id.totalCount_tv)
    TextView mTotalCountTv;
    @BindView(R.id.order_total_tv)
    TextView mOrderTotalTv;
    @BindView(R.id.ok)
    TextView mOk;
    @BindView(R.id.remark_et)
    EditText mRemarkEt;
    @BindView(R.id.remark_tv)
    TextView mRemarkTv;

    private OrderSubmitAdapter mAdapter;
    /**
     * This is the key name, not an id value. Callers put the order id into the "data" bundle under
     * this key, and onCreate reads it back with getInt when mIsCatGoIn is 3.
     */
    public static String mOrderIndex = "mOrderIndex";//传递订单的id
    //1从首页直击商品去提交订单，2从购物车里选择提交
    public static int mIsCatGoIn;
    /**
     * Set only on entry path 1, where its getMdetail text also fills the address line.
     */
    private ROrderBean mOrderBean;
    private ArrayList<ROrderBean> mOrderLists = new ArrayList<>();//商品订单
    /**
     * A null or 0 id blocks the confirm button. It is filled from cached values (path 1), the
     * first server address (path 2), the order's address (path 3) or the result of
     * ReceiptAdsActivity.
     */
    private Integer mAdsIds;//商品的地址
    /**
     * Summed item count, computed only on the cart path.
     */
    private int mTotalCount;
    /**
     * Product ids (getProId) of the cart items. deleteShopCat sends them after payment, and it
     * does nothing while the list is empty, which is the case on paths 1 and 3.
     */
    private ArrayList<Integer> mOrderIds = new ArrayList<>();//保存购物车的订单id
    /**
     * Codes posted by getPersonInfo. LOSE covers any status other than 0 or 1.
     */
    private static final int GET_INFO_SUCESS = 53;
    private static final int GET_INFO_FAIL = 54;
    private static final int GET_INFO_LOSE = 55;
    /**
     * Row order is fixed: index 0 wallet, 1 Naji coin, 2 WeChat. The pay button in showPopPay
     * branches on these same indices through mWaysIndex.
     */
    private List<RSubmitBean> mPays = new ArrayList<>();//支付方式
    private PopupWindow mPopupWindow;
    private PayWaysAdapter mWaysAdapter;
    /**
     * Selected popup row. It is reset to 0 whenever the popup is dismissed, so each popup opens on
     * the wallet.
     */
    public static int mWaysIndex;
    /**
     * Coin balance from getUserInfo, compared with the price to choose between coin, WeChat and
     * mixed payment.
     */
    private Double mProtectionMoney; //呐吉币
    /**
     * Payment result codes. All what-codes in this class share one switch in handleUIMessage, so
     * their values must stay distinct.
     */
    private static final int PAY_SUCESS_NAJI = 133;
    private static final int PAY_FAIL_NAJI = 135;
    private static final int PAY_insuffici_NAJI = 136;
    private static final int PAY_again_NAJI = 137;
    private static final int PAY_SUCESS_WX = 144;
    private static final int PAY_FAIL_WX = 145;
    private static final int PAY_again_WX = 147;
    private static final int PAY_SUCESS_WALLET = 148;
    private static final int PAY_FAIL_WALLET = 149;
    private static final int PAY_again_WALLET = 150;
    private static final int PAY_SUCESS_mixture = 151;//混合支付成功返回
    private static final int PAY_FAIL_mixture = 152;//混合支付失败返回
    private static final int GET_DelShopCat_SUCESS = 8968;
    private static final int GET_DelShopCat_FAIL = 8969;
    private static final int GET_INSERT_ORDER_SUCESS = 1062;
    private static final int GET_INSERT_ORDER_FAIL = 1063;
    private static final int GET_ORDER_INFO_SUCESS = 785;
    private static final int GET_ORDER_INFO_FAIL = 786;
    private static final int GET_Subit_RECEIVEADS_SUCESS = 1061;
    private static final int GET_Subit_RECEIVEADS_FAIL = 1060;
    /**
     * Wallet balance from getUserInfo. It is filled in the same handler that opens the popup, so
     * the wallet check in the popup can read it.
     */
    private Double mBalance; //钱包
    /**
     * Products of an existing order (path 3), appended from every DataBean in the order-info
     * response.
     */
    private ArrayList<OrderRespBean.DataBean.OrderProductAttributesBean> mProductOrderLists = new ArrayList<>();
    /**
     * Item count and price total for path 3, accumulated in handResult.
     */
    private int totalCou;
    private double totalMoney;
    /**
     * Total rounded to two decimals as text. It is shown in the popup and sent as the WeChat
     * amount for full payments.
     */
    private String mPriceStr;
    /**
     * Remainder due in a mixed payment, formatted to two decimals. confirm() sends it to the
     * WeChat endpoint.
     */
    public static String mWxPayMon;//需要传微信支付的金额
    /**
     * Sent as "type" to appWeiXinPay. onPayFailed cancels the payment on the server only when this
     * is 2.
     */
    private int isCheckMixture;//标识 =1直接调起微信支付 =2混合支付确认后调用微信支付
    private static final int CAN_PAY_MIX_SUCESS = 264;//取消支付成功
    private static final int CAN_PAY_MIX_FAIL = 265;//取消支付失败
    private static final int PAY_again_mixture = 256;//订单重复支付
    private static final int PAY_alreay_mixture = 257;//订单已经支付了
    /**
     * Empty means no order exists yet. Once set, confirm goes straight to payment instead of
     * inserting another order.
     */
    private String mOrderId;//保存订单的orderId
    @Override
    protected void handleUIMessage(Message msg) {
        // HTTP callbacks only post codes, so view updates, toasts and activity starts all happen
        // here.
        switch (msg.what) {
            case GET_Subit_RECEIVEADS_SUCESS:
                handRes((RGetReceiveBean) msg.obj);
                break;
            case GET_Subit_RECEIVEADS_FAIL:
                ToastUtil.showHint(this, "获取收货地址失败");
                break;
            case GET_ORDER_INFO_SUCESS:
                handResult((OrderRespBean) msg.obj);
                break;
            case GET_ORDER_INFO_FAIL:
                ToastUtil.showHint(this, "获取订单信息失败");
                break;
            case GET_INSERT_ORDER_SUCESS:
                hanRes((RInsertOrder) msg.obj);
                break;
            case GET_INSERT_ORDER_FAIL:
                ToastUtil.showHint(SubmitDetailActivity.this, ((RInsertOrder) msg.obj).getMessage());
                break;
            case GET_INFO_SUCESS:
                handleRes((RPersonInfoBean) msg.obj);
                break;
            case GET_INFO_FAIL:
                ToastUtil.showHint(SubmitDetailActivity.this, "获取信息失败");
                break;
            case GET_INFO_LOSE:
                // Reached for any getUserInfo status other than 0 or 1. The cached token is
                // blanked before the login screen opens.
                Share.saveString("token_cache", "", YIApplication.getInstance());
                ActivityUtil.start(this, LoginActivity.class, false);
                break;
            case PAY_SUCESS_NAJI:
                ToastUtil.showHint(SubmitDetailActivity.this, "呐吉币支付成功");
                Intent pIntent = new Intent(SubmitDetailActivity.this, PurchSuccesActivity.class);
                Bundle pBundle = new Bundle();
                pIntent.putExtra("bundle", pBundle);
                pBundle.putString("orderId", mOrderId);
                pBundle.putString("money", mPriceStr);
                startActivity(pIntent);
                // Only the cart path has ids in mOrderIds to remove.
                if (mIsCatGoIn == 2) {
                    deleteShopCat();//删除购物车中已下单的商品
                }
                break;
            case PAY_FAIL_NAJI:
                ToastUtil.showHint(SubmitDetailActivity.this, "呐吉币支付失败");
                break;
            case PAY_again_NAJI:
                ToastUtil.showHint(SubmitDetailActivity.this, "重复支付");
                break;
            case PAY_SUCESS_WX:
                // Status 1 from appWeiXinPay; the bean carries the signed prepay fields used to
                // open WeChat.
                slingWxPay((ResWxPayBean) msg.obj);
                break;
            case PAY_FAIL_WX:
                ToastUtil.showHint(SubmitDetailActivity.this, "调起微信支付");
                break;
            case PAY_SUCESS_WALLET:
                ToastUtil.showHint(SubmitDetailActivity.this, "钱包支付成功");
                Intent sintent = new Intent(SubmitDetailActivity.this, PurchSuccesActivity.class);
                Bundle sBundle = new Bundle();
                sintent.putExtra("bundle", sBundle);
                sBundle.putString("orderId", mOrderId);
                sBundle.putString("money", mPriceStr);
                startActivity(sintent);
                if (mIsCatGoIn == 2) {
                    deleteShopCat();//删除购物车中已下单的商品
                }
                break;
            case PAY_FAIL_WALLET:
                ToastUtil.showHint(SubmitDetailActivity.this, "钱包支付失败");
                break;
            case PAY_again_WALLET:
                ToastUtil.showHint(SubmitDetailActivity.this, "钱包支付订单已经生成");
                break;
            case PAY_again_WX:
                ToastUtil.showHint(SubmitDetailActivity.this, "支付金额与订单金额不符支付失败");
                break;
            case PAY_SUCESS_mixture:
                Logger.i("xListener=", ",混合支付成功返回主线程=");
                // Status 1 from nagebiMixturePay. Its data is the amount still due, which the user
                // confirms in a dialog before WeChat is started.
                handleRes((RMixturePayBean) msg.obj);//混合支付成功返回
                break;
            case PAY_FAIL_mixture:
                Logger.i("xListener=", ",混合支付失败=");
                ToastUtil.showHint(SubmitDetailActivity.this, "混合支付失败");
                break;
            case CAN_PAY_MIX_SUCESS:
                ToastUtil.showHint(SubmitDetailActivity.this, "混合支付取消成功");
                break;
            case CAN_PAY_MIX_FAIL:
                ToastUtil.showHint(SubmitDetailActivity.this, "混合支付取消失败");
                break;
            case PAY_again_mixture:
                ToastUtil.showHint(SubmitDetailActivity.this, "订单金额与支付金额不符合恶意刷单");
                break;
            case PAY_alreay_mixture:
                ToastUtil.showHint(SubmitDetailActivity.this, "订单已经支付");
                break;
        }
    }

    /**
     * The data object is turned into text with + "". showmixturPayDialog then parses it with
     * Double.valueOf, so the server must return a numeric value here.
     */
    private void handleRes(RMixturePayBean bean) {
        Logger.i("RMixturePayBean=", ",RMixturePayBean" + bean.toString());
        showmixturPayDialog(bean.getData() + "");
    }

    //调商户服务开始支付，跳转微信开始支付
    private void slingWxPay(ResWxPayBean bean) {
        // The listener is a static field, so it is set before launching WeChat to route the result
        // to this instance's onPaySuccess and onPayFailed. A later registrant replaces it.
        WXPayEntryActivity.mWxPayListener = SubmitDetailActivity.this;
        HashMap<String, Object> wxMap = new HashMap<>();
        ResWxPayBean.DataBean item = bean.getData();
        wxMap.put("sign", item.getSign());
        wxMap.put("appid", item.getAppid());
        // Fixed package value used by the WeChat SDK for app payments. The other fields are copied
        // unchanged from the server's signed response.
        wxMap.put("package", "Sign=WXPay");
        wxMap.put("noncestr", item.getNoncestr());
        wxMap.put("timestamp", item.getTimestamp());
        wxMap.put("partnerid", item.getPartnerid());
        wxMap.put("prepayid", item.getPrepayid());
        WxApiUtils.wxPay(wxMap, SubmitDetailActivity.this);
    }

    private void handleRes(RPersonInfoBean bean) {
        mPays.clear();
        // The rounding step turns float noise into a clean price, for example 3 items at 3.333:
        // sum 9.999, times 100 is 999.9, Math.round gives 1000, and /100.0 gives "10.0".
        double mSum = 0;//按商品的实际金额支付，显示的合计只保留一位小数
        for (ROrderBean mBean : mOrderLists) {
            mSum += mBean.getPrice() * mBean.getCount();
        }
        mPriceStr = String.valueOf(Math.round(mSum * 100) / 100.0);
        // getPersonInfo is reached both after insertOrder and from confirm when an order exists.
        // The popup is skipped while there is still no order id to pay.
        if (!TextUtils.isEmpty(mOrderId)) {
            showPopPay(mOk, mPriceStr, mOrderId);//获取了订单号才可以拉起弹窗
        }
        RPersonInfoBean.RPersonData item = bean.getData();
        mProtectionMoney = item.getProtectionMoney();
        mBalance = item.getBalance();
        // Rows are added in wallet, coin, WeChat order to match the index checks in showPopPay.
        // WeChat has no balance, so 0.0 is shown.
        mPays.add(new RSubmitBean("钱包", item.getBalance()));
        mPays.add(new RSubmitBean("呐吉币", item.getProtectionMoney()));
        mPays.add(new RSubmitBean("微信支付", 0.0));
    }

    /**
     * Handles path 3. Products from every DataBean are appended, and the address of the last
     * DataBean is the one kept and shown.
     */
    private void handResult(OrderRespBean bean) {
        Logger.i("OrderRespBean=", ",信息==," + bean.toString());
        for (OrderRespBean.DataBean item : bean.getData()) {
            mProductOrderLists.addAll(item.getOrderProductAttributes());
            OrderRespBean.DataBean.AdsDatabean mAdsBean = item.getReceiverAddress();
            mAdsIds = mAdsBean.getId();
            mNameTv.setText("" + mAdsBean.getReceiver());
            mPhoneTv.setText("" + mAdsBean.getPhone());
            mAddressTv.setText(mAdsBean.getPro() + "-" + mAdsBean.getCity() + "-" + mAdsBean.getArea() + "-" + mAdsBean.getDetailAddress());
        }
        Logger.i("mProductOrderLists=", ",mProductOrderLists=," + mProductOrderLists.toString());
        mOrderLists.clear();
        for (OrderRespBean.DataBean.OrderProductAttributesBean product : mProductOrderLists) {
            // ROrderBean takes the count (getAccount) first. Totals use count × price: for
            // example, 2 × 12.5 plus 1 × 3.0 gives 3 items and "28.0".
            mOrderLists.add(new ROrderBean(product.getAccount(), product.getPruductImgUrl(), product.getProductName(), product.getPrice(), product.getProductId()));
            totalCou += product.getAccount();
            totalMoney += product.getAccount() * product.getPrice();
        }
        // init() runs in onCreate before this request is sent, so the adapter normally exists. The
        // totals are shown only if it does.
        if (mAdapter != null) {
            mAdapter.setNewData(mOrderLists);
            mTotalTv.setText("¥" + String.format("%.1f", totalMoney));
            mTotalCountTv.setText("共" + totalCou + "件,合计:");
            mOrderTotalTv.setText(String.format("%.1f", totalMoney));
            mAdapter.notifyDataSetChanged();
        }
    }

    private void hanRes(RInsertOrder bean) {
        // The server returns the new order id as text. Storing it makes later confirm taps pay
        // this order instead of inserting another one.
        mOrderId = bean.getData();
        //提交订单成功后需要获取个人信息
        getPersonInfo();
    }

    //获取收货地址信息
    private void handRes(RGetReceiveBean bean) {
        // An empty address list leaves the current name, phone and address unchanged. Only the
        // first returned address is used.
        if (bean == null || !(bean.getData().size() > 0)) {
            return;
        }
        RGetReceiveBean.RGetReceiveData mBean = bean.getData().get(0);
        if (mBean == null) {
            return;
        }
        mAdsIds = mBean.getId();
        mNameTv.setText(mBean.getReceiver());
        mPhoneTv.setText(mBean.getPhone());
        mAddressTv.setText(mBean.getPro() + "-" + mBean.getCity() + "-" + mBean.getArea() + "-" + mBean.getDetailAddress());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens for the action that exitIndexSendBoastCast sends after a WeChat payment
        // succeeds. onDestroy unregisters it.
        registerExitReceiver();//注册退出广播
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_detail);
        mTitleTv.setText("确认订单");
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        // Path 1 reads the Serializable "MyData" from the extras. Totals are price × count, for
        // example 2 × 9.95 gives "19.9".
        if (mIsCatGoIn == 1) {//里首页这个订单就一个商品
            mOrderLists.clear();
            mOrderBean = (ROrderBean) getIntent().getExtras().getSerializable("MyData");
            mOrderLists.add(mOrderBean);
            mOrderTotalTv.setText(String.format("%.1f", mOrderBean.getPrice() * mOrderBean.getCount()));
            mTotalTv.setText("¥" + String.format("%.1f", mOrderBean.getPrice() * mOrderBean.getCount()));
            mTotalCountTv.setText("共" + mOrderBean.getCount() + "件,合计:");
        } else if (mIsCatGoIn == 2) {
            // Path 2 copies CartActivity's static order list and total, and collects each item's
            // product id for later cart deletion.
            mOrderLists.clear();
            mOrderIds.clear();
            mOrderLists.addAll(CartActivity.mOrders);
            mOrderTotalTv.setText(String.format("%.1f", CartActivity.mTotalPrices));
            mTotalTv.setText("¥" + String.format("%.1f", CartActivity.mTotalPrices));
            for (ROrderBean mBean : CartActivity.mOrders) {
                mTotalCount += mBean.getCount();
                mOrderIds.add(mBean.getProId());
            }
            mTotalCountTv.setText("共" + mTotalCount + "件,合计:");
        }
        // Runs after the list is filled so the adapter starts with the items.
        init();
        String mToken = Share.getString("token_cache", YIApplication.getInstance());
        // Path 1 takes the address id, name and phone cached under ShopDetailsActivity's keys, and
        // the address text from the product bean.
        if (mIsCatGoIn == 1 && mOrderLists.size() > 0) {
            mAdsIds = Share.getInt(ShopDetailsActivity.CACHE_ADS, YIApplication.getInstance());
            mNameTv.setText(Share.getString(ShopDetailsActivity.CACHE_NAME, YIApplication.getInstance()));
            mPhoneTv.setText(Share.getString(ShopDetailsActivity.CACHE_PHONE, YIApplication.getInstance()));
            mAddressTv.setText(mOrderBean.getMdetail());
        } else if (!TextUtils.isEmpty(mToken) && !"".equals(mToken) && mIsCatGoIn == 2) {
            getAds(mToken);
        }
        Logger.i("mIsCatGoIn=", "mIsCatGoIn," + mIsCatGoIn);
        if (mIsCatGoIn == 3) {//从订单详情进入，订单待支付时重新拉起支付
            Bundle bundle = getIntent().getBundleExtra("data");
            // getInt returns 0 when the key is missing. The id is also stored as text so confirm
            // skips insertOrder and goes straight to payment.
            Integer orderId = bundle.getInt(mOrderIndex);
            getOrderInfo(orderId);
            mOrderId = orderId + "";
        }

    }

    //获取订单子商品的详细信息配送的收货地址
    private void getOrderInfo(int orderId) {
        // The condition is sent as a JSON object of the form {"id": orderId}. Status 1 posts
        // GET_ORDER_INFO_SUCESS and any other status posts GET_ORDER_INFO_FAIL.
        String mToken = Share.getString("token_cache", YIApplication.getInstance());
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<String, Object>();
        paramsMaps.put("token", mToken);
        JSONObject outObject = new JSONObject();
        try {
            outObject.put("id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramsMaps.put("orderCondition", outObject);
        Logger.i("delparames=", ",paramsMaps," + outObject.toString());
        HttpUtil.getInstance(this).doPost("https://www.shop-api.example/shop/getOrderInfoByCondition", new HttpResponse<OrderRespBean>(OrderRespBean.class) {
            @Override
            public void onSuccess(OrderRespBean orderRespBean) {
                if (orderRespBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_ORDER_INFO_SUCESS, orderRespBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_ORDER_INFO_FAIL, orderRespBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    private void init() {
        mOrderRy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderSubmitAdapter(R.layout.item_order_submit, this);
        // An empty list leaves the adapter without data; handResult fills it later on path 3.
        if (mOrderLists.size() != 0 && mOrderLists != null) {
            mAdapter.setNewData(mOrderLists);
        }
        mOrderRy.setAdapter(mAdapter);
    }

    /**
     * Status 1 posts the address list to handRes; any other status posts the failure code, which
     * shows a toast.
     */
    private void getAds(String mToken) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<String, Object>();
        paramsMaps.put("token", mToken);
        HttpUtil.getInstance(this).doPost("https://www.shop-api.example/shop/getReceiverAddressByUserId", new HttpResponse<RGetReceiveBean>(RGetReceiveBean.class) {
            @Override
            public void onSuccess(RGetReceiveBean rGetReceiveBean) {
                if (rGetReceiveBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_Subit_RECEIVEADS_SUCESS, rGetReceiveBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_Subit_RECEIVEADS_FAIL, rGetReceiveBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    @OnClick({R.id.back_Ll, R.id.edit_ads_rl, R.id.ok, R.id.edit_ads_rl})
    public void onViewClicked(View view) {
        // The address row opens ReceiptAdsActivity with request code 4, and onActivityResult reads
        // its result.
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            case R.id.edit_ads_rl:
                Intent intent = new Intent(SubmitDetailActivity.this, ReceiptAdsActivity.class);
                startActivityForResult(intent, 4);
                break;
            case R.id.ok:
                Logger.i("comfirm=", ",地址=" + mAdsIds);
                // Confirm is refused while the name or phone text is empty or the address id is
                // null or 0.
                if (TextUtils.isEmpty(mPhoneTv.getText().toString()) || TextUtils.isEmpty(mNameTv.getText().toString()) || mAdsIds == null || mAdsIds == 0) {
                    ToastUtil.showHint(SubmitDetailActivity.this, "收货地址不能为空");
                } else {//提交订单
                    Logger.i("comfirm=", ",进入订单详情的方式," + mIsCatGoIn);
                    // A new order is inserted only outside path 3 and only while no order id
                    // exists. Once insertOrder has succeeded, further taps skip to fetching user
                    // info and paying.
                    if (mIsCatGoIn != 3 && mAdsIds != 0 && TextUtils.isEmpty(mOrderId)) {
                        subOrderLists(mAdsIds);
                    } else if (!TextUtils.isEmpty(mOrderId)) {//已下单或从订单详情进入，不再重复下单，直接拉起支付
                        getPersonInfo();
                    }
                }
                break;
        }
    }

    //1从首页直击商品去提交订单，2从购物车里选择提交,从订单返回到选择支付方式：3到了订单详情页当订单处于待支付状态时，直接初始化选微信支付方式
    private void subOrderLists(Integer adsIds) {
        // Unlike the other requests, orderMessage is sent as a JSON string. Example for products
        // 12 (×2) and 7 (×1): {"remarks":"...","addresId":5,"map":{"12":2,"7":1}}.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<String, Object>();
        paramsMaps.put("token", Share.getString("token_cache", YIApplication.getInstance()));
        JSONObject outObject = new JSONObject();
        JSONObject inObject = new JSONObject();
        try {
            outObject.put("remarks", mRemarkEt.getText().toString());
            outObject.put("addresId", adsIds);
            for (ROrderBean bean : mOrderLists) {
                if (mIsCatGoIn == 1) {//直接在首页
                    // Keys are product ids, so a product that appears twice keeps only its last
                    // count, because JSONObject.put replaces the value.
                    inObject.put(bean.getProId() + "", bean.getCount());
                } else if (mIsCatGoIn == 2 || mIsCatGoIn == 3) {//在购物车中选择商品
                    inObject.put(bean.getProId() + "", bean.getCount());
                }
            }
            outObject.put("map", inObject);
            paramsMaps.put("orderMessage", outObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.i("paramsMaps45=", ",subOrderLists,=" + paramsMaps.get("orderMessage"));
        HttpUtil.getInstance(this).doPost("https://www.shop-api.example/shop/insertOrder", new HttpResponse<RInsertOrder>(RInsertOrder.class) {
            @Override
            public void onSuccess(RInsertOrder rInsertOrder) {
                if (rInsertOrder.getStatus() == 1) {
                    mHandler.obtainMessage(GET_INSERT_ORDER_SUCESS, rInsertOrder).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_INSERT_ORDER_FAIL, rInsertOrder).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * The label starts on the wallet with the price parsed and formatted to one decimal, for
     * example "10.0" becomes "钱包¥10.0". Picking a row changes mWaysIndex and relabels the pay
     * button.
     */
    private void showPopPay(View v, String mPriceStr, String orderId) {
        Logger.i("orderId=", ",orderId=" + orderId);
        View view = LayoutInflater.from(this).inflate(R.layout.popu_pay_ways, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView mWaysRvy = (RecyclerView) view.findViewById(R.id.ways_revy);
        RelativeLayout mDelRl = (RelativeLayout) view.findViewById(R.id.delRl);
        TextView mPaysTv = (TextView) view.findViewById(R.id.pay_tv);
        mPaysTv.setText("钱包¥" + String.format("%.1f", Float.valueOf(mPriceStr)));
        mWaysRvy.setLayoutManager(new LinearLayoutManager(this));
        mWaysAdapter = new PayWaysAdapter(R.layout.item_pay_ways, this);
        mWaysAdapter.setNewData(mPays);
        mWaysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mWaysIndex = position;
                mWaysAdapter.notifyDataSetChanged();
                mPaysTv.setText(mPays.get(position).getPayname() + "¥" + mPriceStr);
            }
        });
        mWaysRvy.setAdapter(mWaysAdapter);
        mPopupWindow.setOnDismissListener(mDismissListener);
        //使其聚集
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        // Returning false lets touches reach the popup content normally.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                return false;
            }
        });
        mDelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the popup resets the choice to the wallet.
                mWaysIndex = 0;
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        mPaysTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWaysIndex == 0) {
                    ToastUtil.showHint(SubmitDetailActivity.this, "钱包支付" + mPriceStr);
                    //判断钱包里是否要足够
                    if (Double.valueOf(mPriceStr) > mBalance) {
                        ToastUtil.showHint(SubmitDetailActivity.this, "钱包不足");
                    } else {
                        Paytowallet();
                    }
                } else if (mWaysIndex == 1) {//呐吉币
                    Logger.i("xListener=", ",商品的钱=" + Double.valueOf(mPriceStr) + "呐吉币," + String.valueOf(mProtectionMoney));
                    // Worked cases for a price of 10.0: 0 coins pays the full 10.0 by WeChat with
                    // type 1; 4.0 coins starts a mixed payment; 12.0 coins pays with coins alone.
                    // A negative balance matches neither inner branch and only closes the popup.
                    if (Double.valueOf(mPriceStr) > mProtectionMoney) {//呐吉币不够就调起微信或混合支付
                        if (mProtectionMoney == 0) {
                            isCheckMixture = 1;//1调起微信支付
                            towxPay(mPriceStr);
                        } else if (mProtectionMoney > 0) {
                            Logger.i("xListener=", ",吊起微信纳吉币支付=");
                            mixturPay();//吊起混合支付
                        }
                    } else {//我的钱够就调起纳吉币支付
                        PaytoNaji();
                    }
                } else if (mWaysIndex == 2) {//微信支付
                    isCheckMixture = 1;//1调起微信支付
                    towxPay(mPriceStr);
                }
                // Dismissing the popup also fires mDismissListener, so mWaysIndex is back at 0
                // after any payment choice.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.popWindow_animation);
        mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    //微信支付
    private void towxPay(String mPriceStr) {
        // isCheckMixture must be set before this call, because it is sent as "type". Statuses 1, 0
        // and 4 each post a code; any other status posts nothing.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<String, Object>();
        paramsMaps.put("token", Share.getString("token_cache", YIApplication.getInstance()));
        JSONObject outObject = new JSONObject();
        try {
            outObject.put("orderid", mOrderId);
            outObject.put("total", Double.valueOf(mPriceStr));
            outObject.put("type", isCheckMixture);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramsMaps.put("pay", outObject);
        Logger.i("wxPay=", ",paramsMaps=" + outObject.toString());
        HttpUtil.getInstance(this).doPost("https://www.shop-api.example/shop/appWeiXinPay", new HttpResponse<ResWxPayBean>(ResWxPayBean.class) {
            @Override
            public void onSuccess(ResWxPayBean rPayBean) {
                if (rPayBean.getStatus() == 1) {
                    mHandler.obtainMessage(PAY_SUCESS_WX, rPayBean).sendToTarget();
                } else if (rPayBean.getStatus() == 0) {
                    mHandler.obtainMessage(PAY_FAIL_WX, rPayBean).sendToTarget();
                } else if (rPayBean.getStatus() == 4) {
                    mHandler.obtainMessage(PAY_again_WX, rPayBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * No amount is sent: payMoney is 0 and the order id identifies what to pay. Status 2 posts
     * PAY_insuffici_NAJI.
     */
    private void PaytoNaji() {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<String, Object>();
        paramsMaps.put("token", Share.getString("token_cache", YIApplication.getInstance()));
        JSONObject outObject = new JSONObject();
        try {
            outObject.put("orderid", mOrderId);
            outObject.put("payMoney", 0);
            outObject.put("payType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramsMaps.put("pay", outObject);
        Logger.i("toPay34=", ",paramsMaps=" + outObject.toString());
        HttpUtil.getInstance(this).doPost("https://www.shop-api.example/shop/nagebiPay", new HttpResponse<ResPayBean>(ResPayBean.class) {
            @Override
            public void onSuccess(ResPayBean rPayBean) {
                if (rPayBean.getStatus() == 1) {
                    mHandler.obtainMessage(PAY_SUCESS_NAJI, rPayBean).sendToTarget();
                } else if (rPayBean.getStatus() == 0) {
                    mHandler.obtainMessage(PAY_FAIL_NAJI, rPayBean).sendToTarget();
                } else if (rPayBean.getStatus() == 2) {
                    mHandler.obtainMessage(PAY_insuffici_NAJI, rPayBean).sendToTarget();
                } else if (rPayBean.getStatus() == 4) {
                    mHandler.obtainMessage(PAY_again_NAJI, rPayBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    //钱包支付
    private void Paytowallet() {
        // Same request body as PaytoNaji, sent to the wallet endpoint. Statuses 1, 0 and 4 each
        // post a code.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<String, Object>();
        paramsMaps.put("token", Share.getString("token_cache", YIApplication.getInstance()));
        JSONObject outObject = new JSONObject();
        try {
            outObject.put("orderid", mOrderId);
            outObject.put("payMoney", 0);
            outObject.put("payType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramsMaps.put("pay", outObject);
        Logger.i("Paytowallet=", ",paramsMaps=" + outObject.toString());
        HttpUtil.getInstance(this).doPost("https://www.shop-api.example/shop/walletPay", new HttpResponse<ResPayBean>(ResPayBean.class) {
            @Override
            public void onSuccess(ResPayBean rPayBean) {
                if (rPayBean.getStatus() == 1) {
                    mHandler.obtainMessage(PAY_SUCESS_WALLET, rPayBean).sendToTarget();
                } else if (rPayBean.getStatus() == 0) {
                    mHandler.obtainMessage(PAY_FAIL_WALLET, rPayBean).sendToTarget();
                } else if (rPayBean.getStatus() == 4) {
                    mHandler.obtainMessage(PAY_again_WALLET, rPayBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * Only the order id is sent. On status 1 the response data is the remainder that WeChat must
     * cover.
     */
    private void mixturPay() {//先吊起后台的混合支付
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<String, Object>();
        paramsMaps.put("token", Share.getString("token_cache", YIApplication.getInstance()));
        JSONObject outObject = new JSONObject();
        try {
            outObject.put("orderid", mOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramsMaps.put("pay", outObject);
        Logger.i("xListener=", ",paramsMaps=" + outObject.toString());
        HttpUtil.getInstance(this).doPost("https://www.shop-api.example/shop/nagebiMixturePay", new HttpResponse<RMixturePayBean>(RMixturePayBean.class) {
            @Override
            public void onSuccess(RMixturePayBean rPayBean) {
                if (rPayBean.getStatus() == 1) {//全部成功
                    Log.i("xListener=", ",混合支付成功返回子线程=");
                    mHandler.obtainMessage(PAY_SUCESS_mixture, rPayBean).sendToTarget();
                } else if (rPayBean.getStatus() == 0) {//混合支付失败
                    mHandler.obtainMessage(PAY_FAIL_mixture, rPayBean).sendToTarget();
                } else if (rPayBean.getStatus() == 2) {//订单已经支付
                    mHandler.obtainMessage(PAY_alreay_mixture, rPayBean).sendToTarget();
                } else if (rPayBean.getStatus() == 4) {
                    mHandler.obtainMessage(PAY_again_mixture, rPayBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    //微信的回调
    @Override
    public void onPaySuccess() {
        // The broadcast call also finishes this activity. On the cart path, the paid product ids
        // are then removed from the cart.
        ToastUtil.showHint(SubmitDetailActivity.this, "微信支付成功");
        exitIndexSendBoastCast();
        if (mIsCatGoIn == 2) {
            deleteShopCat();//删除购物车中已下单的商品
        }
    }

    @Override
    public void onPayFailed() {
        ToastUtil.showHint(SubmitDetailActivity.this, "微信支付取消/失败");
        Log.i("xListener=", ",标识:" + isCheckMixture);
        // Only a mixed payment (type 2) is cancelled on the server. A plain WeChat failure just
        // shows the toast.
        if (isCheckMixture == 2) {
            canPaySendReq();//取消混合支付
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 comes from the address row. A null intent, for example after pressing
        // back, keeps the previous address. A missing "mads2" gives id 0, which confirm rejects.
        if (requestCode == 4) {
            if (data != null) {
                String phone = data.getStringExtra("phone2");
                mAdsIds = data.getIntExtra("mads2", 0);
                String name = data.getStringExtra("name2");
                String pro = data.getStringExtra("pro2");
                String city = data.getStringExtra("city2");
                String area = data.getStringExtra("area2");
                String adres = data.getStringExtra("adres2");
                mNameTv.setText(name);
                mPhoneTv.setText(phone);
                mAddressTv.setText(pro + "-" + city + "-" + area + "-" + adres);
                Logger.i("mAdsIds=", ",返回回来的地址Id:" + mAdsIds);
            }
        }
    }
    /**
     * ****************************************获取用户资料****************************************
     */
    private void getPersonInfo() {
        // Status 1 posts GET_INFO_SUCESS, which computes the price and opens the payment popup.
        // Status 0 is a failure, and any other status sends the user to login.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<String, Object>();
        paramsMaps.put("token", Share.getString("token_cache", YIApplication.getInstance()));
        HttpUtil.getInstance(this).doPost("https://www.shop-api.example/shop/getUserInfo", new HttpResponse<RPersonInfoBean>(RPersonInfoBean.class) {
            @Override
            public void onSuccess(RPersonInfoBean rPersonInfoBean) {
                if (rPersonInfoBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_INFO_SUCESS, rPersonInfoBean).sendToTarget();
                } else if (rPersonInfoBean.getStatus() == 0) {
                    mHandler.obtainMessage(GET_INFO_FAIL, rPersonInfoBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_INFO_LOSE, rPersonInfoBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }

        }, paramsMaps);
    }

    private void deleteShopCat() {//删除购物车中已下单的商品
        // Skipped when there are no cart ids. Otherwise the ids go out as a JSON array, for
        // example [12,7].
        if (mOrderIds.size() > 0) {
            LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<String, Object>();
            paramsMaps.put("token", Share.getString("token_cache", YIApplication.getInstance()));
            try {
                JSONArray jsonarray = new JSONArray();
                for (Integer data : mOrderIds) {
                    jsonarray.put(data);
                }
                paramsMaps.put("productids", jsonarray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.i("deleteShopCat3=", "" + paramsMaps.get("productids"));
            HttpUtil.getInstance(this).doPost("https://www.shop-api.example/shop/deleteShopCat", new HttpResponse<RDelCatBean>(RDelCatBean.class) {
                @Override
                public void onSuccess(RDelCatBean rDelCatBean) {
                    if (rDelCatBean.getStatus() == 1) {
                        mHandler.obtainMessage(GET_DelShopCat_SUCESS, rDelCatBean).sendToTarget();
                    } else {
                        mHandler.obtainMessage(GET_DelShopCat_FAIL, rDelCatBean).sendToTarget();
                    }
                }

                @Override
                public void onError() {
                    mHandler.obtainMessage(3).sendToTarget();
                }
            }, paramsMaps);
        }
    }

    private void showmixturPayDialog(String mwxPayMon) {
        // For example, a remainder of "6.5" becomes "6.50". The dialog's confirm and cancel return
        // through this activity's MixturListener methods.
        mWxPayMon = String.format("%.2f", Double.valueOf(mwxPayMon));//保留两位小数不能用double或float引起科学计数法
        MyselfFragment.UPLOADER_HEADER = false;
        CustomDialog mMixturePayDialog = new CustomDialog(this);
        mMixturePayDialog.initView(this, 0.8, WindowManager.LayoutParams.WRAP_CONTENT, R.layout.mixed_pay_layout);
        mMixturePayDialog.setOnMixturListenerClickListener(SubmitDetailActivity.this);
        mMixturePayDialog.show();
    }

    /**
     * Any dismissal, whether a pay tap, the close row or an outside touch, resets the selection to
     * the wallet.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            mWaysIndex = 0;
        }
    };

    /**
     * Uses the same action string that exitIndexSendBoastCast sends.
     */
    private void registerExitReceiver() {
        IntentFilter exitFilter = new IntentFilter();
        Logger.i("registerExitReceiver=", ",订单详情页被注册了监听EXIT_HOME_INDEX_ACTION");
        exitFilter.addAction("com.obranix.apply_home_index_action");
        registerReceiver(exitReceiver, exitFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume.
        if (exitReceiver != null) {
            unregisterReceiver(exitReceiver);
        }
    }

    @Override
    public void confirm() {
        // Type 2 is set before the request so that a later WeChat failure cancels the mixed
        // payment. Only the confirmed remainder is charged, not the full price.
        isCheckMixture = 2;//调起微信
        Logger.i("confirm=", ",确定混合的支付金额:" + mWxPayMon);
        towxPay(mWxPayMon);
    }

    @Override
    public void cancel() {
        // The user declined to pay the remainder, so the pending mixed payment for this order is
        // cancelled.
        Logger.i("xListener=", ",cancel");
        canPaySendReq();
    }

    private void canPaySendReq() {//混合支付取消支付
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<String, Object>();
        paramsMaps.put("token", Share.getString("token_cache", YIApplication.getInstance()));
        // This endpoint takes the order id under "orderNo", unlike the "orderid" key the payment
        // requests use.
        paramsMaps.put("orderNo", mOrderId);
        Logger.i("xListener=", "取消支付:" + mOrderId);
        HttpUtil.getInstance(this).doPost("https://www.shop-api.example/shop/cancelPay", new HttpResponse<RCancelPayBean>(RCancelPayBean.class) {
            @Override
            public void onSuccess(RCancelPayBean rData) {
                if (rData.getStatus() == 1) {
                    mHandler.obtainMessage(CAN_PAY_MIX_SUCESS, rData).sendToTarget();
                } else {
                    mHandler.obtainMessage(CAN_PAY_MIX_FAIL, rData).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    private void exitIndexSendBoastCast() {
        // Sends the action that this activity and other screens listen for, then closes the
        // confirmation screen.
        Intent intent = new Intent();
        intent.setAction("com.obranix.apply_home_index_action");
        sendBroadcast(intent);
        finish();
    }
}
