/*
 * Collects a new user's name, age band, region, plot and building, unit and room, then registers
 * them together with the phone, code and password carried in the intent's "use_info" bean. On
 * setup it starts a background parse of the bundled province JSON into three parallel lists for
 * the region picker. It also fills the region from a location lookup, by the cached scanned code
 * when there is one and otherwise by a fixed gid. Region choices are saved under the SAVE_* keys
 * through Share, and the plot request and registration read them back from there, not from the
 * views. Network callbacks post message codes to mHandler, and handleUIMessage switches on those
 * codes; a successful registration can chain a scan put-in request and an openid-to-phone binding.
 */
package com.obranix.yet.ui.activity.regist.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obranix.yet.R;
import com.obranix.yet.api.login.wx.RBindOpenidBean;
import com.obranix.yet.api.main.RScanCodeBean;
import com.obranix.yet.api.regist.JsonBean;
import com.obranix.yet.api.regist.RDetailsAreaBean;
import com.obranix.yet.api.regist.RLocationBean;
import com.obranix.yet.api.regist.RRegistBean;
import com.obranix.yet.api.regist.RRegistUserInfoBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.dialog.CustomDialog;
import com.obranix.yet.ui.activity.home.activty.ZxingScanViewActivity;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.regist.activity.wx.WxOldUserActivity;
import com.obranix.yet.ui.activity.regist.adapter.AgerAdapter;
import com.obranix.yet.ui.activity.regist.adapter.AreaAdapter;
import com.obranix.yet.ui.fragment.myself.fragment.MyselfFragment;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.GetJsonDataUtil;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.SpacesItemDecoration;
import com.obranix.yet.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

