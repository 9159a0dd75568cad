/*
 * Runs the home screen fragment: once its activity is created it posts a banner request and a
 * notice request, and each response callback turns the result into a handler message that
 * handleUIMessage dispatches. Banner URLs are collected into imgs and handed to AdViewpagerUtil to
 * build the sliding banner with its dots, while the first notice text fills the scrolling ticker.
 * Taps on the bound icons open the location screen, toggle the notice panel, or start a QR scan
 * once the camera permission is held. The owning Main2Activity is kept in mAct and used as context
 * for requests, toasts and navigation.
 */
package com.obranix.yet.ui.fragment.index.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.main.RNoticeBean;
import com.obranix.yet.api.splash.RSysBannerBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.fragment.BaseFragment;
import com.obranix.yet.ui.activity.home.activty.ZxingScanViewActivity;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.ui.fragment.index.store.activity.NagyLocaActivity;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.adutils.AdViewpagerUtil;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.Constant;
import com.obranix.yet.widget.HorizontalScorllTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
@SuppressLint("ValidFragment")
public class IndexFragment extends BaseFragment {


    /**
     * These views are assigned by IndexFragment_ViewBinding, which also routes taps on startIv,
     * noticeIv and mapIv to onClick.
     */
    @BindView(R.id.startIv)
    ImageView mStartIv;
    @BindView(R.id.noticeIv)
    ImageView mNoticeIv;
    @BindView(R.id.noticeTv)
    HorizontalScorllTextView mNoticeTv;
    @BindView(R.id.noticeRl)
    RelativeLayout mNoticeRl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ly_dots)
    LinearLayout lydots;

    private AdViewpagerUtil adViewpagerUtil;
    private String[] urls;

    //主页面 轮播图handle
    private static final int GetSysBanner_SUCESS = 384;
    /**
     * The failure code is one above success, 385, so the two banner outcomes get distinct message
     * codes.
     */
    private static final int GetSysBanner_FAIL = GetSysBanner_SUCESS + 1;
    /**
     * Holds banner URLs collected from responses; it is created in onActivityCreated before the
     * banner request is sent, and it is never cleared.
     */
    private List<String> imgs;
    /**
     * 展开隐藏
     */
    private boolean isNotice;


    //变量
    public static final String CODE_CACHE = "code_cache";
    public static final String CID_CACHE = "cid_cache";

    /**
     * Public no-argument constructor lets the framework re-create the fragment. mAct is then set
     * in onAttach.
     */
    public IndexFragment() {
    }

    /**
     * Used as context by every request, toast and navigation call; the constructor or onAttach
     * sets it, and both run before onActivityCreated.
     */
    private Main2Activity mAct;

    public IndexFragment(Main2Activity Activity) {
        mAct = Activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the hosting activity to be a Main2Activity; any other host throws
        // ClassCastException here.
        mAct = (Main2Activity) context;
    }

    /**
     * Dispatches messages posted by the network callbacks. REQUEST_LOGIN_OVERTIME (33) from onError matches no case,
     * so nothing happens for it.
     */
    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case GetSysBanner_SUCESS:
                handleResult((RSysBannerBean) msg.obj);
                break;
            case GetSysBanner_FAIL:
                ToastUtil.showHint(mAct, "失败");
                break;
            case GET_NOTICE_SUCESS:
                handleResult((RNoticeBean) msg.obj);
                break;
            case GET_NOTICE_FAIL:
                // A non-1 status leaves the server's notice unused and shows a fixed built-in
                // notice text instead.
                mNoticeTv.setText("星禾湾公益活动最新通知在这个周5我们公司在滨江广场举行投放垃圾捐献1块钱的活动");
                break;

        }

    }

    private void handleResult(RSysBannerBean resultData) {
        // Each banner's URL is appended in response order.
        for (int i = 0; i < resultData.getData().size(); i++) {
            imgs.add(resultData.getData().get(i).getBannerUrl());
        }
        // The array sized to this response is filled from imgs; e.g. three banners give a
        // three-element urls array, which the final local keeps for the page listener.
        final String[] urls = imgs.toArray(new String[resultData.getData().size()]);
        // The util is rebuilt on every successful banner response, replacing any earlier one.
        adViewpagerUtil = new AdViewpagerUtil(YIApplication.getInstance(), viewpager, lydots, 6, 4, urls);
        adViewpagerUtil.initVps();

        adViewpagerUtil.setOnAdItemClickListener(new AdViewpagerUtil.OnAdItemClickListener() {
            @Override
            public void onItemClick(View v, int flag) {
            }
        });

        adViewpagerUtil.setOnAdPageChangeListener(new AdViewpagerUtil.OnAdPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                //暂时不做  可做 某种状态返回时  具体执行某些操作
            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {
                //暂时不做   可做 根据滑动百分比 执行某些操作
            }

            @Override
            public void onPageSelected(int pos) {
                // Page positions are clamped into 1..urls.length: with three URLs, position 0
                // becomes 1 and position 4 becomes 3, while 1 to 3 stay as they are.
                int res = (pos == 0) ? 1 : pos;
                //暂时不做res  可做 根据条目选中 执行某些操作
                res = (res == urls.length + 1) ? urls.length : res;
            }
        });

    }


    /**
     * These notice message codes are kept apart from the banner codes 384 and 385, so one switch
     * in handleUIMessage can tell all four outcomes apart.
     */
    public static final int GET_NOTICE_SUCESS = 2448;
    public static final int GET_NOTICE_FAIL = 2449;

    /**
     * Only the first notice is shown, and an empty data list leaves the text as it is.
     * Concatenating "" turns a null text into the word "null".
     */
    private void handleResult(RNoticeBean noticeBean) {
        if (!noticeBean.getData().isEmpty()) {
            mNoticeTv.setText(noticeBean.getData().get(0).getNoticeText() + "");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //轮播图适配
        imgs = new ArrayList<>();
        // imgs must exist before this call because the banner result is appended to it.
        sendReGetSysBanner();
        //通知
        sendGetNotice();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }


    @OnClick({R.id.startIv, R.id.noticeIv, R.id.mapIv})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.mapIv:
                //定位
                ActivityUtil.start(mAct, NagyLocaActivity.class, false);
                break;

            case R.id.noticeIv:
                // isNotice starts false, so the first tap shows the panel and the next hides it;
                // INVISIBLE keeps the panel's space in the layout.
                isNotice = !isNotice;
                mNoticeRl.setVisibility(isNotice ? View.VISIBLE : View.INVISIBLE);
                break;

            case R.id.startIv:
                //扫码
                startQrCode(mAct);
                break;

        }
    }


    /**
     * 得到所有通知
     */
    private void sendGetNotice() {

        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        JSONObject outObject = new JSONObject();
        try {
            // noticeType 0 is wrapped in a JSON object and sent under the conditionStr parameter.
            outObject.put("noticeType", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramsMaps.put("conditionStr", outObject);
        HttpUtil.getInstance(mAct).doPost("https://www.shop-host.example/shop/getMulNoticeByCondition", new HttpResponse<RNoticeBean>(RNoticeBean.class) {
            @Override
            public void onSuccess(RNoticeBean mstr) {
                // Only status 1 counts as success; any other status posts GET_NOTICE_FAIL, which
                // shows the built-in notice.
                if (mstr.getStatus() == 1) {
                    mHandler.obtainMessage(GET_NOTICE_SUCESS, mstr).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_NOTICE_FAIL, mstr).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(REQUEST_LOGIN_OVERTIME).sendToTarget();

            }
        }, paramsMaps);


    }

    /**
     * 轮播图
     */
    private void sendReGetSysBanner() {

        //参数构造
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("bannerType", 0);  //值为0  0--轮播图 或者其他类型

        HttpUtil.getInstance(mAct).doPost("https://www.shop-host.example/shop/listSysBanner", new HttpResponse<RSysBannerBean>(RSysBannerBean.class) {
            @Override
            public void onSuccess(RSysBannerBean mstr) {
                // Status 1 posts the banner data; any other status posts GetSysBanner_FAIL, which
                // shows a failure toast.
                if (mstr.getStatus() == 1) {
                    mHandler.obtainMessage(GetSysBanner_SUCESS, mstr).sendToTarget();
                } else {
                    mHandler.obtainMessage(GetSysBanner_FAIL, mstr).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(REQUEST_LOGIN_OVERTIME).sendToTarget();

            }
        }, paramsMaps);


    }


    //开启扫描
    private void startQrCode(Main2Activity activity) {
        // 检查是否有使用相机权限
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA},
                    Constant.REQ_PERM_CAMERA);
        } else {
            // 有权限，启动扫描二维码activity
            Intent intent = new Intent(activity, ZxingScanViewActivity.class);
            // This branch is reached only when the camera permission is already granted; without
            // it, this tap only asks for the permission through the activity under
            // Constant.REQ_PERM_CAMERA. The started scanner reports back under
            // Constant.REQ_QR_CODE.
            startActivityForResult(intent, Constant.REQ_QR_CODE);
        }
    }


}
