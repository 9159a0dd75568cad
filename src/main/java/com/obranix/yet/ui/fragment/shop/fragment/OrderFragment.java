/*
 * Shows one tab of the shop's order list. It maps the tab title to an order type, posts a request
 * for that type's orders, filters the returned orders and hands them to a CartOrderAdapter, and
 * shows a no-data text and image when nothing is left. Network callbacks report by posting a
 * message code to mHandler, and handleUIMessage shows the toasts and updates the list. The adapter
 * calls back into delOrder and ComfirmRece, which post a status change for one order and, on
 * success, fetch the list again with the current type. mType is static and shared by every
 * instance, so the tab made visible last decides the type for all of them.
 */
package com.obranix.yet.ui.fragment.shop.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obranix.yet.R;
import com.obranix.yet.api.shop.order.OrderRespBean;
import com.obranix.yet.api.shop.order.RCancelOrderBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.fragment.BaseFragment;
import com.obranix.yet.ui.activity.shop.activity.order.OrderStatusActivity;
import com.obranix.yet.ui.activity.shop.adapter.order.CartOrderAdapter;
import com.obranix.yet.utils.dialogUtil.ProgressDialogUtil;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单  tab   订单状态
 */
@SuppressLint("ValidFragment")
public class OrderFragment extends BaseFragment implements CartOrderAdapter.DelOrderInterface, CartOrderAdapter.ConfirmOrderInterface {
    /**
     * Bundle key under which newInstance stores the tab title that setUserVisibleHint reads back.
     */
    private static final String KEY = "title";
    /**
     * Filled by OrderFragment_ViewBinding from R.id.order_ry and set back to null on unbind.
     */
    @BindView(R.id.order_ry)
    RecyclerView mOrderRy;
    /**
     * 通过orderId删除订单信息-成功 -失败
     */
    private static final int DEL_ORDER_INFO_SUCESS = 772;
    private static final int DEL_ORDER_INFO_FAIL = 773;
    /**
     * 通过订单的类型获取订单  成功  失败
     */
    private static final int GET_ORDER_INFO_SUCESS = 515;
    private static final int GET_ORDER_INFO_FAIL = 516;

    /**
     * 确认收货  成功   失败
     */
    private static final int Comfime_ORDER_INFO_SUCESS = 776;
    private static final int Comfime_ORDER_INFO_FAIL = 777;

    /**
     * Created in init; handResult only refills the list when it is non-null.
     */
    private CartOrderAdapter mOrderStausAdapter;

    /**
     * Shown together with mNoDataIv when the filtered list is empty, hidden otherwise.
     */
    @BindView(R.id.nodata_tv)
    TextView mNoDataTv;
    @BindView(R.id.nodata_iv)
    ImageView mNoDataIv;

    /**
     * Host activity, set by the constructor and again in onAttach; used as the context for toasts,
     * the progress dialog, HTTP calls and the layout manager.
     */
    private OrderStatusActivity mAct;


    /**
     * Types 0 to 3 send that status to the server, 4 sends no status, and -1 stays until a known
     * title is seen; read by handResult and by the refetch after a delete or confirm.
     */
    public static int mType = -1;
    /**
     * Filtered orders given to the adapter, cleared and refilled on each successful fetch.
     */
    private List<OrderRespBean.DataBean> mOrders = new ArrayList<>();

    /**
     * Used by newInstance; the class annotation silences lint about this non-default constructor.
     */
    public OrderFragment(OrderStatusActivity activity) {
        mAct = activity;
    }

    /**
     * Lets the framework re-create the fragment without arguments; mAct is then filled in
     * onAttach.
     */
    public OrderFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an OrderStatusActivity, or this cast throws ClassCastException.
        mAct = (OrderStatusActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_status;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds the adapter and attaches it to mOrderRy, which must already be bound at this
        // point.
        init();
    }