public class DetailsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        CustomDialog.WhetherRedeemListener {
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.regist_ll)
    LinearLayout mRegistLl;
    @BindView(R.id.use_et)
    EditText mUseEt;
    @BindView(R.id.age_rl)
    RelativeLayout mAgeRl;
    @BindView(R.id.ageTv)
    TextView mAgeTv;
    @BindView(R.id.prov_rl)
    RelativeLayout mProvRl;
    @BindView(R.id.provTv)
    TextView mProvTv;
    @BindView(R.id.plot_rl)
    RelativeLayout mPlotRl;
    @BindView(R.id.plotTv)
    TextView mPlotTv;
    @BindView(R.id.ridge_et)
    EditText mRidgeEt;
    @BindView(R.id.ele_et)
    EditText mEleEt;
    @BindView(R.id.room_et)
    EditText mRoomEt;
    @BindView(R.id.okTv)
    TextView mOkTv;
    @BindView(R.id.ridge_tv)
    TextView mRidgeTv;
    @BindView(R.id.ele_tv)
    TextView mEleTv;
    @BindView(R.id.prov_des)
    TextView mProvDes;
    @BindView(R.id.plot_des)
    TextView mPlotDes;
    /**
     * ages holds the five fixed age labels used by the age popup, and areas holds the plot names
     * from the last plot request; both are created in onCreate before any click can use them.
     */
    private List<String> ages, areas;
    private AgerAdapter mAdapter;
    private AreaAdapter mAreadapter;
    private PopupWindow mPopuWindow, mAreaPopuWindow;
    private boolean mFlag;
    /**
     * Read from the intent extra "use_info" in setData2GetData; toRegist takes phone, code and
     * password from it, and bindtelToLogin reuses the phone.
     */
    private RRegistBean mUserBean;
    private String areaStr, cityStr, proStr;
    //-----------------------------------------------------------------------------------------------对应省市区
    private static final int GET_LOCATION_SUCESS = 262;
    /**
     * Message codes for mHandler: each request posts its _SUCESS code when the response status is
     * 1 and its _FAIL code otherwise, and handleUIMessage switches on them.
     */
    private static final int GET_LOCATION_FAIL = 263;
    private static final int GET_DETAILS_AREA_SUCESS = 264;
    private static final int GET_DETAILS_AREA_FAIL = 265;
    private static final int ADD_USERINFO_SUCESS = 272;
    private static final int ADD_USERINFO_FAIL = 273;
    private static final int SCAN_PUTIN_REGIST_SUCESS = 274;
    private static final int SCAN_PUTIN_REGIST_FAIL = 275;
    private static final int WX_BIND_REGIST_SUCESS = 276;
    private static final int WX_BIND_REGIST_FAIL = 277;
    /**
     * Static, so it outlives this activity; -1 until a plot is tapped, and again whenever a new
     * plot list arrives.
     */
    public static int mPosistion = -1;
    /**
     * Set only when ZxingScanViewActivity.mScanFlag is 1 at setup, from the "code_cache" entry;
     * while it stays empty, onCreate asks for the location by the fixed gid instead.
     */
    String mCode;
    // ----------------------------------------------------------------------------------------------------选择地址start
    public static final String SAVE_PROVICE = "save_provice";
    public static final String SAVE_CITY = "save_city";
    public static final String SAVE_DISTRICT = "save_district";
    public static final String SAVE_ADDRESSDETAIL = "save_addressDetail";
    private Thread thread;
    /**
     * Codes for mLoadHandler only, kept apart from the mHandler codes above; MSG_LOAD_FAILED has
     * no case in its switch.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * 1 when a scanned code was present at setup, 0 otherwise; on registration success a 1
     * triggers scanPuInRequest. Being static, it keeps its last value across instances until the
     * next setup overwrites it.
     */
    public static int mFlag2 = 0;
    /**
     * Written only by mLoadHandler, so it turns true on the main thread after initJsonData has
     * finished filling the three option lists; prov_rl refuses to open the picker until then.
     */
    private boolean isLoaded = false;


    /**
     * Parallel picker data indexed [province][city][district]: options2Items.get(p) has one entry
     * per city of province p, and options3Items.get(p).get(c) holds that city's districts.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Created during construction of the activity on the main thread, so handleMessage runs there
     * too; the parse itself runs on the worker thread it starts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Keeps a second MSG_LOAD_DATA from starting another parse that would append
                    // duplicate provinces to options2Items and options3Items.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };


    /**
     * Runs the UI side of every request result; only location, plot list, registration and WeChat
     * binding codes have cases here.
     */
    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case GET_LOCATION_SUCESS:
                handleRegistResult((RLocationBean) msg.obj);
                break;
            case GET_LOCATION_FAIL:
                RLocationBean mBean = (RLocationBean) msg.obj;
                ToastUtil.showHint(this, mBean.getMessage());
                break;
            case GET_DETAILS_AREA_SUCESS:
                // areas is the list given to the area adapter in showPopSelAera. It is cleared and
                // refilled in place rather than replaced. mAreadapter is only created by
                // showPopSelAera, which is why the plot_rl click shows the popup before
                // requesting. The picked index pointed into the old list.
                mPosistion = -1;
                areas.clear();
                RDetailsAreaBean mAreaBean = (RDetailsAreaBean) msg.obj;
                for (int i = 0; i < mAreaBean.getData().size(); i++) {
                    areas.add(mAreaBean.getData().get(i).toString());
                }
                mAreadapter.notifyDataSetChanged();
                break;
            case GET_DETAILS_AREA_FAIL:
                ToastUtil.showHint(this, "获取呜呜小区失败");
                break;
            case ADD_USERINFO_SUCESS:
                // finish() does not stop this method, so the broadcast, the scan put-in and the
                // binding below still go out after the activity is asked to close.
                ToastUtil.showHint(this, "注册成功");
                Intent intent2 = new Intent();
                intent2.setAction("com.obranix.exit_regist_action");
                sendBroadcast(intent2);
                finish();
                if (mFlag2 == 1) {
                    // toRegist saved the new token under "token_cache" before posting this code,
                    // so scanPuInRequest sends the freshly issued token.
                    scanPuInRequest();
                }
                Log.i("isWxRegist=", "," + LoginActivity.isWxRegist);
                if (LoginActivity.isWxRegist) {
                    bindtelToLogin(mUserBean.getPhone());
                }
                break;
            case ADD_USERINFO_FAIL:
                ToastUtil.showHint(this, "注册失败");
                break;
            case WX_BIND_REGIST_SUCESS:
                // Stores 1 under the WxOldUserActivity.mOpenId2Phone key before opening
                // LoginActivity.
                Share.saveInt(WxOldUserActivity.mOpenId2Phone, 1, YIApplication.getInstance());
                ToastUtil.showHint(this, "可直微信授权登录");
                ActivityUtil.start(this, LoginActivity.class, true);
                break;
            case WX_BIND_REGIST_FAIL:
                ToastUtil.showHint(this, "绑定失败");
                break;

        }
    }

    /**
     * Reports the user's cached token and cid through the scanCodePutIn endpoint; it is only
     * called after a successful registration when mFlag2 is 1.
     */
    private void scanPuInRequest() {
        final LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", Share.getString("token_cache", YIApplication.getInstance()));
        paramsMaps.put("cid", Share.getString("cid_cache", YIApplication.getInstance()));
        HttpUtil.getInstance(this).doPost("https://www.mall.example/shop/scanCodePutIn", new HttpResponse<RScanCodeBean>(RScanCodeBean.class) {
            @Override
            public void onSuccess(RScanCodeBean rScanCodeBean) {
                if (rScanCodeBean.getStatus() == 1) {
                    mHandler.obtainMessage(SCAN_PUTIN_REGIST_SUCESS, rScanCodeBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(SCAN_PUTIN_REGIST_FAIL, rScanCodeBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * Ties the WeChat openid saved under WXEntryActivity.OPENID to the phone just registered;
     * success moves on to LoginActivity.
     */
    private void bindtelToLogin(String mPhone) {
        final LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("openid", Share.getString(WXEntryActivity.OPENID, YIApplication.getInstance()));
        paramsMaps.put("phone", mPhone);
        HttpUtil.getInstance(this).doPost("https://www.mall.example/shop/boundOpenid", new HttpResponse<RBindOpenidBean>(RBindOpenidBean.class) {
            @Override
            public void onSuccess(RBindOpenidBean rBindOpenidBean) {
                if (rBindOpenidBean.getStatus() == 1) {
                    mHandler.obtainMessage(WX_BIND_REGIST_SUCESS, rBindOpenidBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(WX_BIND_REGIST_FAIL, rBindOpenidBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * Shows the lookup result as "province-city-district" (for example "P-C-D") and the address
     * detail as the plot, then saves all four parts so the plot list and the registration send the
     * same region.
     */
    private void handleRegistResult(RLocationBean bean) {
        RLocationBean.RLocationData mBean = bean.getData();
        String mProvice = mBean.getProvince();
        String mCity = mBean.getCity();
        String mDistrict = mBean.getDistrict();
        String AddressDetail = mBean.getAddressDetail();
        mProvTv.setText(mProvice + "-" + mCity + "-" + mDistrict);
        mPlotTv.setText(AddressDetail);
        Share.saveString(SAVE_PROVICE, mProvice, YIApplication.getInstance());
        Share.saveString(SAVE_CITY, mCity, YIApplication.getInstance());
        Share.saveString(SAVE_DISTRICT, mDistrict, YIApplication.getInstance());
        Share.saveString(SAVE_ADDRESSDETAIL, AddressDetail, YIApplication.getInstance());
    }

    //-----------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before setData2GetData, which writes to the bound title view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        // These labels must match the strings okTv compares against, which turn them into ages 1
        // to 5; for example "30岁~40岁" becomes 3.
        ages = new ArrayList<>();
        areas = new ArrayList<>();
        ages.add("20岁以下");
        ages.add("20岁~30岁");
        ages.add("30岁~40岁");
        ages.add("40岁~50岁");
        ages.add("50岁以上");
        setData2GetData();
        // Its result uses the same GET_LOCATION codes as toGetAddress and fills the region text and
        // the saved SAVE_* keys with the fixed station's. It is sent only without a scanned code,
        // so it cannot overwrite the scanned station's region.
        if (TextUtils.isEmpty(mCode)) {
            toRegistUser();
        }
    }

    /**
     * Starts the JSON parse, reads the registration bean, and picks between the scanned-code
     * location lookup and no lookup; mFlag2 records which path was taken for the registration
     * success handler.
     */
    private void setData2GetData() {
        mTitleTv.setText("详细信息");
        mLoadHandler.sendEmptyMessage(MSG_LOAD_DATA);
        mUserBean = (RRegistBean) getIntent().getSerializableExtra("use_info");
        if (ZxingScanViewActivity.mScanFlag == 1) {
            mCode = Share.getString("code_cache", YIApplication.getInstance());
        }
        if (!TextUtils.isEmpty(mCode)) {
            toGetAddress(mCode);
            mFlag2 = 1;
        } else {
            Share.getString("code_cache", YIApplication.getInstance());
            mFlag2 = 0;
        }
    }

    /**
     * Looks up the province, city, district and address detail for the scanned code sent as gid;
     * the result lands in handleRegistResult.
     */
    private void toGetAddress(String code) {
        final LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("gid", code);
        HttpUtil.getInstance(this).doPost("https://www.mall.example/shop/getLocation", new HttpResponse<RLocationBean>(RLocationBean.class) {
            @Override
            public void onSuccess(RLocationBean rLocationBean) {
                if (rLocationBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_LOCATION_SUCESS, rLocationBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_LOCATION_FAIL, rLocationBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * Each case that opens a popup or picker first hides the soft keyboard using the clicked
     * view's window token.
     */
    @OnClick({R.id.age_rl, R.id.back_Ll, R.id.okTv, R.id.prov_rl, R.id.plot_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            case R.id.age_rl:
                hideSoftInput(view);
                showPopupWindow(mAgeRl);
                break;
            case R.id.okTv:
                String mUserStr = mUseEt.getText().toString().trim();
                String mAgeStr = mAgeTv.getText().toString().trim();
                String mProvTvStr = mProvTv.getText().toString().trim();
                String mPlotStr = mPlotTv.getText().toString().trim();
                String mRidgeStr = mRidgeEt.getText().toString().trim();
                String mEleStr = mEleEt.getText().toString().trim();
                String mRoomStr = mRoomEt.getText().toString().trim();
                // Name, age, region and plot are required; building, unit and room may be blank
                // and are then sent as empty parts of the joined address.
                if (!TextUtils.isEmpty(mUserStr) && !TextUtils.isEmpty(mAgeStr)
                        && !TextUtils.isEmpty(mProvTvStr) && !TextUtils.isEmpty(mPlotStr)) {
                    // mAge is a field that keeps its last value, so age text matching none of the
                    // five labels sends the previous choice, or 0 if none was ever matched.
                    if (mAgeStr.equals("20岁以下")) {
                        mAge = 1;
                    } else if (mAgeStr.equals("20岁~30岁")) {
                        mAge = 2;
                    } else if (mAgeStr.equals("30岁~40岁")) {
                        mAge = 3;
                    } else if (mAgeStr.equals("40岁~50岁")) {
                        mAge = 4;
                    } else if (mAgeStr.equals("50岁以上")) {
                        mAge = 5;
                    }
                    Log.i("idididi=", "=ddkkd=" + mUserStr + ",mAgeStr=" + mAgeStr + ",mProvTvStr="
                            + mProvTvStr + ",mPlotStr=" + mPlotStr + ",mRidgeStr=" + mRidgeStr
                            + ",mEleStr=" + mEleStr + ",mRoomStr=" + mRoomStr + ",mAge=" + mAge);
                    toRegist(mUserStr, mPlotStr, mRidgeStr, mEleStr, mRoomStr);
                } else {
                    ToastUtil.showHint(this, "信息不全!!");
                }
                break;
            case R.id.prov_rl:
                if (isLoaded) {
                    hideSoftInput(view);
                    showPickerView();
                } else {
                    Toast.makeText(DetailsActivity.this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.plot_rl:
                hideSoftInput(view);
                showPopSelAera(mPlotRl);
                // Sends the region currently saved under the SAVE_* keys, which came from either
                // the location lookup or the region picker, whichever ran last.
                toGetAddrDetails();
                break;
        }
    }

    private int mAge = 0;

    /**
     * The region sent comes from the saved SAVE_* values, while the plot comes from the plot text
     * view; building, unit and room are joined with "-", so "3", "2" and "501" become "3-2-501"
     * and three blanks become "--".
     */
    private void toRegist(String mUserStr, String mPlotStr, String mRidgeStr, String mEleStr, String mRoomStr) {
        final LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("realityName", mUserStr);
        paramsMaps.put("phone", mUserBean.getPhone());
        paramsMaps.put("authcode", mUserBean.getCode());
        paramsMaps.put("password", mUserBean.getPsw());
        paramsMaps.put("province", Share.getString(SAVE_PROVICE, YIApplication.getInstance()));
        paramsMaps.put("city", Share.getString(SAVE_CITY, YIApplication.getInstance()));
        paramsMaps.put("district", Share.getString(SAVE_DISTRICT, YIApplication.getInstance()));
        paramsMaps.put("plot", mPlotStr);
        paramsMaps.put("addrss", mRidgeStr + "-" + mEleStr + "-" + mRoomStr);
        paramsMaps.put("age", mAge);
        HttpUtil.getInstance(this).doPost("https://www.mall.example/shop/addUserInfo", new HttpResponse<RRegistUserInfoBean>(RRegistUserInfoBean.class) {
            @Override
            public void onSuccess(RRegistUserInfoBean rloginBean) {
                if (rloginBean.getStatus() == 1) {
                    // Saved before the success message is posted so that anything handling that
                    // message sees the new token.
                    Share.saveString("token_cache", rloginBean.getData().getToken(), YIApplication.getInstance());
                    mHandler.obtainMessage(ADD_USERINFO_SUCESS, rloginBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(ADD_USERINFO_FAIL, rloginBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * Loads the saved region into proStr, cityStr and areaStr and asks for its plots; a success
     * refills areas in handleUIMessage.
     */
    private void toGetAddrDetails() {
        proStr = Share.getString(SAVE_PROVICE, YIApplication.getInstance());
        cityStr = Share.getString(SAVE_CITY, YIApplication.getInstance());
        areaStr = Share.getString(SAVE_DISTRICT, YIApplication.getInstance());
        final LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("province", proStr);
        paramsMaps.put("city", cityStr);
        paramsMaps.put("district", areaStr);
        HttpUtil.getInstance(this).doPost("https://www.mall.example/shop/getPolt", new HttpResponse<RDetailsAreaBean>(RDetailsAreaBean.class) {
            @Override
            public void onSuccess(RDetailsAreaBean rDetailsAreaBean) {
                if (rDetailsAreaBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_DETAILS_AREA_SUCESS, rDetailsAreaBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_DETAILS_AREA_FAIL, rDetailsAreaBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * Runs only when no scanned code was found, sending the constant gid "33"; its reply is parsed
     * as RLocationBean and handled exactly like toGetAddress's.
     */
    private void toRegistUser() {
        final LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("gid", "33");
        HttpUtil.getInstance(this).doPost("https://www.mall.example/shop/addUserInfo", new HttpResponse<RLocationBean>(RLocationBean.class) {
            @Override
            public void onSuccess(RLocationBean rLocationBean) {
                if (rLocationBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_LOCATION_SUCESS, rLocationBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_LOCATION_FAIL, rLocationBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }


    private void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sets MyselfFragment.UPLOADER_HEADER to false and shows the dialog with this activity as its
     * listener, whose three callbacks below have empty bodies.
     */
    private void showDialog() {
        MyselfFragment.UPLOADER_HEADER = false;
        CustomDialog mDialog = new CustomDialog(this);
        mDialog.initView(this, 0.8, ActionBar.LayoutParams.WRAP_CONTENT,
                R.layout.item_regist_dialog);
        mDialog.setOnwhetherRedeemClickListener(this);
        mDialog.show();
    }

    /**
     * Builds a new popup and AgerAdapter on every call; taps reach onItemClick below. The grid has
     * 3 columns, so the five ages sit in rows of 3 and 2.
     */
    private void showPopupWindow(View anchor) {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_age, null);
        mPopuWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, true);
        RecyclerView mAgeRvy = view.findViewById(R.id.age_revy);
        RelativeLayout mDelRl = view.findViewById(R.id.delRl);
        mAgeRvy.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new AgerAdapter(R.layout.item_age);
        mAgeRvy.addItemDecoration(new SpacesItemDecoration(6));
        mAdapter.setNewData(ages);
        mAdapter.setOnItemClickListener(this);
        mAgeRvy.setAdapter(mAdapter);
        mPopuWindow.setFocusable(true);
        mPopuWindow.setTouchable(true);
        mPopuWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves each touch to the popup's normal handling.
                return false;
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
        mPopuWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopuWindow.setAnimationStyle(R.style.popWindow_animation);
        //在底部显示
        mPopuWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds a full-screen popup over the shared areas list; the adapter it creates is the one the
     * plot-list result notifies, so it must exist before that result arrives.
     */
    private void showPopSelAera(View anchor) {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_area, null, false);
        mAreaPopuWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, true);
        RecyclerView mAreaRvy = view.findViewById(R.id.area_revy);
        RelativeLayout mdelRl = view.findViewById(R.id.delRl);
        mAreaRvy.setLayoutManager(new LinearLayoutManager(this));
        mAreadapter = new AreaAdapter(R.layout.item_area, this);
        mAreadapter.setNewData(areas);
        mAreadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is into areas as it stands now. A later GET_DETAILS_AREA_SUCESS refill
                // sets it back to -1.
                mPosistion = position;
                String mArea = areas.get(position);
                mPlotTv.setText(mArea);
                // Saved for the key set, but toRegist sends the plot from mPlotTv rather than from
                // this key.
                Share.saveString(SAVE_ADDRESSDETAIL, mArea, YIApplication.getInstance());
                if (mAreaPopuWindow != null && mAreaPopuWindow.isShowing()) {
                    mAreaPopuWindow.dismiss();
                }
                // Called after mPosistion changes so every row is rebound with the new value.
                mAreadapter.notifyDataSetChanged();
            }
        });
        mAreaRvy.setAdapter(mAreadapter);
        mAreaPopuWindow.setFocusable(true);
        mAreaPopuWindow.setTouchable(true);
        mAreaPopuWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mdelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAreaPopuWindow != null) {
                    mAreaPopuWindow.dismiss();
                }
            }
        });
        mAreaPopuWindow.setBackgroundDrawable(new BitmapDrawable());
        mAreaPopuWindow.setAnimationStyle(R.style.popWindow_animation);
        //在底部显示
        mAreaPopuWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void exitDialog() {

    }

    @Override
    public void confirm() {

    }

    @Override
    public void cancel() {

    }

    /**
     * Listener for the age grid only; position indexes ages, whose order matches the five labels
     * okTv maps.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mAgeTv.setText(ages.get(position));
        if (mPopuWindow != null && mPopuWindow.isShowing()) {
            mPopuWindow.dismiss();
        }
    }


    //--------------------------------------------------------------加载json
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // On a parse failure parseData returns whatever entries it read before the exception, so
        // the loop below may see fewer provinces or none.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Each city contributes one name and one district list, keeping all three levels the same
        // length; a province with 2 cities adds a 2-name list to options2Items and 2 district
        // lists to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() != null
                        && jsonBean.get(i).getCityList().get(c).getArea().size() != 0) {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                } else {
                    City_AreaList.add("");
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);

        }
        // Sent even when parseData failed, so isLoaded becomes true and the picker opens over
        // whatever lists were built.
        mLoadHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses each element of the JSON array into a JsonBean with Gson; any exception stops the
     * loop, sends MSG_LOAD_FAILED and returns the entries parsed so far.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mLoadHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Builds a new three-level picker over the parsed lists each time it is opened; a selection
     * writes the region text and the three SAVE_* keys that the plot request and the registration
     * read.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                StringBuffer sb = new StringBuffer();
                // The three indices select within the parallel lists, so a province P, a city C
                // and an empty district placeholder give "P-C-" and save an empty district.
                sb.append(options1Items.get(options1).getPickerViewText() + "-");
                sb.append(options2Items.get(options1).get(options2) + "-");
                sb.append(options3Items.get(options1).get(options2).get(options3));
                mProvTv.setText(sb.toString());
                Share.saveString(SAVE_PROVICE, options1Items.get(options1).getPickerViewText(), YIApplication.getInstance());
                Share.saveString(SAVE_CITY, options2Items.get(options1).get(options2), YIApplication.getInstance());
                Share.saveString(SAVE_DISTRICT, options3Items.get(options1).get(options2).get(options3), YIApplication.getInstance());
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }
    //-----------------------------------------------------------------end
}
