/*
 * Manages the user's list of receiving addresses. It fetches them from the shop server, lets the
 * user make one the default or delete one, opens NewAdasActivity to add one, and can return the
 * chosen address to its caller. Each request is a POST that carries the cached token, and its
 * callback only posts a message code to mHandler; handleUIMessage then updates the list, the
 * adapter and the toasts. The index of the chosen address lives in the static mSetNorAdsPosition,
 * which both the update handler and the save action read. The list is fetched again whenever the
 * screen resumes with a cached token, so it shows addresses added in NewAdasActivity.
 */
package com.obranix.yet.ui.activity.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.shop.adress.RDelAdsBean;
import com.obranix.yet.api.shop.adress.RUpdateAdBean;
import com.obranix.yet.api.shop.details.RGetReceiveBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.ui.activity.shop.adapter.AddAdsAdapter;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The adapter reports default selection and deletion through the two interfaces implemented here,
 * as checkGroup and checkdel.
 */
public class ReceiptAdsActivity extends BaseActivity implements AddAdsAdapter.CheckNorAdsInterface, AddAdsAdapter.DelAdsInterface {

    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.edit_tv)
    TextView mAdsSaveTv;
    @BindView(R.id.ads_cy)
    RecyclerView mAdsCy;
    @BindView(R.id.new_ads_ll)
    LinearLayout mNewAdsLl;
    private AddAdsAdapter mAddAdsAdapter;
    private String mToken;
    /**
     * Message codes posted from the HTTP callbacks and matched in handleUIMessage; each pair
     * separates a server status of 1 from any other status.
     */
    private static final int GET_EDIT_RECEIVEADS_SUCESS = 0x122;
    private static final int GET_EDIT_RECEIVEADS_FAIL = 0x123;
    private static final int Recer_UPDATE_ADS_SUCESS = 0x142;
    private static final int Recer_UPDATE_ADS_FAIL = 0x143;
    private static final int Recer_DEL_ADS_SUCESS = 0x144;
    private static final int Recer_DEL_ADS_FAIL = 0x145;
    /**
     * Holds the last fetched addresses; the adapter receives this same list through setNewData.
     */
    private ArrayList<RGetReceiveBean.RGetReceiveData> mAdsEdits = new ArrayList<>();
    /**
     * Index into mAdsEdits of the chosen address; it is reset to 0 on each fetch and set by
     * checkGroup.
     */
    public static int mSetNorAdsPosition = 0;

    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case GET_EDIT_RECEIVEADS_SUCESS:
                handRes((RGetReceiveBean) msg.obj);
                break;
            case GET_EDIT_RECEIVEADS_FAIL:
                ToastUtil.showHint(this, "获取收货地址失败");
                break;
            case Recer_UPDATE_ADS_SUCESS:
                ToastUtil.showHint(this, "更换默认地址成功");

                // Status 0 marks the default and 1 every other entry: with three addresses and
                // position 2 chosen, the statuses become 1, 1, 0.
                for (int i = 0; i < mAdsEdits.size(); i++) {
                    RGetReceiveBean.RGetReceiveData bean = mAdsEdits.get(i);
                    bean.setStatus(1);
                    if (i == mSetNorAdsPosition) {
                        bean.setStatus(0);
                    }
                }
                // Only the local list is refreshed; nothing is fetched again from the server.
                if (mAddAdsAdapter != null) {
                    mAddAdsAdapter.notifyDataSetChanged();
                }
                break;
            case Recer_UPDATE_ADS_FAIL:
                ToastUtil.showHint(this, "更换默认地址失败");
                break;
            case Recer_DEL_ADS_SUCESS:
                // The new fetch rebuilds the list from the server and resets the chosen index to 0
                // when the reply arrives.
                getAds(mToken);
                ToastUtil.showHint(this, "删除成功");
                break;
            case Recer_DEL_ADS_FAIL:
                ToastUtil.showHint(this, "删除失败");
                break;


        }
    }

    private void handRes(RGetReceiveBean obj) {
        // Clears and refills the same list object, so every holder of mAdsEdits sees the new data.
        mAdsEdits.clear();
        mAdsEdits.addAll(obj.getData());
        mSetNorAdsPosition = 0;//默认地址排在第一位
        if (mAddAdsAdapter != null) {
            mAddAdsAdapter.setNewData(mAdsEdits);
            mAddAdsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_ads);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs on every resume, so a new adapter with both callbacks replaces the previous
        // one before the fetch below is sent.
        init();

        mToken = Share.getString("token_cache", YIApplication.getInstance());
        // Without a cached token nothing is fetched, and mToken stays empty for any later update
        // or delete request.
        if (!TextUtils.isEmpty(mToken) && !"".equals(mToken)) {
            getAds(mToken);
        }
    }

    private void init() {
        mTitleTv.setText("收货信息");
        mAdsSaveTv.setText("保存");
        mAdsCy.setLayoutManager(new LinearLayoutManager(this));
        mAddAdsAdapter = new AddAdsAdapter(R.layout.item_add_ads, this);
        mAddAdsAdapter.setCheckNorInterface(this);
        mAddAdsAdapter.setDelInterface(this);
        mAdsCy.setAdapter(mAddAdsAdapter);
    }

    @OnClick({R.id.back_Ll, R.id.new_ads_ll, R.id.edit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            case R.id.new_ads_ll:
                // Sets the adapter's static isEditAds flag to 0 before NewAdasActivity opens.
                AddAdsAdapter.isEditAds = 0;
                ActivityUtil.start(this, NewAdasActivity.class, false);
                break;
            case R.id.edit_tv:

                Intent mIntent = new Intent();
                Bundle mBundle = new Bundle();
                // With no addresses no result is set, so the caller receives the default canceled
                // result; otherwise the entry at mSetNorAdsPosition is sent back under the keys
                // ending in "2".
                if (mAdsEdits.size() > 0) {
                    mBundle.putInt("mads2", mAdsEdits.get(mSetNorAdsPosition).getId());
                    mBundle.putString("phone2", mAdsEdits.get(mSetNorAdsPosition).getPhone());
                    mBundle.putString("name2", mAdsEdits.get(mSetNorAdsPosition).getReceiver());
                    mBundle.putString("pro2", mAdsEdits.get(mSetNorAdsPosition).getPro());
                    mBundle.putString("city2", mAdsEdits.get(mSetNorAdsPosition).getCity());
                    mBundle.putString("area2", mAdsEdits.get(mSetNorAdsPosition).getArea());
                    mBundle.putString("adres2", mAdsEdits.get(mSetNorAdsPosition).getDetailAddress());
                    mIntent.putExtras(mBundle);
                    setResult(RESULT_OK, mIntent);
                }
                finish();
                break;
        }
    }

    /**
     * Posts the token as the only parameter; a reply with status 1 reaches handRes through the
     * handler.
     */
    private void getAds(String mToken) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        HttpUtil.getInstance(this).doPost("https://www.shop-host.example/shop/getReceiverAddressByUserId", new HttpResponse<RGetReceiveBean>(RGetReceiveBean.class) {
            @Override
            public void onSuccess(RGetReceiveBean rRGetReceiveBean) {

                if (rRGetReceiveBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_EDIT_RECEIVEADS_SUCESS, rRGetReceiveBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_EDIT_RECEIVEADS_FAIL, rRGetReceiveBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                // A network error posts message code 3, which is not one of the codes this class
                // defines.
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * The adapter supplies both values: the id is sent to the server, and the position is kept for
     * the local status update.
     */
    @Override
    public void checkGroup(int position, int id) {
        changNorAds(id, position);
    }

    private void changNorAds(int id, int position) {
        // Recorded before the request is sent, so it changes even when the server rejects the
        // update.
        mSetNorAdsPosition = position;
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        paramsMaps.put("id", id);
        Logger.i("paramsMaps4=", "paramsMaps id=" + id);
        HttpUtil.getInstance(this).doPost("https://www.shop-host.example/shop/updateReceiverAddressStatus", new HttpResponse<RUpdateAdBean>(RUpdateAdBean.class) {
            @Override
            public void onSuccess(RUpdateAdBean rRUpdateAdBean) {

                if (rRUpdateAdBean.getStatus() == 1) {
                    mHandler.obtainMessage(Recer_UPDATE_ADS_SUCESS, rRUpdateAdBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(Recer_UPDATE_ADS_FAIL, rRUpdateAdBean).sendToTarget();

                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    @Override
    public void checkdel(int position, int id) {
        delReceAds(id);
    }

    private void delReceAds(int id) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        paramsMaps.put("id", id);
        HttpUtil.getInstance(this).doPost("https://www.shop-host.example/shop/deleteReceiverAddressById", new HttpResponse<RDelAdsBean>(RDelAdsBean.class) {
            @Override
            public void onSuccess(RDelAdsBean rRDelAdsBean) {

                if (rRDelAdsBean.getStatus() == 1) {
                    mHandler.obtainMessage(Recer_DEL_ADS_SUCESS, rRDelAdsBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(Recer_DEL_ADS_FAIL, rRDelAdsBean).sendToTarget();

                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }
}
