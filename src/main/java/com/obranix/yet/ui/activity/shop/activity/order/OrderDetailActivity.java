/*
 * Shows one shop order. The static PurchSuccesActivity.SuccesIndex tells it how it was entered. It
 * may paint a first status from the intent extras, then requests the order by status and id. The
 * network callbacks touch no views; they post a message code to mHandler, and handleUIMessage
 * applies the result, either filling the header, address and product list through handResult or
 * moving the progress strip to the received step. Each status code picks one painter (waitPay,
 * waitdeliry, cargo, freight or comple), which sets the buttons, the three step icons, their dots
 * and the label colors.
 */
package com.obranix.yet.ui.activity.shop.activity.order;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.shop.order.OrderRespBean;
import com.obranix.yet.api.shop.order.RCancelOrderBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.ui.activity.shop.activity.PurchSuccesActivity;
import com.obranix.yet.ui.activity.shop.activity.SubmitDetailActivity;
import com.obranix.yet.ui.activity.shop.adapter.OrderDetailAdapter;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.OutCallUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.name_tv)
    TextView mNameTv;

    @BindView(R.id.phone_tv)
    TextView mPhoneTv;

    @BindView(R.id.address_tv)
    TextView mAddressTv;

    @BindView(R.id.num_con_tv)
    TextView mNumConTv;

    @BindView(R.id.OrderNo_time_tv)
    TextView OrderNoTimeTv;

    @BindView(R.id.order_ry)
    RecyclerView mOrderRy;

    @BindView(R.id.alloca_iv)
    ImageView mAllocaIv;

    @BindView(R.id.frength_iv)
    ImageView mFrengthv;

    @BindView(R.id.alreay_iv)
    ImageView mAlreayIv;

    @BindView(R.id.cargo_iv)
    ImageView mCargoIv;

    @BindView(R.id.freight_iv)
    ImageView mFreightIv;

    @BindView(R.id.materials_iv)
    ImageView mMaterialsIv;

    @BindView(R.id.cargo_tv)
    TextView mCargoTv;

    @BindView(R.id.freight_tv)
    TextView mFreightTv;

    @BindView(R.id.materials_tv)
    TextView mMaterialsTv;

    @BindView(R.id.compled_con_tv)
    TextView mCompledConTv;

    @BindView(R.id.order_cancel_tv)
    TextView mOrderCancelTv;

    @BindView(R.id.pay_tv)
    TextView mPayTv;

    @BindView(R.id.copy_tv)
    TextView mCopyTv;

    @BindView(R.id.disc_des_tv)
    TextView mDiscDesTv;

    @BindView(R.id.freig_des_tv)
    TextView mFreigDesTv;

    @BindView(R.id.wait_pay_tv)
    TextView mWaitPayTv;

    @BindView(R.id.logistics_rl)
    RelativeLayout mLogisticRl;

    @BindView(R.id.coupon_rl)
    RelativeLayout mCouponRl;

    @BindView(R.id.compled_pay_tv)
    TextView mCompledPayTv;

    @BindView(R.id.title_rl)
    RelativeLayout mTitleRl;

    @BindView(R.id.order_cancel2_tv)
    TextView mOrderCance2lTv;

    @BindView(R.id.amount_tv)
    TextView mAmountTv;

    @BindView(R.id.time_tv)
    TextView mTimeTv;

    @BindView(R.id.remark_tv)
    TextView mRemarkTv;


    @BindView(R.id.num_tv)
    TextView mNumTv;
    /**
     * These two are static and are looked up with findViewById in onCreate, not bound. handResult
     * writes mRemmarkTv, so onCreate must assign it before any order reply arrives.
     */
    public static TextView mRemmarkTv;
    public static TextView mTotalPriceTv;
    private String OrderNo;
    private String OrderTime;
    /**
     * One list is reused for every reply: handResult clears it and refills it before handing it to
     * the adapter.
     */
    private List<OrderRespBean.DataBean> mOrderProducts = new ArrayList<>();
    /**
     * Id of the order last requested. getOrderInfo sets it and the pay button sends it. Being
     * static, it is shared by every instance of this activity.
     */
    public static Integer mOrderProId;
    private Integer mOrderApplyId;
    /**
     * Status of the last item in the latest server reply. handResult overwrites it for each item,
     * so with several products the final one wins.
     */
    private int mStatusFlag;
    /**
     * Status taken from the intent extras. It stays null unless SuccesIndex was 1 at creation, and
     * when it is set it takes precedence over mStatusFlag in the pay button.
     */
    private Integer mStatusIndex;

    /**
     * Message codes that the network callbacks post to mHandler and that handleUIMessage reads.
     */
    private static final int GET_ORDER_DETAILS_SUCESS = 520;
    private static final int GET_ORDER_DETAILS_FAIL = 521;
    private static final int Comfime_ORDER_INFO_SUCESS = 776;
    private static final int Comfime_ORDER_INFO_FAIL = 777;
    private OrderDetailAdapter mAdapter;
    /**
     * Share key under which the copy button stores the order number.
     */
    public static final String OrderNum = "orderNum";

    @Override
    protected void handleUIMessage(Message msg) {
        // Applies each request result posted to mHandler. A code not listed below falls through
        // with no effect.
        switch (msg.what) {

            case GET_ORDER_DETAILS_SUCESS:

                handResult((OrderRespBean) msg.obj);
                break;

            case GET_ORDER_DETAILS_FAIL:
                ToastUtil.showHint(this, "获取订单信息失败");
                break;

            // Receipt confirmed: both status labels read completed, and the third step icon, its
            // dot and its label are highlighted. Unlike comple, it leaves the visibility of the
            // cancel and contact buttons as it was.
            case Comfime_ORDER_INFO_SUCESS:
                mPayTv.setText("已完成");
                mWaitPayTv.setText("已完成");
                mLogisticRl.setVisibility(View.VISIBLE);
                //收货
                mCargoIv.setBackground(getResources().getDrawable(R.mipmap.icon_delivery_unselected));
                mFreightIv.setBackground(getResources().getDrawable(R.mipmap.icon_dispensing_unselected));
                mMaterialsIv.setBackground(getResources().getDrawable(R.mipmap.icon_received_seleceted));

                mAllocaIv.setBackground(getResources().getDrawable(R.mipmap.img_spot_unselected));
                mFrengthv.setBackground(getResources().getDrawable(R.mipmap.img_spot_unselected));
                mAlreayIv.setBackground(getResources().getDrawable(R.mipmap.img_spot_selected));

                mCargoTv.setTextColor(getResColor(R.color.logistics_nor_color));
                mFreightTv.setTextColor(getResColor(R.color.logistics_nor_color));
                mMaterialsTv.setTextColor(getResColor(R.color.status_clolor));

                ToastUtil.showHint(OrderDetailActivity.this, "确认收货成功");
                break;
            case Comfime_ORDER_INFO_FAIL:
                ToastUtil.showHint(OrderDetailActivity.this, "确认收货失败");
                break;
        }
    }

    private void handResult(OrderRespBean bean) {
        // The list is cleared first so a repeated reply does not double it. The mAdapter check
        // passes because getDatas creates the adapter before sending the request.
        mOrderProducts.clear();
        if (mAdapter != null) {
            if (bean.getData() != null) {
                // The header fields are set on every pass, so they end up showing the last item's
                // order number, time, remark and receiver.
                for (OrderRespBean.DataBean mOrder : bean.getData()) {         //订单的商品信息
                    mOrderProducts.add(mOrder);

                    mNumConTv.setText(mOrder.getOrderNo());
                    OrderNoTimeTv.setText(mOrder.getCreateTime());

                    mStatusFlag = mOrder.getStatus();
                    OrderRespBean.DataBean.AdsDatabean mAdsDatabean = mOrder.getReceiverAddress();
                    mRemmarkTv.setText(mOrder.getRemarks());

                    mNameTv.setText("" + mAdsDatabean.getReceiver());
                    mPhoneTv.setText("" + mAdsDatabean.getPhone());

                    // Example: province A, city B, area C and detail D give A-B-C-D. A null or
                    // empty detail drops the last part and gives A-B-C.
                    if (!TextUtils.isEmpty(mAdsDatabean.getDetailAddress()) && !"".equals(mAdsDatabean.getDetailAddress())) {
                        mAddressTv.setText(mAdsDatabean.getPro() + "-" + mAdsDatabean.getCity() + "-" + mAdsDatabean.getArea() + "-" + mAdsDatabean.getDetailAddress());
                    } else {
                        mAddressTv.setText(mAdsDatabean.getPro() + "-" + mAdsDatabean.getCity() + "-" + mAdsDatabean.getArea());
                    }

                }
                Log.i("handResult=", "订单商品的个数:" + mOrderProducts.size());
                mAdapter.setNewData(mOrderProducts);
                mOrderRy.setAdapter(mAdapter);


                // This is the same mapping getDatas uses for the intent status: 1 awaiting
                // receipt, 12 distributing, 13 shipping, 0 unpaid, 2 completed. Any other value
                // leaves the current look unchanged.
                if (mStatusFlag == 1) {//待收货
                    waitdeliry();
                } else if (mStatusFlag == 12) {
                    cargo();
                } else if (mStatusFlag == 13) {
                    freight();
                } else if (mStatusFlag == 0) {
                    waitPay();//待支付
                } else if (mStatusFlag == 2) {//已完成
                    comple();
                }
            }
        }
    }

    /**
     * Distributing state. The pay button reads as receive, and the first step icon, first dot and
     * first label are highlighted while the other two are dimmed. The title background is then
     * switched.
     */
    private void cargo() {
        mLogisticRl.setVisibility(View.VISIBLE);
        //配货
        mPayTv.setText("收货");
        mWaitPayTv.setText("配货中");

        mCargoIv.setBackground(getResources().getDrawable(R.mipmap.icon_delivery_selected));
        mFreightIv.setBackground(getResources().getDrawable(R.mipmap.icon_dispensing_unselected));
        mMaterialsIv.setBackground(getResources().getDrawable(R.mipmap.icon_received_unseleceted));

        mCargoTv.setTextColor(getResColor(R.color.status_clolor));
        mFreightTv.setTextColor(getResColor(R.color.logistics_nor_color));
        mMaterialsTv.setTextColor(getResColor(R.color.logistics_nor_color));
        mAllocaIv.setBackground(getResources().getDrawable(R.mipmap.img_spot_selected));
        mFrengthv.setBackground(getResources().getDrawable(R.mipmap.img_spot_unselected));
        mAlreayIv.setBackground(getResources().getDrawable(R.mipmap.img_spot_unselected));

        hasCartBg();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        StatusBarUtils.setWindowStatusBarColor(this, R.color.black);

        mTotalPriceTv = findViewById(R.id.total_price_tv);
        mRemmarkTv = findViewById(R.id.remmark_tv);
        // getDatas writes views and creates the adapter, so it runs after setContentView.
        getDatas();

        // The receiver registered here is unregistered in onDestroy.
        registerExitReceiver();
    }

    private void getDatas() {
        // Only this entry path reads the OrderNo, OrderTime, Status and orderId extras. It paints
        // the status at once, before the server reply repaints it.
        if (PurchSuccesActivity.SuccesIndex == 1) {
            Bundle bundle = getIntent().getExtras();
            OrderNo = bundle.getString("OrderNo");
            OrderTime = bundle.getString("OrderTime");

            // Bundle.getInt returns 0 for an absent key, so a missing Status reads as unpaid and a
            // missing orderId requests id 0.
            mStatusIndex = bundle.getInt("Status");
            mOrderApplyId = bundle.getInt("orderId");

            if (!TextUtils.isEmpty(OrderNo)) {
                mNumConTv.setText(OrderNo);
                OrderNoTimeTv.setText(OrderTime);
            }

            if (mStatusIndex == 1) {//待收货
                waitdeliry();
            } else if (mStatusIndex == 2) {//已完成
                comple();
            } else if (mStatusIndex == 0) {//待支付
                waitPay();
            } else if (mStatusIndex == 12) {//配货中
                cargo();
            } else if (mStatusIndex == 13) {//运货中
                freight();
            }
        }

        // The adapter must exist before getOrderInfo runs, because handResult ignores replies
        // while mAdapter is null.
        mOrderRy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderDetailAdapter(R.layout.item_order_layout, this);
        Logger.i("mOrderId=", ",订单状态=" + mStatusIndex + ",订单列表进入," + PurchSuccesActivity.SuccesIndex);

        // Path 2 follows a successful purchase and requests status 1 with
        // PurchSuccesActivity.mOrderId, converted by Integer.valueOf. Any other SuccesIndex sends
        // no request, and the screen keeps its layout defaults.
        if (PurchSuccesActivity.SuccesIndex == 1) {//订单列表进入
            getOrderInfo(mStatusIndex, mOrderApplyId);
        } else if (PurchSuccesActivity.SuccesIndex == 2) {
            getOrderInfo(1, Integer.valueOf(PurchSuccesActivity.mOrderId));
        }
    }


    /**
     * Shipping state: like cargo, but the second icon and second label are highlighted while the
     * first dot stays selected.
     */
    private void freight() {
        mLogisticRl.setVisibility(View.VISIBLE);
        //运货
        mPayTv.setText("收货");
        mWaitPayTv.setText("运货中");

        mCargoIv.setBackground(getResources().getDrawable(R.mipmap.icon_delivery_unselected));
        mFreightIv.setBackground(getResources().getDrawable(R.mipmap.icon_dispensing_selected));
        mMaterialsIv.setBackground(getResources().getDrawable(R.mipmap.icon_received_unseleceted));

        mCargoTv.setTextColor(getResColor(R.color.logistics_nor_color));
        mFreightTv.setTextColor(getResColor(R.color.status_clolor));
        mMaterialsTv.setTextColor(getResColor(R.color.logistics_nor_color));
        mAllocaIv.setBackground(getResources().getDrawable(R.mipmap.img_spot_selected));
        mFrengthv.setBackground(getResources().getDrawable(R.mipmap.img_spot_unselected));
        mAlreayIv.setBackground(getResources().getDrawable(R.mipmap.img_spot_unselected));

        hasCartBg();
    }

    //已完成
    private void comple() {
        // Completed state. It shows the contact button and the second cancel button, and hides the
        // first cancel button and the pay button while keeping their space. It then highlights the
        // third step.
        mCompledPayTv.setVisibility(View.VISIBLE);
        mOrderCance2lTv.setVisibility(View.VISIBLE);
        mOrderCancelTv.setVisibility(View.INVISIBLE);
        mPayTv.setVisibility(View.INVISIBLE);
        mWaitPayTv.setText("已完成");
        mLogisticRl.setVisibility(View.VISIBLE);
        //收货
        mCargoIv.setBackground(getResources().getDrawable(R.mipmap.icon_delivery_unselected));
        mFreightIv.setBackground(getResources().getDrawable(R.mipmap.icon_dispensing_unselected));
        mMaterialsIv.setBackground(getResources().getDrawable(R.mipmap.icon_received_seleceted));

        mCargoTv.setTextColor(getResColor(R.color.logistics_nor_color));
        mFreightTv.setTextColor(getResColor(R.color.logistics_nor_color));
        mMaterialsTv.setTextColor(getResColor(R.color.status_clolor));

        mAllocaIv.setBackground(getResources().getDrawable(R.mipmap.img_spot_unselected));
        mFrengthv.setBackground(getResources().getDrawable(R.mipmap.img_spot_unselected));
        mAlreayIv.setBackground(getResources().getDrawable(R.mipmap.img_spot_selected));
        hasCartBg();
    }

    //切换待支付状态
    private void waitPay() {

        // Unpaid state. It hides both cancel buttons and removes the logistics strip completely,
        // then makes the pay button an immediate-pay button with its own background.
        mPayTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_pay_order));

        mOrderCance2lTv.setVisibility(View.GONE);
        mOrderCancelTv.setVisibility(View.GONE);
        mPayTv.setVisibility(View.VISIBLE);
        mCompledPayTv.setVisibility(View.VISIBLE);
        mPayTv.setText("立即支付");

        mLogisticRl.setVisibility(View.GONE);
    }

    //切换待收货状态
    private void waitdeliry() {
        // Awaiting receipt: the first step is highlighted as in cargo, the pay button gets the
        // deliver background, and the first cancel button is shown.
        mPayTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_deliver_order));

        mOrderCancelTv.setVisibility(View.VISIBLE);
        mCompledPayTv.setVisibility(View.VISIBLE);
        mPayTv.setVisibility(View.VISIBLE);
        mPayTv.setText("收货");
        mWaitPayTv.setText("待收货");

        mLogisticRl.setVisibility(View.VISIBLE);

        mCargoIv.setBackground(getResources().getDrawable(R.mipmap.icon_delivery_selected));
        mFreightIv.setBackground(getResources().getDrawable(R.mipmap.icon_dispensing_unselected));
        mMaterialsIv.setBackground(getResources().getDrawable(R.mipmap.icon_received_unseleceted));
        mAllocaIv.setBackground(getResources().getDrawable(R.mipmap.img_spot_selected));
        mFrengthv.setBackground(getResources().getDrawable(R.mipmap.img_spot_unselected));
        mAlreayIv.setBackground(getResources().getDrawable(R.mipmap.img_spot_unselected));
        mCargoTv.setTextColor(getResColor(R.color.status_clolor));
        mFreightTv.setTextColor(getResColor(R.color.logistics_nor_color));
        mMaterialsTv.setTextColor(getResColor(R.color.logistics_nor_color));
        hasCartBg();
    }

    //切换标题背景
    private void hasCartBg() {
        // Every painter except waitPay calls this, so an unpaid order keeps the layout's own title
        // background.
        mTitleRl.setBackground(getResources().getDrawable(R.mipmap.order_detail2_bg));
    }


    @OnClick({R.id.order_cancel2_tv, R.id.pay_tv, R.id.copy_tv, R.id.compled_con_tv, R.id.order_cancel_tv,
            R.id.compled_pay_tv, R.id.order_back_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.order_back_ll://返回

                finish();
                break;

            case R.id.order_cancel2_tv://订单取消
                // Both cancel buttons open the customer service screen; neither one cancels the
                // order here.
                ActivityUtil.start(this, CustorServerActivity.class, false);
                break;

            case R.id.pay_tv:
                // The intent status decides when it is present; otherwise the server status from
                // handResult decides. Unpaid opens SubmitDetailActivity, awaiting receipt and
                // shipping confirm receipt, and distributing only shows a hint.
                Logger.i("mStatusIndex=", ",订单详情," + mStatusIndex + ",mStatusFlag," + mStatusFlag + ",订单id=" + mOrderProId);

                if (mStatusIndex != null) {
                    if (mStatusIndex == 0) {//待支付
                        // mIsCatGoIn = 3 tells SubmitDetailActivity how it was entered. The order
                        // id travels inside a Bundle stored under the data extra, keyed by
                        // SubmitDetailActivity.mOrderIndex.
                        SubmitDetailActivity.mIsCatGoIn = 3;
                        Bundle bundle = new Bundle();
                        // putInt unboxes mOrderProId, so getOrderInfo must already have run.
                        bundle.putInt(SubmitDetailActivity.mOrderIndex, mOrderProId);
                        Intent intent = new Intent(this, SubmitDetailActivity.class);
                        intent.putExtra("data", bundle);
                        startActivity(intent);
                    } else if (mStatusIndex == 1) {//待收货
                        ComfirmRece(mOrderProId);
                    } else if (mStatusIndex == 12) {//配货中
                        ToastUtil.showHint(this, "运货中..");
                    } else if (mStatusIndex == 13) {//运货中
                        ComfirmRece(mOrderProId);
                    }
                } else if (mStatusFlag == 0) {//待支付
                    SubmitDetailActivity.mIsCatGoIn = 3;
                    Bundle bundle = new Bundle();
                    bundle.putInt(SubmitDetailActivity.mOrderIndex, mOrderProId);
                    Intent intent = new Intent(this, SubmitDetailActivity.class);
                    intent.putExtra("data", bundle);
                    startActivity(intent);
                } else if (mStatusFlag == 1) {//待收货
                    ComfirmRece(mOrderProId);
                } else if (mStatusFlag == 12) {//配货中
                    ToastUtil.showHint(this, "运货中..");
                } else if (mStatusFlag == 13) {//运货中
                    ComfirmRece(mOrderProId);
                }
                break;
            case R.id.copy_tv://复制订单号
                ToastUtil.showHint(this, "订单编号已经复制成功!!");
                // Saves OrderNo through Share under the OrderNum key, using the application
                // context.
                Share.saveString(OrderNum, OrderNo, YIApplication.getInstance());
                break;
            case R.id.compled_con_tv://联系客服
                // Both contact buttons place a call to the same number through OutCallUtils.
                OutCallUtils.callPhone(this, "000-00000000");//联系客服
                break;
            case R.id.order_cancel_tv://取消订单
                ActivityUtil.start(this, CustorServerActivity.class, false);
                break;
            case R.id.compled_pay_tv://已完成
                OutCallUtils.callPhone(this, "000-00000000");//联系客服
                break;
            default:
                break;
        }
    }

    //订单详情
    private void getOrderInfo(Integer status, Integer orderId) {
        // The id is recorded before the request, so the pay button and ComfirmRece act on the
        // order being shown.
        mOrderProId = orderId;
        // The request carries the cached token and an orderCondition object holding status and id.
        // LinkedHashMap keeps the parameters in insertion order.
        String mToken = Share.getString("token_cache", YIApplication.getInstance());
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);

        JSONObject outObject = new JSONObject();
        // A JSONException is only printed, and orderCondition is still sent with whatever fields
        // were already put.
        try {
            outObject.put("status", status);
            outObject.put("id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramsMaps.put("orderCondition", outObject);

        Logger.i("parames44=", ",paramsMaps," + paramsMaps.toString());

        HttpUtil.getInstance(this)
                .doPost("https://www.shop-api.example/shop/getOrderInfoByCondition", new HttpResponse<OrderRespBean>(OrderRespBean.class) {
                    @Override
                    public void onSuccess(OrderRespBean rOrderRespBean) {
                        // A reply counts as success only when its own status field is 1. Both
                        // outcomes carry the bean to the handler.
                        if (rOrderRespBean.getStatus() == 1) {
                            mHandler.obtainMessage(GET_ORDER_DETAILS_SUCESS, rOrderRespBean).sendToTarget();
                        } else {
                            mHandler.obtainMessage(GET_ORDER_DETAILS_FAIL, rOrderRespBean).sendToTarget();
                        }
                    }

                    @Override
                    public void onError() {
                        mHandler.obtainMessage(3).sendToTarget();
                    }
                }, paramsMaps);
    }

    /**
     * 确认收货
     */
    public void ComfirmRece(int orderId) {
        // Posts the order id with status 2, the completed code. A reply status of 1 makes the
        // handler repaint the strip as received; anything else shows a failure hint.
        String mToken = Share.getString("token_cache", YIApplication.getInstance());
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        paramsMaps.put("orderId", orderId);
        paramsMaps.put("status", 2);
        Logger.i("delparames=", ",paramsMaps," + paramsMaps.toString());
        HttpUtil.getInstance(this)
                .doPost("https://www.shop-api.example/shop/updateOderStatusInfoById", new HttpResponse<RCancelOrderBean>(RCancelOrderBean.class) {
                    @Override
                    public void onSuccess(RCancelOrderBean rRCancelOrderBean) {
                        if (rRCancelOrderBean.getStatus() == 1) {
                            mHandler.obtainMessage(Comfime_ORDER_INFO_SUCESS, rRCancelOrderBean).sendToTarget();
                        } else {
                            mHandler.obtainMessage(Comfime_ORDER_INFO_FAIL, rRCancelOrderBean).sendToTarget();
                        }
                    }

                    @Override
                    public void onError() {
                        mHandler.obtainMessage(3).sendToTarget();
                    }
                }, paramsMaps);
    }

    /**
     * exitReceiver listens for two app-defined broadcast actions while this activity is alive.
     */
    private void registerExitReceiver() {
        IntentFilter exitFilter = new IntentFilter();
        exitFilter.addAction("com.obranix.apply_reim_action");
        exitFilter.addAction("com.obranix.apply_home_index_action");

        registerReceiver(exitReceiver, exitFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate so that it does not outlive the
        // activity.
        if (exitReceiver != null) {
            unregisterReceiver(exitReceiver);
        }
    }

}
