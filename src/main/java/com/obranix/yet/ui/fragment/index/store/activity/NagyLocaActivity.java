/*
 * Shows nearby stations as markers on a Baidu map, centers it on the device's first location fix,
 * and lets the user filter the stations by name or tap one to see its details. onCreate must run
 * initMap first, because the map, icons, converter and geocoder it creates are used by every later
 * step. getLatlons posts the station list, and its callback hands the reply to handleUIMessage
 * through mHandler; handleRes then redraws the markers. Typing in the search box sets mIslandFlag
 * and mDageBacketName and fetches the list again. A marker tap saves the marker in mMarker and
 * starts a reverse geocode, and onGetReverseGeoCodeResult fills the bubble view from that marker.
 */
package com.obranix.yet.ui.fragment.index.store.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.obranix.yet.R;
import com.obranix.yet.api.index.map.RMapResultBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.AppUtil;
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

public class NagyLocaActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.mMap)
    MapView mapView;
    @BindView(R.id.location_tv)
    TextView mLocationTv;
    @BindView(R.id.sear_et)
    EditText mSearAdsEt;
    @BindView(R.id.location_rl)
    RelativeLayout mLocationRl;

    private BaiduMap baiduMap = null;
    /**
     * Only the first location fix moves the camera; later fixes, about one every 1000 ms, just
     * move the location dot.
     */
    private boolean isFirst = true;
    private boolean isFirstLocaAll =true;
    private boolean isHasKey = false;
    private LocationClient locationClient;
    private MapStatus.Builder builder = new MapStatus.Builder();
    private MapStatus mapStatus;
    private MarkerOptions markerOptions = null;
    private GeoCoder geoCoder;
    private InfoWindow infoWindow;
    private GeoCoder mSearch;
    private CoordinateConverter mConverter;


    private TextView tv_BubbleAdd, tv_BubbleTitle, tv_BubWarn, tv_BubStatus;
    private View bubbleView;
    private LatLng myLatLng;
    /**
     * Vertical offset of -25 dp, turned into pixels once when the class loads, and passed to every
     * InfoWindow built from bubbleView.
     */
    private static final int bubbleYOffset = AppUtil.dp2px(-25);


    private static final int INTERVAL = 600;
    private static final int MSG_SEND_REQUEST = 4370;
    /**
     * what codes the request callback posts to mHandler; the SUCESS message carries the parsed
     * RMapResultBean in obj.
     */
    private static final int GarbageBacketMap_SUCESS = 1545;
    private static final int GarbageBacketMap_FAIL = 1552;
    /**
     * Written by handleRes for each added overlay and by the marker click listener.
     * onGetReverseGeoCodeResult reads it, so the bubble goes to whichever marker was stored last.
     */
    private Marker mMarker;
    private BitmapDescriptor icoBiged;
    private BitmapDescriptor icoUnBiged;
    private BitmapDescriptor icoSmalled;
    private BitmapDescriptor icoUnSmalled;
    private LatLng latLng;
    private String mDageBacketName;
    /**
     * Marker mode: 3 means a search keyword is active, 5 means the search box was emptied.
     * handleRes rewrites it to 1 or 2 from each item's type whenever it is not 3.
     */
    private int mIslandFlag;
    private List<String> mAdsLists = new ArrayList<>();


    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            // A non-1 status removes all overlays, including markers from an earlier load, before
            // the hint is shown.
            case GarbageBacketMap_FAIL:
                Logger.i("handleUIMessage=", "bitMap=执行失败");
                if (baiduMap != null) {
                    baiduMap.clear();
                }
                ToastUtil.showHint(this, "没有搜到绿源站信息/执行失败");
                break;
            case GarbageBacketMap_SUCESS:
                // A reply that comes after onDestroy finds no map and is dropped.
                if (baiduMap != null) {
                    handleRes((RMapResultBean) msg.obj);
                }
                break;
            case MSG_SEND_REQUEST:
                Logger.i("handleUIMessage=", "BaseActivity=500ms更新一次");
                break;
            default:
                break;
        }
    }

    private void handleRes(RMapResultBean RMapResBean) {
        Logger.i("getLatlons=", "bitMap=更新地图:" + RMapResBean.toString() + ",mIslandFlag:" + mIslandFlag);
        // An empty data list leaves the existing markers on the map; clear runs only when there is
        // something to redraw.
        if (RMapResBean.getData().size() > 0) {
            baiduMap.clear();
            for (RMapResultBean.MapResultData mLocaBean : RMapResBean.getData()) {
                //先获取类型
                int mType = mLocaBean.getGarbageBacketType();
                // Outside search mode, each item's type overwrites mIslandFlag. For example, with
                // flag 5, a type 0 item sets it to 1 and a following type 1 item sets it to 2, so
                // each marker's icon tracks its own type.
                if (mType == 0 && mIslandFlag != 3) {
                    mIslandFlag = 1;
                    latLng = new LatLng(mLocaBean.getDimensionality(), mLocaBean.getLongitude());
                } else if (mType == 1 && mIslandFlag != 3) {
                    mIslandFlag = 2;
                    latLng = new LatLng(mLocaBean.getDimensionality(), mLocaBean.getLongitude());
                } else if (mIslandFlag == 3) {
                    latLng = new LatLng(mLocaBean.getDimensionality(), mLocaBean.getLongitude());
                }
                // Server coordinates are converted from GPS, the source set in initMap, to map
                // coordinates before the marker is placed.
                mConverter.coord(latLng);
                latLng = mConverter.convert();
                markerOptions = new MarkerOptions().position(latLng);
                // The whole item is attached under "TaxiLoc" so onGetReverseGeoCodeResult can read
                // its type and name back from the tapped marker.
                Bundle b = new Bundle();
                b.putSerializable("TaxiLoc", mLocaBean);
                markerOptions.extraInfo(b);
                Logger.i("handleUIMessage=", "hand=进入前:" + mIslandFlag + ",类型:" + mType);
                // Unselected icons are used for the normal listing. In search mode (3) the
                // selected icons are used, chosen by type: type 0 gets icoBiged and type 1 gets
                // icoSmalled.
                if (mIslandFlag == 1) {
                    markerOptions.icon(icoUnBiged);
                } else if (mIslandFlag == 2) {
                    markerOptions.icon(icoUnSmalled);
                } else if (mIslandFlag == 3) {
                    Logger.i("handleUIMessage=", "hand==搜索关键字:" + mIslandFlag + ",类型:" + mType);
                    if (mType == 0) {
                        markerOptions.icon(icoBiged);
                    } else if (mType == 1) {
                        markerOptions.icon(icoSmalled);
                    }
                }
                mMarker = (Marker) baiduMap.addOverlay(markerOptions);
            }
        }
        Logger.i("handleUIMessage=", "handle==定时消息已经发送=");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nagy_loca);
        StatusBarUtils.setWindowStatusBarColor(this,R.color.status_color);
        // Order matters here: initEvent and the reply handling use the map, icons and converter
        // that initMap creates, and the geocode callback fills the views that initInfoWindowView
        // inflates.
        initMap();
        initInfoWindowView();
        initEvent();
        getCurrentYouLocation();
        getnjAdsListener();
    }

    private void getnjAdsListener() {
        mSearAdsEt.addTextChangedListener(new EditChangedListener(20) {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit fetches again. Trimmed "ab" sets mode 3 and sends
                // {"garbageBacketName":"ab"}; blank text sets mode 5 and an empty name, so the
                // request has no filter.
                String mKeyName = mSearAdsEt.getText().toString().trim();
                int mLength = mKeyName.length();
                if (mLength == 0) {
                    mIslandFlag = 5;
                    mDageBacketName = "";
                } else if (mLength > 0) {
                    mIslandFlag = 3;
                    mDageBacketName = mKeyName;
                }
                getLatlons();
            }
        });
    }

    private void getCurrentYouLocation() {
        // The address saved under MyLocationService.LOCATION_DETAIL is shown if present; otherwise
        // its row is hidden. The first unfiltered fetch follows either way.
        String mDetailsStr = Share.getString(MyLocationService.LOCATION_DETAIL, YIApplication.getInstance());
        if (!TextUtils.isEmpty(mDetailsStr)) {
            mLocationRl.setVisibility(View.VISIBLE);
            mLocationTv.setText(mDetailsStr);
        }else {
            mLocationRl.setVisibility(View.GONE);
        }
        getLatlons();
    }

    private void getLatlons() {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        JSONObject outObject = new JSONObject();
        try {
            // With an empty or null name the condition object stays {}, which asks for the list
            // without a name filter.
            if (!TextUtils.isEmpty(mDageBacketName)) {
                outObject.put("garbageBacketName", mDageBacketName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server gets the condition nested under the key "garbageBacketMapCondition".
        paramsMaps.put("garbageBacketMapCondition", outObject);
        Logger.i("msw=", "paramsMaps=" + paramsMaps.toString());
        HttpUtil.getInstance(this).doPost("https://www.recycle-shop.example/shop/getGarbageBacketMap", new HttpResponse<RMapResultBean>(RMapResultBean.class) {

            @Override
            public void onSuccess(RMapResultBean result) {
                // Only status 1 counts as success; every other status goes to the failure branch,
                // which clears the map.
                if (result.getStatus() == 1) {
                    mHandler.obtainMessage(GarbageBacketMap_SUCESS, result).sendToTarget();
                } else {
                    mHandler.obtainMessage(GarbageBacketMap_FAIL, result).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Sets up the map view without zoom, scale or rotation controls, then starts repeated
        // location updates and builds the shared icons, converter and geocoder.
        this.baiduMap = this.mapView.getMap();
        this.baiduMap.setMyLocationEnabled(true);
        this.mapView.showZoomControls(false);
        this.mapView.showScaleControl(false);
        //关闭地图的旋转手势
        UiSettings settings = baiduMap.getUiSettings();
        settings.setRotateGesturesEnabled(false);

        //定位相关
        this.locationClient = new LocationClient(this);
        this.locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {

                // A fix that arrives after onDestroy has cleared mapView is ignored.
                if (location == null || mapView == null) {
                    return;
                }
                // The location dot uses the fix's radius as accuracy and a fixed direction of 100.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
                myLatLng = new LatLng(location.getLatitude(), location.getLongitude());

                // myLatLng is updated on every fix, but only the first one centers the map, at
                // zoom 9.5.
                if (isFirst) {
                    isFirst = false;
                    locationToPosition(myLatLng, 9.5f);//第一次加载地图设置你当前的位置为屏幕的中心位置
                }

            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {

            }
        });
        //定位模式配置
        this.baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        //添加定位配置LocationClientOption
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式
        option.setOpenGps(true); //打开gps
        option.setCoorType("bd09ll"); //设置坐标类型，百度地图默认的是百度加密算法的坐标
        // A 1000 ms scan span makes the client report fixes over and over until stop() in
        // onDestroy.
        option.setScanSpan(1000); //设置间隔（毫秒）
        this.locationClient.setLocOption(option);
        this.locationClient.start();


        // Built once here and recycled in onDestroy. handleRes shares them across every marker it
        // adds.
        icoUnSmalled = BitmapDescriptorFactory.fromResource(R.mipmap.icon_small_unselected);
        icoUnBiged = BitmapDescriptorFactory.fromResource(R.mipmap.icon_big_unselected);
        icoSmalled = BitmapDescriptorFactory.fromResource(R.mipmap.icon_small_selected);
        icoBiged = BitmapDescriptorFactory.fromResource(R.mipmap.icon_big_selected);
        mConverter = new CoordinateConverter();
        mConverter.from(CoordinateConverter.CoordType.GPS);
        // Reverse geocode replies arrive in this activity's onGetReverseGeoCodeResult.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

    }

    private void initInfoWindowView() {
        // Inflated once and reused for every InfoWindow; each reverse geocode reply only rewrites
        // its text views.
        bubbleView = LayoutInflater.from(this).inflate(R.layout.location_textview, null);
        tv_BubbleTitle = (TextView) bubbleView.findViewById(R.id.tv_title);
        tv_BubbleAdd = (TextView) bubbleView.findViewById(R.id.tv_add);
        tv_BubWarn = (TextView) bubbleView.findViewById(R.id.tv_Warn);
        tv_BubStatus = (TextView) bubbleView.findViewById(R.id.tv_Status);
    }

    private void initEvent() {
        this.baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Stores the tapped marker for the geocode callback. Returning false leaves the
                // map's default marker click handling in place.
                mMarker = marker;
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(marker.getPosition()));
                return false;
            }
        });
        this.baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map closes the bubble, but only once one has been shown.
                if (infoWindow != null) {
                    baiduMap.hideInfoWindow();
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }


    private void locationToPosition(LatLng latLng, float zoomF) {
        // Reuses the shared builder, so the zoom and target set here stay in it. The camera
        // animates over 1000 ms.
        this.mapStatus = builder.target(latLng).zoom(zoomF).build();
        this.baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus), 1000);
    }




    @OnClick(R.id.back_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A failed lookup or an empty address shows the fallback hint string instead of an
        // address.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址获取失败
            tv_BubbleAdd.setText(R.string.monitor_taxi_manager_hint);
        } else {
            if (result.getAddress().isEmpty()) {
                tv_BubbleAdd.setText(R.string.monitor_taxi_manager_hint);
            } else {
                tv_BubbleAdd.setText(result.getAddress());
            }
        }
        // Reads back the item that handleRes stored under "TaxiLoc". Type 0 and type 1 pick
        // different titles, and the item's name fills the warning line.
        Bundle b = mMarker.getExtraInfo();
        Logger.i("mMarker=", "mark=" + b.toString());
        if (b == null) {
            tv_BubWarn.setVisibility(View.GONE);
        } else {
            tv_BubWarn.setVisibility(View.VISIBLE);
            RMapResultBean.MapResultData storeLoc = (RMapResultBean.MapResultData) b.getSerializable("TaxiLoc");
            if (storeLoc != null) {
                int mType = storeLoc.getGarbageBacketType();
                if (mType == 0){
                    tv_BubbleTitle.setText("大绿源站");
                }else if (mType == 1){
                    tv_BubbleTitle.setText("小绿源站");
                }

                tv_BubWarn.setText("地址:" + storeLoc.getGarbageBacketName());
            }
        }
        // A new InfoWindow is built on each reply from the shared bubbleView and placed above the
        // stored marker's position.
        infoWindow = new InfoWindow(bubbleView, mMarker.getPosition(), bubbleYOffset);
        baiduMap.showInfoWindow(infoWindow);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates before the map is released, so no new fixes reach the map.
        this.locationClient.stop();
        this.baiduMap.setMyLocationEnabled(false);
        this.baiduMap.clear();
        // Nulling baiduMap makes late request replies drop in handleUIMessage.
        this.baiduMap = null;
        this.mapView.onDestroy();
        this.mapView = null;
        // Frees the four marker bitmaps built in initMap; handleRes must not run after this.
        this.icoBiged.recycle();
        this.icoUnBiged.recycle();
        this.icoSmalled.recycle();
        this.icoUnSmalled.recycle();
        this.icoBiged = null;
        this.icoUnBiged = null;
        this.icoSmalled = null;
        this.icoUnSmalled = null;
        this.geoCoder.destroy();
        // Drops any pending MSG_SEND_REQUEST so none is handled after the activity is gone.
        mHandler.removeMessages(MSG_SEND_REQUEST);
    }

}