    @Override
    protected void handleUIMessage(Message msg) {
        // Fetch results also close the progress dialog opened in setUserVisibleHint; delete and
        // confirm results only show a toast and, on success, refetch.
        switch (msg.what) {
            case GET_ORDER_INFO_SUCESS:
                handResult((OrderRespBean) msg.obj);
                break;
            case GET_ORDER_INFO_FAIL:
                ProgressDialogUtil.dismiss();
                ToastUtil.showHint(mAct, "获取订单信息失败");
                break;
            case DEL_ORDER_INFO_SUCESS:
                ToastUtil.showHint(mAct, "删除订单成功");
                if (mOrderStausAdapter != null) {
                    // Redraws the current rows at once; the getOrderInfo call below then replaces
                    // them through handResult.
                    mOrderStausAdapter.notifyDataSetChanged();
                }
                //重新设置数据
                getOrderInfo(mType);

                break;
            case DEL_ORDER_INFO_FAIL:
                ToastUtil.showHint(mAct, "删除订单失败");
                break;

            case Comfime_ORDER_INFO_SUCESS:
                ToastUtil.showHint(mAct, "确认收货成功");
                if (mOrderStausAdapter != null) {
                    mOrderStausAdapter.notifyDataSetChanged();
                }
                //重新设置数据
                getOrderInfo(mType);
                break;
            case Comfime_ORDER_INFO_FAIL:
                ToastUtil.showHint(mAct, "确认收货失败");
                break;
        }
    }

