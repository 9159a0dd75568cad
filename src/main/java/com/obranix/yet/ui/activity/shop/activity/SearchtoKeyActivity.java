/*
 * Runs a product search screen that shows hot keywords fetched from the server, a history of typed
 * keys stored through LitePal as Singer rows, and a two-column result grid. Network callbacks post
 * messages to mHandler, and handleUIMessage routes them by msg.what: hot keys go to handleRes and
 * search results to handleResult. Typing text, or tapping a hot or history key, runs
 * getSearchProductByAntistop. Only typing sets isSavekey, so tapping a result after typing saves
 * the field's text through savehisKeys. caches and mMinId hold the history state shared by init,
 * savehisKeys and the delete button.
 */
package com.obranix.yet.ui.activity.shop.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.yet.R;
import com.obranix.yet.api.hitser.Singer;
import com.obranix.yet.api.shop.sear.AntistopBean;
import com.obranix.yet.api.shop.sear.HotSearchBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.ui.activity.shop.adapter.HistKeyAdapter;
import com.obranix.yet.ui.activity.shop.adapter.HotsKeyAdapter;
import com.obranix.yet.ui.activity.shop.adapter.ResultKeysAdapter;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.EditChangedListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SearchtoKeyActivity extends BaseActivity {

    @BindView(R.id.ser_iv)
    ImageView mSerIv;
    @BindView(R.id.sear_et)
    EditText mSearEt;
    @BindView(R.id.cancelTv)
    TextView mCancelTv;
    @BindView(R.id.hot_ry)
    RecyclerView mHotRy;
    @BindView(R.id.delIv)
    ImageView mDelIv;
    @BindView(R.id.hist_ry)
    RecyclerView mHistRy;
    @BindView(R.id.res_ry)
    RecyclerView mResultRy;
    @BindView(R.id.hotTv)
    TextView mHotTv;
    @BindView(R.id.hisTv)
    TextView mHisTv;
    @BindView(R.id.nodata_tv)
    TextView mNoDataTv;
    @BindView(R.id.nodata_iv)
    ImageView mNoDataIv;
    /**
     * Rebuilt by handleRes each time a hot-key response arrives.
     */
    private HotsKeyAdapter mHotAdapter;
    private HistKeyAdapter mHistKeyAdapter;
    /**
     * Replaced by a new adapter on every search result.
     */
    private ResultKeysAdapter mResKeyAdapter;
    /**
     * History keys read from the database in init() and again after each save, in findAll order.
     * This list also backs mHistKeyAdapter.
     */
    private List<String> caches;
    /**
     * Id of the first Singer returned by findAll at startup and after each save, or null when no
     * history exists. savehisKeys deletes this record once history is full.
     */
    private Long mMinId;
    /**
     * True after any text edit, false after tapping a hot or history key. It decides whether
     * tapping a result saves the typed text to history.
     */
    private boolean isSavekey;
    /**
     * Message codes posted with the response bean as msg.obj. The error callbacks post code 3
     * instead, which falls to the default case here and does nothing.
     */
    private static final int GET_HOTSEAR_KEY_SUCESS = 1020;

    private static final int GET_HOTSEAR_KEY_FAIL = 1021;

    private static final int GET_SearchProductByAntistop_SUCESS = 1022;

    private static final int GET_SearchProductByAntistop_FAIL = 1023;




    @Override
    protected void handleUIMessage(final Message msg) {
        switch (msg.what) {
            case GET_HOTSEAR_KEY_SUCESS:
                handleRes((HotSearchBean)msg.obj);
                break;
            case GET_HOTSEAR_KEY_FAIL:
                // Only the hot-key failure shows a toast. A failed product search leaves the
                // screen as it was.
                ToastUtil.showHint(this, "获取热门搜索关键字失败");
                break;
            case GET_SearchProductByAntistop_SUCESS:
                handleResult((AntistopBean)msg.obj);
                break;
            case GET_SearchProductByAntistop_FAIL:
                break;
            default:
                break;
        }
    }
    private void handleResult(AntistopBean obj) {
        // Switches the screen from hot and history sections to results. An empty data list also
        // shows the no-data text and image.
        mHotRy.setVisibility(View.GONE);
        mHistRy.setVisibility(View.GONE);
        mHotTv.setVisibility(View.GONE);
        mHisTv.setVisibility(View.GONE);
        mDelIv.setVisibility(View.GONE);
        mResultRy.setVisibility(View.VISIBLE);
        if (obj.getData().size()==0){
            mNoDataTv.setVisibility(View.VISIBLE);
            mNoDataIv.setVisibility(View.VISIBLE);
        }else {
            mNoDataTv.setVisibility(View.GONE);
            mNoDataIv.setVisibility(View.GONE);
        }

        // A new layout manager and adapter are built for each result, and the click listener
        // captures this obj, so position indexes into this response's data.
        mResultRy.setLayoutManager(new GridLayoutManager(this, 2));
        mResKeyAdapter = new ResultKeysAdapter(R.layout.item_home_content, this);
        mResKeyAdapter.setNewData(obj.getData());
        mResKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("columnList=", "-maxId=" + String.valueOf(mMinId));
                Log.i("isSavekey=", "-isSavekey=" + isSavekey);
                // The saved key comes from mSearEt, not from the tapped product, and it is saved
                // before the detail screen starts.
                if (isSavekey == true ) {
                    savehisKeys();
                }
                Intent intent =new Intent(SearchtoKeyActivity.this,ShopDetailsActivity.class);
                intent.putExtra("productId",obj.getData().get(position).getId());
                startActivity(intent);

            }
        });
        mResultRy.setAdapter(mResKeyAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchto_key);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.serbg);
        // caches must exist before init, which fills it from the database.
        caches = new ArrayList<>();
        init();
        registerExitReceiver();
        getHotSearchKey();
    }

    private void getHotSearchKey() {
       // The hot-key request sends no parameters.
       LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        HttpUtil.getInstance(this).doPost("https://shop-api.example/shop/getHotSearchAll", new HttpResponse<HotSearchBean>(HotSearchBean.class) {
            @Override
            public void onSuccess(HotSearchBean rHotSearchBean) {
                // Status 1 counts as success. Any other status posts the failure code and still
                // carries the bean.
                if (rHotSearchBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_HOTSEAR_KEY_SUCESS, rHotSearchBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_HOTSEAR_KEY_FAIL, rHotSearchBean).sendToTarget();
                }

            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);

    }

    private void handleRes(HotSearchBean bean) {
        // Hot keys are laid out in three columns, the same as history.
        mHotRy.setLayoutManager(new GridLayoutManager(this, 3));
        mHotAdapter = new HotsKeyAdapter(R.layout.item_shop_hots, this);
        mHotAdapter.setNewData(bean.getData());
        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A hot key tap searches without marking the results as savable.
                isSavekey = false;
                visResult(bean.getData().get(position));
            }
        });
        mHotRy.setAdapter(mHotAdapter);
    }

    private void init() {
        // Reads every Singer and collects its key in findAll order. Each pass sets mMinId to the
        // first row's id; for example, rows 7, 8, 9 give keys in that order and mMinId 7. With no
        // rows, mMinId stays null.
        List<Singer> allSingers = DataSupport.findAll(Singer.class);
        for (int i = 0; i < allSingers.size(); i++) {
            caches.add(allSingers.get(i).getKey());
            mMinId = allSingers.get(0).getId();
            Log.i("最小下标="+"","最小下标,"+mMinId+",="+caches.size());
            Log.i("mId=", "=mMinId23=" + mMinId);
        }
        Log.i("columnList=", "columnList=" + caches.toString() + "size=" + caches.size() + ",mMinId," + mMinId);

        mHistRy.setLayoutManager(new GridLayoutManager(this, 3));
        mHistKeyAdapter = new HistKeyAdapter(R.layout.item_shop_hots, this);
        mHistKeyAdapter.setNewData(caches);
        mHistKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Searches the stored key. isSavekey is set false, so tapping a result does not
                // save the key again.
                visResult(caches.get(position));
                isSavekey = false;
            }
        });
        mHistRy.setAdapter(mHistKeyAdapter);

        mSearEt.addTextChangedListener(new EditChangedListener(25) {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves text sends a search. Typed text marks the results as
                // savable.
                isSavekey = true;
                if (!TextUtils.isEmpty(mSearEt.getText().toString())) {
                    visResult(s.toString());
                } else {
                    // Clearing the field undoes handleResult: hot and history sections return, and
                    // results and no-data markers are hidden.
                    mHotRy.setVisibility(View.VISIBLE);
                    mHistRy.setVisibility(View.VISIBLE);
                    mHotTv.setVisibility(View.VISIBLE);
                    mHisTv.setVisibility(View.VISIBLE);
                    mDelIv.setVisibility(View.VISIBLE);
                    mResultRy.setVisibility(View.GONE);
                    mNoDataTv.setVisibility(View.GONE);
                    mNoDataIv.setVisibility(View.GONE);
                }
            }
        });

    }

    @OnClick({R.id.cancelTv, R.id.delIv, R.id.ser_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                // setText("") triggers afterTextChanged, which restores the hot and history
                // sections before finish.
                mSearEt.setText("");
                finish();
                break;
            case R.id.delIv:
                if (mHistKeyAdapter != null) {
                    // Removes every history row from the database and empties the history list on
                    // screen.
                    DataSupport.deleteAll(Singer.class);
                    mHistKeyAdapter.setNewData(null);
                    mHistKeyAdapter.notifyDataSetChanged();
                }
                break;
            // The search icon is wired to this handler but does nothing.
            case R.id.ser_iv:
                break;
            default:break;
        }
    }


    /**
     * Every search path goes through here: text edits, hot key taps and history taps.
     */
    private void visResult(String keys) {
        getSearchProductByAntistop(keys);

    }

    private void getSearchProductByAntistop(final  String keys) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        // Sends the key with the stored location city. If no city is stored, a fixed default city
        // is sent.
        paramsMaps.put("antistop", keys);
        if (!TextUtils.isEmpty(Share.getString(MyLocationService.LOCATION_CITY, YIApplication.getInstance()))) {
            String mCity = Share.getString(MyLocationService.LOCATION_CITY, YIApplication.getInstance());
            paramsMaps.put("city" ,mCity);

        }else {
            paramsMaps.put("city" , "广州市");
        }
        HttpUtil.getInstance(this).doPost("https://shop-api.example/shop/searchProductByAntistop", new HttpResponse<AntistopBean>(AntistopBean.class) {
            @Override
            public void onSuccess(AntistopBean rAntistopBean) {
                if (rAntistopBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_SearchProductByAntistop_SUCESS, rAntistopBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_SearchProductByAntistop_FAIL, rAntistopBean).sendToTarget();
                }
            }
            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);

    }
    private void savehisKeys() {
        // Trimmed text is saved. Empty or whitespace-only text shows a toast and saves nothing.
        String key = mSearEt.getText().toString().trim();
        Singer singer = new Singer();
        singer.setKey(key);
        if (!TextUtils.isEmpty(key)) {
            // With more than 4 keys in the history, the oldest record (id mMinId) is deleted before
            // the new key is saved. For example, 5 cached keys means one delete and one insert.
            if (caches.size() > 4) {
                Log.i("mcache=", "删除前,mMinId," + mMinId + ",caches=" + caches.size());
                DataSupport.delete(Singer.class, mMinId);
                Log.i("mcache=", "删除后,mMinId," + mMinId + ",caches=" + caches.size());
                singer.save();
            } else {
                Log.i("mSinger=", ",mMinId," + mMinId);
                singer.save();
            }
            // 重新读取历史, 下一次保存和历史列表都用最新的记录
            caches.clear();
            List<Singer> allSingers = DataSupport.findAll(Singer.class);
            for (Singer saved : allSingers) {
                caches.add(saved.getKey());
            }
            // The first record in findAll order becomes the next one deleted once history is full.
            // For example, if findAll returns ids 4, 5, 6, 7, 8, then mMinId becomes 4.
            mMinId = allSingers.get(0).getId();
            // The history list is refreshed from the re-read records.
            mHistKeyAdapter.setNewData(caches);
        }else {
            ToastUtil.showHint(this,"搜索的关键字不能为空!!");
        }
    }

    private void registerExitReceiver() {
        // Listens for the app's home-index action with exitReceiver; onDestroy unregisters it.
        IntentFilter exitFilter = new IntentFilter();
        exitFilter.addAction("com.obranix.apply_home_index_action");
        registerReceiver(exitReceiver, exitFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with registerExitReceiver in onCreate.
        if (exitReceiver != null) {
            unregisterReceiver(exitReceiver);
        }
        super.onDestroy();
    }
}
