/*
 * Lets the user create or edit one receiving address and posts it to the shop server. onCreate
 * reads the token, starts parsing the bundled province.json on a worker thread through
 * mParseHandler, and fills the form from intent extras. The region row opens a three-level picker
 * only after isLoaded is set. Picker choices go to Share storage and set the isResEditAds flag,
 * which the save handler reads back before it validates the form and calls saveNewAds. Network
 * callbacks post result codes through mHandler, and handleUIMessage turns a successful save into a
 * delete request for the old id, followed by finish().
 */
package com.obranix.yet.ui.activity.shop.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.obranix.yet.api.regist.JsonBean;
import com.obranix.yet.api.regist.RDetailsAreaBean;
import com.obranix.yet.api.shop.adress.RDelAdsBean;
import com.obranix.yet.api.shop.adress.RNewAdsBean;
import com.obranix.yet.api.shop.adress.RUpdateAdBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.ui.activity.regist.adapter.AreaNewAdapter;
import com.obranix.yet.ui.activity.shop.adapter.AddAdsAdapter;
import com.obranix.yet.utils.GetJsonDataUtil;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewAdasActivity extends BaseActivity {

    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.use_et)
    EditText mUseEt;
    @BindView(R.id.prov_rl)
    RelativeLayout mProvRl;
    @BindView(R.id.plot_des)
    TextView mPlotDes;
    @BindView(R.id.plot_et)
    TextView mPlotEt;
    @BindView(R.id.plot_rl)
    RelativeLayout mPlotRl;
    @BindView(R.id.tel_des)
    TextView mTelDes;
    @BindView(R.id.tel_et)
    EditText mTelEt;
    @BindView(R.id.detailEt)
    TextView mDetailEt;
    @BindView(R.id.nor_iv)
    ImageView mNorIv;
    @BindView(R.id.name_des)
    TextView mNameDes;
    @BindView(R.id.provTv)
    TextView mProvTv;
    @BindView(R.id.nor_des)
    TextView mNorDes;
    private PopupWindow mPopuWindow;
    private PopupWindow mAreaPopuWindow;
    private AreaNewAdapter mAreadapter;
    /**
     * Codes for mParseHandler: MSG_LOAD_DATA starts the parse thread and MSG_LOAD_SUCCESS marks
     * the picker data ready. The network error callbacks also post MSG_LOAD_FAILED, but to
     * mHandler.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Set on the main thread once initJsonData finishes; until then the region row refuses to open
     * the picker.
     */
    private boolean isLoaded = false;
    /**
     * Status value sent with the save: 0 marks the address as default and 1 as ordinary. It is
     * recomputed from isSetNorAds on each save click.
     */
    private int mIsNorValue = 1;


    private String mToken;
    /**
     * Province, city and area from the intent extras; the save uses them unless the picker has
     * been used (isResEditAds == 1).
     */
    private String mProStr;
    private String mCityStr;
    private String mAreaStr;
    /**
     * Values the save actually sends: copied either from the m* extras or from Share storage.
     * toGetAddrDetails also reads them.
     */
    private String areaStr;
    private String cityStr;
    private String proStr;
    /**
     * Static, so the last clicked row index in the area popup survives across instances; -1 means
     * nothing has been chosen yet.
     */
    public static int mPosistion = -1;
    private List<String> areas;
    /**
     * True when the address should be the default. It starts from the isnor extra (0 means
     * default) and flips on each tap of nor_iv.
     */
    private boolean isSetNorAds;
    /**
     * Server id of the address being edited. It is 0 when the extra is absent, which also blocks
     * the immediate default-status request.
     */
    private int mId;
    /**
     * Becomes 1 after any picker selection, which switches the save path to the region values
     * stored in Share.
     */
    private int isResEditAds;

    /**
     * Result codes the HTTP callbacks post to mHandler and that handleUIMessage switches on.
     */
    private static final int GET_NEWADS_SUCESS = 0x1011;
    private static final int GET_NEWADS_FAIL = 0x1012;
    private static final int GET_UPDATE_ADS_SUCESS = 0X1013;  //修改默认地址成功
    private static final int GET_UPDATE_ADS_FAIL = 0x1014;  //失败
    private static final int CHANGE_DEL_ADS_SUCESS = 0X1015; //删除收货地址成功
    private static final int CHANGE_DEL_ADS_FAIL = 0x1016;  //失败
    /**
     * Share keys under which showPickerView stores the chosen province, city and district for the
     * save handler.
     */
    private static final String SAVE_PROVICE1 = "save_provice";
    private static final String SAVE_CITY1 = "save_city";
    private static final String SAVE_DISTRICT1 = "save_district";
    private static final String SAVE_ADDRESSDETAIL = "save_addressDetail";


    //Json数据
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Second and third picker levels, indexed in parallel with options1Items: options2Items[p][c]
     * is a city name and options3Items[p][c][a] is an area name.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Parse thread; kept so that a repeated MSG_LOAD_DATA does not start a second parse.
     */
    private Thread thread;
    /**
     * 解析省市区数据
     */
    @SuppressLint("HandlerLeak")
    private Handler mParseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        // The handler was created on the main thread, so both cases run there
                        // while the parsing itself runs off it. initJsonData reports back with
                        // MSG_LOAD_SUCCESS.
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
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
     * 监控UI
     *
     * @param msg
     */
    @Override
    protected void handleUIMessage(Message msg) {

        switch (msg.what) {

            case GET_NEWADS_SUCESS:

                // A save with server status 1 arrives here. On failure the bean is used only to
                // show the server's message in a toast.
                handleResult((RNewAdsBean) msg.obj);
                break;

            case GET_NEWADS_FAIL:

                ToastUtil.showHint(this, ((RNewAdsBean) msg.obj).getMessage());
                break;

            case GET_UPDATE_ADS_FAIL:
                ToastUtil.showHint(this, "更新默认地址失败");
                break;
        }
    }


    /**
     * Shows success, requests deletion of the address with id mId, and closes the screen without
     * waiting for the delete result. An edit is therefore sent as a new save followed by removal
     * of the old id.
     */
    private void handleResult(RNewAdsBean newAdsBean) {
        ToastUtil.showHint(this, "新增/编辑地址成功");
        delReceAds();
        finish();
    }


    private void delReceAds() {

        // Sends the token and the id from the extras; when no id was passed, mId is 0 and that
        // value is sent.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        paramsMaps.put("id", mId);

        Logger.i("paramsMapsdel=", "paramsMaps" + "{id=" + mId + "}");
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/deleteReceiverAddressById", new HttpResponse<RDelAdsBean>(RDelAdsBean.class) {
            @Override
            public void onSuccess(RDelAdsBean delBean) {
                // Status 1 means the server accepted the delete; both outcomes are posted as
                // message codes with the bean attached.
                if (delBean.getStatus() == 1) {

                    mHandler.obtainMessage(CHANGE_DEL_ADS_SUCESS, delBean).sendToTarget();

                } else {
                    mHandler.obtainMessage(CHANGE_DEL_ADS_FAIL, delBean).sendToTarget();


                }

            }

            @Override
            public void onError() {

                mHandler.obtainMessage(MSG_LOAD_FAILED).sendToTarget();

            }
        }, paramsMaps);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_adas);

        //设置状态栏的颜色
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        // An empty or null token is checked only at save time, where it blocks the request with a
        // not-logged-in hint.
        mToken = Share.getString("token_cache", YIApplication.getInstance());

        // Starts the background parse early, so the picker data is usually ready by the time the
        // region row is tapped.
        mParseHandler.sendEmptyMessage(MSG_LOAD_DATA);

        // 获取传入的地址信息
        getDatas();
    }


    private void getDatas() {

        // The title comes from a static flag on AddAdsAdapter: 0 shows the add title and any other
        // value the edit title.
        mTitleTv.setText(AddAdsAdapter.isEditAds == 0 ? "新增收货信息" : "编辑收货信息");
        Bundle bundle = getIntent().getExtras();
        // Without extras the form stays empty, and mId, isSetNorAds and the m* region strings keep
        // their defaults (0, false, null).
        if (bundle != null) {

            String name = bundle.getString("name");
            // Bundle.getInt returns 0 for a missing key, so an absent isnor extra shows the
            // address as default.
            Integer isNor = bundle.getInt("isnor");
            isSetNorAds = isNor == 0;
            mId = bundle.getInt("id");
            String address = bundle.getString("address");
            String phone = bundle.getString("phone");
            mProStr = bundle.getString("pro");
            mCityStr = bundle.getString("city");
            mAreaStr = bundle.getString("area");

            mUseEt.setText(name);
            mTelEt.setText(phone);
            // Shown as province-city-area, the same dash-joined form the picker writes.
            mProvTv.setText(mProStr + "-" + mCityStr + "-" + mAreaStr);
            mDetailEt.setText(address);
            mNorIv.setBackground(isNor == 0 ? getResources().getDrawable(R.mipmap.icon_selected) :
                    getResources().getDrawable(R.mipmap.icon_unselected));
        }
    }


    @OnClick({R.id.back_Ll, R.id.plot_rl, R.id.prov_rl, R.id.nor_iv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.nor_iv:
                //设置默认地址
                isSetNorAds = isSetNorAds ? false : true;
                // Toggling off only changes the icon and the status sent on save. Toggling on for
                // a stored address (mId != 0) also updates the server at once.
                mNorIv.setBackground(isSetNorAds ? getResources().getDrawable(R.mipmap.icon_selected) :
                        getResources().getDrawable(R.mipmap.icon_unselected));
                //发送网络请求,修改默认地址(只在设为默认且地址已保存时)
                if (isSetNorAds && mId != 0) {
                    changNorAds();
                }
                break;

            case R.id.save_tv:
                String mNameStr = mUseEt.getText().toString().trim();
                String mPhoneStr = mTelEt.getText().toString();
                String mDetailsStr = mDetailEt.getText().toString();
                // The phone length counts untrimmed text, unlike the name, so spaces add to it.
                int mLenth = mPhoneStr.length();
                // Picker values win once chosen; otherwise the extras are reused. A new address
                // with no picker choice therefore has null region strings and fails the check
                // below.
                if (isResEditAds == 1) {
                    proStr = Share.getString(SAVE_PROVICE1, YIApplication.getInstance());
                    cityStr = Share.getString(SAVE_CITY1, YIApplication.getInstance());
                    areaStr = Share.getString(SAVE_DISTRICT1, YIApplication.getInstance());
                    Logger.i("ads=", "编辑地址/新增地址=" + proStr + "," + cityStr + "," + areaStr);
                } else {
                    proStr = mProStr;
                    cityStr = mCityStr;
                    areaStr = mAreaStr;
                    Logger.i("ads=", proStr + "," + cityStr + "," + areaStr);
                }

                Logger.i("paramsMaps=", "=paramsMaps=" + mNameStr + "," + "电话号码=" + mPhoneStr + "," + "详细地址:" + mDetailsStr + "," + "省份," +
                        proStr + "," + "市," + cityStr + "," + "区," + areaStr);
                // Checks run in order: all six fields non-empty, then a token, then the phone
                // length. Each failure shows its own hint and sends nothing.
                if (!TextUtils.isEmpty(mNameStr) && !TextUtils.isEmpty(mPhoneStr) && !TextUtils.isEmpty(proStr)

                        && !TextUtils.isEmpty(cityStr) && !TextUtils.isEmpty(areaStr) && !TextUtils.isEmpty(mDetailsStr)) {
                    if (!"".equals(mToken) && mToken != null) {
                        if (isSetNorAds) {
                            mIsNorValue = 0;//设置默认地址
                        } else {
                            mIsNorValue = 1;//不设置默认地址,默认为1
                        }
                        // Any entry shorter than 11 characters is rejected, for example 10 digits;
                        // 11 or more passes, with no upper limit.
                        if (mLenth < 11) {
                            ToastUtil.showHint(this, "输入的手机号码有误");
                        } else {
                            saveNewAds(mNameStr, mPhoneStr, proStr, cityStr, areaStr, mDetailsStr, mToken);
                        }

                    } else {
                        ToastUtil.showHint(this, "未登录,不能新增地址");
                    }
                } else {
                    ToastUtil.showHint(this, "收货信息填写不全");
                }

                break;
            case R.id.back_Ll:
                finish();
                break;
            case R.id.prov_rl:

                // Keeps the picker closed until the parse thread has filled options1Items and its
                // companion lists.
                if (isLoaded) {
                    hideSoftInput(view);
                    showPickerView();
                } else {
                    Toast.makeText(this, "Please waiting until the data is parsed", Toast
                            .LENGTH_SHORT).show();
                }
                break;
            case R.id.plot_rl:
                // This row only hides the keyboard here; mPlotEt is filled by the area popup.
                hideSoftInput(view);
                break;
            default:
                break;
        }
    }

    /**
     * 改变默认地址
     */
    private void changNorAds() {
        // Sends only the token and the id. handleUIMessage has a case for the failure code only,
        // so a success shows nothing.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", mToken);
        paramsMaps.put("id", mId);
        Logger.i("paramsMaps4=", "paramsMaps" + "{id=" + mId + "}");
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/updateReceiverAddressStatus", new HttpResponse<RUpdateAdBean>(RUpdateAdBean.class) {
            @Override
            public void onSuccess(RUpdateAdBean updateBean) {
                if (updateBean.getStatus() == 1) {

                    mHandler.obtainMessage(GET_UPDATE_ADS_SUCESS, updateBean).sendToTarget();

                } else {

                    mHandler.obtainMessage(GET_UPDATE_ADS_FAIL, updateBean).sendToTarget();

                }
            }

            @Override
            public void onError() {

                mHandler.obtainMessage(MSG_LOAD_FAILED).sendToTarget();


            }
        }, paramsMaps);

    }

    private void saveNewAds(String mNameStr, String mPhoneStr, String proStr, String cityStr, String areaStr, String mDetailsStr, String mToken) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        // The token travels at the top level, and the address fields travel as one nested JSON
        // object under receiverAddress.
        paramsMaps.put("token", mToken);

        JSONObject outObject = new JSONObject();
        try {
            outObject.put("receiver", mNameStr);
            outObject.put("phone", mPhoneStr);
            outObject.put("pro", proStr);
            outObject.put("city", cityStr);
            outObject.put("area", areaStr);
            outObject.put("detailAddress", mDetailsStr);
            // The save click sets mIsNorValue just before this call.
            outObject.put("status", mIsNorValue);

        } catch (JSONException e) {
            // If a put fails, the object is sent with only the fields added so far.
            e.printStackTrace();
        }

        paramsMaps.put("receiverAddress", outObject);

        Logger.i("paramsAds=", "paramsAds=" + outObject.toString());
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/saveReceiverAddress", new HttpResponse<RNewAdsBean>(RNewAdsBean.class) {
            @Override
            public void onSuccess(RNewAdsBean newAdsBean) {
                if (newAdsBean.getStatus() == 1) {

                    mHandler.obtainMessage(GET_NEWADS_SUCESS, newAdsBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_NEWADS_FAIL, newAdsBean).sendToTarget();
                }

            }

            @Override
            public void onError() {

                mHandler.obtainMessage(MSG_LOAD_FAILED).sendToTarget();

            }
        }, paramsMaps);
    }

    //获取地址详情
    private void toGetAddrDetails() {
        // Posts the resolved province, city and district values as plain form parameters.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("province", proStr);
        paramsMaps.put("city", cityStr);
        paramsMaps.put("district", areaStr);

        Logger.i("paramsMaps=", "paramsMaps" + paramsMaps.toString());
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/getPolt", new HttpResponse<RDetailsAreaBean>(RDetailsAreaBean.class) {
            @Override
            public void onSuccess(RDetailsAreaBean detailsBean) {
                if (detailsBean.getStatus() == 1) {

                    mHandler.obtainMessage(GET_NEWADS_SUCESS, detailsBean).sendToTarget();

                } else {
                    mHandler.obtainMessage(GET_NEWADS_FAIL, detailsBean).sendToTarget();
                }

            }

            @Override
            public void onError() {
                Log.i("RLoginBean=", "=链接异常=");
                mHandler.obtainMessage(MSG_LOAD_FAILED).sendToTarget();

            }
        }, paramsMaps);
    }


    /**
     * 隐藏键盘
     *
     * @param view
     */
    private void hideSoftInput(View view) {
        // Uses the clicked view's window token; passing 0 as flags hides the keyboard without
        // conditions.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows a full-screen popup listing areas at the bottom of the anchor's window. Tapping a row
     * records its index in mPosistion, writes the name to mPlotEt and dismisses the popup; the
     * delRl row dismisses it without a choice.
     */
    private void showPopSelAera(View anchorView) {

        View view = LayoutInflater.from(this).inflate(R.layout.popu_area, null, false);

        mAreaPopuWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        RecyclerView mAreaRvy = view.findViewById(R.id.area_revy);
        RelativeLayout mdelRl = view.findViewById(R.id.delRl);


        mAreaRvy.setLayoutManager(new LinearLayoutManager(this));
        mAreadapter = new AreaNewAdapter(R.layout.item_area, this);
        // areas backs the rows, and the click handler reads it by the same position.
        mAreadapter.setNewData(areas);

        mAreadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosistion = position;
                String mArea = areas.get(position);
                mPlotEt.setText(mArea);
                if (mAreaPopuWindow != null && mAreaPopuWindow.isShowing()) {
                    mAreaPopuWindow.dismiss();
                }
                mAreadapter.notifyDataSetChanged();
            }
        });
        mAreaRvy.setAdapter(mAreadapter);

        mAreaPopuWindow.setFocusable(true);
        mAreaPopuWindow.setTouchable(true);
        // Returning false passes every touch on to the popup's normal handling.
        mAreaPopuWindow.setTouchInterceptor((v, event) -> {
            return false;
        });
        mdelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAreaPopuWindow != null) {
                    mAreaPopuWindow.dismiss();
                }
            }
        });

        // 设置PopupWindow背景
        mAreaPopuWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow出入动画
        mAreaPopuWindow.setAnimationStyle(R.style.popWindow_animation);
        Log.i("mAreaPopuWindow=", "mAreaPopuWindow.isShow()=" + mAreaPopuWindow.isShowing());

        // 在底部显示
        mAreaPopuWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Runs on the parse thread: reads province.json from assets, converts it with parseData,
     * builds the two nested option lists level by level, then posts MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Each province adds one city list and one list of area lists, so all three levels stay
        // aligned by index.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // For example, a city whose area field is null or empty ends up with the list
                    // [""], which gives the third picker column one row.
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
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

        // Sent even when parseData hit an error, so isLoaded can become true with a partial or
        // empty province list.
        mParseHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each element of the top-level JSON array separately with Gson. On any exception it
     * returns the entities converted so far and posts MSG_LOAD_FAILED to mParseHandler.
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
            mParseHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Builds a three-column picker over the parsed lists; the listener receives one index per
     * column.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(NewAdasActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);


                // Joins the three names with dashes for display, the same format getDatas uses.
                StringBuffer sb = new StringBuffer();
                sb.append(options1Items.get(options1).getPickerViewText() + "-");
                sb.append(options2Items.get(options1).get(options2) + "-");
                sb.append(options3Items.get(options1).get(options2).get(options3));

                mProvTv.setText(sb.toString());
                // Switches the save handler over to the Share values written below.
                isResEditAds = 1;

                // A province name that contains 省 is stored without its last character, so a
                // three-character name becomes two; the displayed text keeps the full name.
                if (options1Items.get(options1).getPickerViewText().contains("省")) {
                    Share.saveString(SAVE_PROVICE1, options1Items.get(options1).getPickerViewText().substring(0,
                            options1Items.get(options1).getPickerViewText().length() - 1), YIApplication.getInstance());
                } else {
                    Share.saveString(SAVE_PROVICE1, options1Items.get(options1).getPickerViewText(), YIApplication.getInstance());
                }
                Share.saveString(SAVE_CITY1, options2Items.get(options1).get(options2), YIApplication.getInstance());
                Share.saveString(SAVE_DISTRICT1, options3Items.get(options1).get(options2).get(options3), YIApplication.getInstance());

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
}