    /**
     * Reached only when the response status was 1. If the adapter does not exist yet, mOrders
     * keeps its old contents, but the no-data views are still set from its size.
     */
    private void handResult(OrderRespBean obj) {
        ProgressDialogUtil.dismiss();
        if (mOrderStausAdapter != null) {

            mOrders.clear();

            //根据状态  筛选数据(退款/售后 保留服务器返回的售后订单)
            for (OrderRespBean.DataBean mOrder : obj.getData()) {
                // Type 3 keeps every order the server returned; any other type keeps only statuses
                // 0, 1, 2, 12 and 13. For example, under type 4 an order reported with status 10,
                // the value delOrder sends, is dropped.
                if (mType == 3 || mOrder.getStatus() == 0 || mOrder.getStatus() == 1 || mOrder.getStatus() == 2 || mOrder.getStatus() == 12 || mOrder.getStatus() == 13) {
                    mOrders.add(mOrder);
                }
            }
            // The same list object is passed each time, since mOrders is cleared and refilled
            // rather than replaced.
            mOrderStausAdapter.setNewData(mOrders);
        }

        //没有数据的情况
        if (mOrders.size() == 0) {
            mNoDataTv.setVisibility(View.VISIBLE);
            mNoDataIv.setVisibility(View.VISIBLE);
        } else {
            mNoDataTv.setVisibility(View.GONE);
            mNoDataIv.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化 数据
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data loads only when the tab becomes visible, so each switch to a tab fetches again.
        if (isVisibleToUser) {
            // The title comes from newInstance's bundle; a title matching none of the five
            // branches leaves mType at its previous value.
            String title = getArguments().getString(KEY);
            Log.i("Title3=", "titleTv=" + title);

            if (title.equals("全部")) {
                mType = 4;
            } else if (title.equals("待付款")) {
                mType = 0;
            } else if (title.equals("待收货")) {
                mType = 1;
            } else if (title.equals("已完成")) {
                mType = 2;
            } else if (title.equals("退款/售后")) {
                mType = 3;
            }
            // Dismissed in handResult, in the fetch-failure case, or in the request's onError.
            ProgressDialogUtil.showProgressDialog(mAct, "加载中...");
            // 获取订单的数据
            getOrderInfo(mType);
        }
    }

    /**
     * 获取订单信息
     */
    private void getOrderInfo(int mType) {
        // Token read through Share under token_cache; each of the three requests here sends it.
        String mToken = Share.getString("token_cache", YIApplication.getInstance());
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        JSONObject outObject = new JSONObject();
        // The parameter shadows the static mType. Type 4 leaves orderCondition an empty JSON
        // object, so no status filter is sent; types 0 to 3 send a status equal to the type, e.g.
        // type 1 gives {"status":1}.
        if (mType != 4) {
            try {
                if (mType == 0) {//代付款
                    outObject.put("status", 0);
                } else if (mType == 1) {//待收货
                    outObject.put("status", 1);
                } else if (mType == 2) {//已完成
                    outObject.put("status", 2);
                } else if (mType == 3) {//退款/售后
                    outObject.put("status", 3);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        paramsMaps.put("orderCondition", outObject);

        Logger.i("parame23=", ",orderCondition," + outObject.toString());

        HttpUtil.getInstance(mAct).doPost("https://shop-api.example/shop/getOrderInfoByCondition", new HttpResponse<OrderRespBean>(OrderRespBean.class) {
            @Override
            public void onSuccess(OrderRespBean rOrderRespBean) {
                // A status of 1 in the response marks success; anything else is posted as a fetch
                // failure with the bean attached.
                if (rOrderRespBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_ORDER_INFO_SUCESS, rOrderRespBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_ORDER_INFO_FAIL, rOrderRespBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                ProgressDialogUtil.dismiss();
                // REQUEST_LOGIN_OVERTIME is inherited; handleUIMessage here has no case for it.
                mHandler.obtainMessage(REQUEST_LOGIN_OVERTIME).sendToTarget();
            }
        }, paramsMaps);
    }


    private void init() {
        mOrderRy.setLayoutManager(new LinearLayoutManager(mAct));
        // The fragment registers itself for the adapter's delete and confirm callbacks, which lead
        // to delOrder and ComfirmRece.
        mOrderStausAdapter = new CartOrderAdapter(R.layout.item_order_status, mAct);
        mOrderStausAdapter.setDelOrderInterface(this);
        mOrderStausAdapter.setConfirmInterface(this);
        mOrderRy.setAdapter(mOrderStausAdapter);
    }


    /**
     * Stores the title in the arguments under KEY; setUserVisibleHint later maps it to mType.
     */
    public static OrderFragment newInstance(String title, OrderStatusActivity activity) {
        OrderFragment orderFragment = new OrderFragment(activity);
        Bundle b = new Bundle();
        b.putString(KEY, title);
        orderFragment.setArguments(b);
        return orderFragment;
    }


    /**
     * 取消订单
     *
     * @param orderId
     */
    @Override
    public void delOrder(final int orderId) {
        String mToken = Share.getString("token_cache", YIApplication.getInstance());
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        paramsMaps.put("orderId", orderId);
        // Cancelling is a status update to 10 on the same endpoint that ComfirmRece calls with
        // status 2.
        paramsMaps.put("status", 10);

        Logger.i("delparames=", ",orderId=" + orderId);

        HttpUtil.getInstance(mAct).doPost("https://shop-api.example/shop/updateOderStatusInfoById",
                new HttpResponse<RCancelOrderBean>(RCancelOrderBean.class) {
                    @Override
                    public void onSuccess(RCancelOrderBean rRCancelOrderBean) {
                        if (rRCancelOrderBean.getStatus() == 1) {
                            Logger.i("delparames=", ",删除成功," + rRCancelOrderBean.getStatus());
                            // handleUIMessage then refetches with the current static mType, not
                            // with the type of the cancelled order.
                            mHandler.obtainMessage(DEL_ORDER_INFO_SUCESS, rRCancelOrderBean).sendToTarget();
                        } else {
                            mHandler.obtainMessage(DEL_ORDER_INFO_FAIL, rRCancelOrderBean).sendToTarget();
                        }
                    }

                    @Override
                    public void onError() {
                        mHandler.obtainMessage(REQUEST_LOGIN_OVERTIME).sendToTarget();
                    }
                }, paramsMaps);
    }


    /**
     * 确认收货
     *
     * @param orderId
     */
    @Override
    public void ComfirmRece(int orderId) {

        String mToken = Share.getString("token_cache", YIApplication.getInstance());
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        paramsMaps.put("orderId", orderId);
        // Status 2 matches the value getOrderInfo sends for type 2.
        paramsMaps.put("status", 2);

        Log.i("delparames=", ",orderId," + orderId);

        HttpUtil.getInstance(mAct).doPost("https://shop-api.example/shop/updateOderStatusInfoById",
                new HttpResponse<RCancelOrderBean>(RCancelOrderBean.class) {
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
                        // Network failure is reported with the same inherited code as in the other
                        // two requests.
                        mHandler.obtainMessage(REQUEST_LOGIN_OVERTIME).sendToTarget();
                    }
                }, paramsMaps);

    }
}
