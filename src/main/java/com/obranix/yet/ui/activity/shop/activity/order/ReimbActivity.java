/*
 * Lists the user's return and after-sales orders, with a keyword box that narrows the list.
 * getOrderInfo posts the stored token and an orderCondition JSON object to the server; that object
 * holds status 3, plus keyWord when text has been entered. The response callback passes the parsed
 * OrderRespBean to mHandler as a message. handleUIMessage then calls handRes, which switches
 * between the list and an empty-state view. The request runs once from onCreate and again after
 * every text change in the keyword box.
 */
package com.obranix.yet.ui.activity.shop.activity.order;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.shop.order.OrderRespBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.ui.activity.shop.adapter.order.ReimOrderAdapter;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.EditChangedListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReimbActivity extends BaseActivity {
    
    /** 获取退货售后订单信息成功 **/
    private static final int GET_ORDER_INFO_SUCESS = 515;

    /** 获取退货售后订单信息失败 **/
    private static final int GET_ORDER_INFO_FAIL = 516;

    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.key_et)
    EditText mKeyEt;
    @BindView(R.id.reim_cy)
    RecyclerView mReimCy;
    @BindView(R.id.nodata_tv)
    TextView mNoDataTv;
    @BindView(R.id.nodata_iv)
    ImageView mNoDataIv;
    private ReimOrderAdapter mReimAdapter;
    private String productName;
    private List<OrderRespBean.DataBean> mOrders=new ArrayList<>();

    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case GET_ORDER_INFO_SUCESS:
                handRes((OrderRespBean) msg.obj);
                break;

            case GET_ORDER_INFO_FAIL:
                ToastUtil.showHint(ReimbActivity.this,"获取退货售后信息失败");
                break;
        }
    }

    /**
     * Empty data shows the no-data text and image and hides the list, while non-empty data does
     * the reverse. Only non-empty results reach the adapter, so after an empty search the adapter
     * keeps its previous rows while the list is hidden. For example, a response with 2 orders
     * leaves mOrders holding those 2 and the adapter redraws them.
     */
    private void handRes(OrderRespBean obj) {
        // getData() must be non-null here, because size() is called on it directly.
        if(obj.getData().size()==0){
            mNoDataTv.setVisibility(View.VISIBLE);
            mNoDataIv.setVisibility(View.VISIBLE);
            mReimCy.setVisibility(View.GONE);
        }else{
            mNoDataTv.setVisibility(View.GONE);
            mNoDataIv.setVisibility(View.GONE);
            mReimCy.setVisibility(View.VISIBLE);
        }

        if(mReimAdapter!=null&&obj.getData().size()>0){
            // mOrders is cleared and refilled rather than replaced, and the same list object is
            // passed to setNewData each time.
            mOrders.clear();
            for (OrderRespBean.DataBean mOrder : obj.getData()) {
                mOrders.add(mOrder);
            }
            mReimAdapter.setNewData(mOrders);
            mReimAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reimb);
        StatusBarUtils.setWindowStatusBarColor(ReimbActivity.this, R.color.status_color);


        init();
        // init runs first, so mReimAdapter exists before the first response can reach handRes.
        getOrderInfo();
    }

    private void init() {
        mTitleTv.setText("退款/售后");
        mReimCy.setLayoutManager(new LinearLayoutManager(this));
        mReimAdapter = new ReimOrderAdapter(R.layout.item_reim_layout, this);
        mReimCy.setAdapter(mReimAdapter);

        // Each change stores the whole text and sends a new request; typing "abc" sends three
        // requests with keywords "a", "ab" and "abc".
        mKeyEt.addTextChangedListener(new EditChangedListener(23) {
            @Override
            public void afterTextChanged(Editable s) {
                productName = s.toString();
                getOrderInfo();
            }
        });
    }

    private void getOrderInfo(){
        // The token is read from the Share store under token_cache and sent alongside the
        // condition object.
        String mToken = Share.getString("token_cache", YIApplication.getInstance());
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        JSONObject outObject = new JSONObject();
        try {
            outObject.put("status", 3);
            // keyWord is added only when productName has text, so clearing the box sends status
            // alone and asks for the unfiltered list.
            if(!TextUtils.isEmpty(productName)){
                outObject.put("keyWord",productName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramsMaps.put("orderCondition", outObject);
        Logger.i("parames=", ",orderCondition," + outObject.toString());
        HttpUtil.getInstance(this).doPost("https://shop-api.example/shop/getOrderInfoByCondition", new HttpResponse<OrderRespBean>(OrderRespBean.class) {
            @Override
            public void onSuccess(OrderRespBean rOrderRespBean) {
                // Only status 1 counts as success; any other status takes the failure path, which
                // shows a toast.
                if(rOrderRespBean.getStatus()== 1){
                    mHandler.obtainMessage(GET_ORDER_INFO_SUCESS,rOrderRespBean).sendToTarget();
                }else{
                    mHandler.obtainMessage(GET_ORDER_INFO_FAIL,rOrderRespBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);

    }




    /**
     * Clicks on key_et fall into an empty case; the keyword box does its work through the
     * text-change listener set up in init.
     */
    @OnClick({R.id.back_Ll, R.id.key_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            case R.id.key_et:
                break;
        }
    }
}
