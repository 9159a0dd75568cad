/*
 * Shows a category cover image above a paged two-column product grid for one category inside a
 * FitMentActivity. Becoming visible, swiping to refresh or scrolling to the end calls
 * getThridTitles with the current page. The network callback only posts messages to mHandler.
 * handleUIMessage passes a good page to handRes, which replaces or extends the list, records
 * product ids for item clicks and turns load-more on or off. Failures show a toast, stop the
 * spinners and rewind the page counter. newInstance must set the arguments, because onAttach reads
 * the bean from them and onCreateView uses it.
 */
package com.obranix.yet.ui.fragment.shop.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.index.RCateLifeBean;
import com.obranix.yet.api.shop.index.cate.RThirdProductBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.fragment.BaseSwipeFragment;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.ui.activity.shop.activity.ShopDetailsActivity;
import com.obranix.yet.ui.activity.shop.activity.furnit.activity.FitMentActivity;
import com.obranix.yet.ui.activity.shop.activity.furnit.adapter.FitmentAdapter;
import com.obranix.yet.utils.dialogUtil.ProgressDialogUtil;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.GlideUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"NewApi", "ValidFragment"})
public class HomeFragment extends BaseSwipeFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    // Argument key that holds the category id, despite its value.
    private static final String KEY = "title";
    private static final String BEAN = "bean";
    private SwipeRefreshLayout mHomeSwip;
    private TextView titleTv;
    private FitmentAdapter mConsAdapter;
    private FitMentActivity mAct;
    // Product ids in the same order as the adapter's data, so a clicked position indexes its id.
    // The list is cleared on page 1 and extended on later pages.
    private List<Integer> mCateIds;
    // Items per request. It is sent as pagesize and used to compute page totals.
    private int pageSize = 6;
    // One-based page to request. It is reset to 1 on visibility and refresh, raised on load-more,
    // and rewound on failure.
    private int pageStar = 1;
    // Message codes posted from the network callback and handled in handleUIMessage. MESSAGE_LOAED
    // finishes a load-more after a delay.
    private static final int GET_THRIDCATE_SUCESS = 518;
    private static final int GET_THRIDCATE_FAIL = 519;
    private static final int MESSAGE_LOAED = 1039;
    // -1 means the query uses the bean's category id instead of a single third category.
    private int thirdCategoryId;
    // Total number of pages from the server's count, rounded up.
    private int mPages;
    // The bean passed to newInstance, also kept in the arguments under BEAN for a recreated
    // fragment.
    private RCateLifeBean mBean;

    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case GET_THRIDCATE_SUCESS: {
                handRes((RThirdProductBean) msg.obj);
                break;
            }
            case GET_THRIDCATE_FAIL:
            case REQUEST_LOGIN_OVERTIME: {// onError of getThridTitles
                ToastUtil.showHint(mAct, "失败");
                // The refresh or load-more is over. The page counter goes back to the pages shown, so the
                // next load-more asks for the page after them again.
                ProgressDialogUtil.dismiss();
                stopRefresh();
                if (mConsAdapter.isLoading()) {
                    mConsAdapter.loadMoreFail();
                }
                // Example with pageSize 6: 18 items shown gives (18+5)/6 = 3. After a failed
                // request for page 4, pageStar becomes 3, so the next load-more asks for page 4
                // again.
                pageStar = Math.max(1, (mConsAdapter.getData().size() + pageSize - 1) / pageSize);
                break;
            }
            case MESSAGE_LOAED: {
                mConsAdapter.loadMoreComplete();
                break;
            }
            default:
                break;
        }
    }

    // Applies one page of results. It records the ids, computes the page total, then replaces the
    // list for page 1 or appends for later pages and either continues or ends load-more.
    private void handRes(RThirdProductBean entity) {
        // the first page replaces the list, so the ids kept for item clicks start over as well
        if (pageStar == 1) {
            mCateIds.clear();
        }
        if (entity.getData() != null) {
            for (RThirdProductBean.RThirdProductData product : entity.getData()) {
                mCateIds.add(product.getId());
            }
        }
        // Ceiling division: a count of 13 gives 13/6 + 1 = 3 pages, while a count of 12 gives
        // exactly 2.
        int count = entity.getCount();
        if (count % this.pageSize != 0) {
            mPages = (count / this.pageSize) + 1;
        } else {
            mPages = count / this.pageSize;
        }

        if (entity != null) {
            if (pageStar == 1) {
                ProgressDialogUtil.dismiss();
                stopRefresh();
                mConsAdapter.setNewData(entity.getData());
                // Load-more is offered only when pages remain; for example, page 1 of 3 turns it
                // on.
                if (pageStar < mPages) {
                    mConsAdapter.setEnableLoadMore(true);
                } else {
                    mConsAdapter.setEnableLoadMore(false);
                }

            } else {
                mConsAdapter.addData(entity.getData());
                if (pageStar < mPages) {
                    // The load-more completion is posted 800 ms later as MESSAGE_LOAED rather than
                    // applied at once.
                    mHandler.sendEmptyMessageDelayed(MESSAGE_LOAED, 800);
                } else {
                    // The last page has been reached, so the adapter stops asking for more.
                    mConsAdapter.loadMoreEnd();
                }
            }

        } else {
            ProgressDialogUtil.dismiss();
            if (mHomeSwip.isRefreshing()) {
                stopRefresh();
            }
            if (mConsAdapter.isLoading()) {
                mConsAdapter.loadMoreFail();
            }
            if (pageStar == 1) {
                mConsAdapter.setNewData(null);
            }
        }
    }


    // Used by newInstance. onAttach reassigns mAct from the context in any case.
    public HomeFragment(FitMentActivity act) {
        mAct = act;
    }

    // No-argument constructor that the framework can use to recreate the fragment. State then
    // comes from the arguments in onAttach.
    public HomeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FitMentActivity, or this cast throws ClassCastException.
        mAct = (FitMentActivity) context;
        // Reading the bean from the arguments gives a recreated fragment mBean before setTopImg
        // uses it in onCreateView.
        mBean = (RCateLifeBean) getArguments().getSerializable(BEAN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_cate;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // handRes and the item click listener read this list after it is created here.
        mCateIds = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_cate, container, false);
        ImageView cvIv = (ImageView) view.findViewById(R.id.cv_iv);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        mHomeSwip = (SwipeRefreshLayout) view.findViewById(R.id.home_swip);
        RecyclerView mContentRy = (RecyclerView) view.findViewById(R.id.home_ry);
        // The cover image comes from the bean's category URL, so mBean must already be set.
        setTopImg(cvIv);
        init(mHomeSwip, mContentRy);
        return view;
    }

    private void setTopImg(ImageView cvIv) {
        GlideUtils.setGlideLoadCategoryImage(YIApplication.getInstance(), mBean.getCategoryUrl(), cvIv);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The category id is read again each time the page becomes visible, and the list
            // restarts at page 1.
            thirdCategoryId = getArguments().getInt(KEY);
            pageStar = 1;
            getThridTitles();
        }
    }

    private void getThridTitles() {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<String, Object>();
        JSONObject outObject = new JSONObject();
        try {
            outObject.put("pagesize", pageSize);
            outObject.put("pageStar", pageStar);
            // Uses the city saved under MyLocationService's key, or a fixed default city when none
            // is stored.
            if (!TextUtils.isEmpty(Share.getString(MyLocationService.LOCATION_CITY, YIApplication.getInstance()))) {
                String mCity = Share.getString(MyLocationService.LOCATION_CITY, YIApplication.getInstance());
                outObject.put("city", mCity);
            } else {
                outObject.put("city", "广州市");
            }
            // With -1, the query goes by the bean's category id and still sends -1 as
            // thirdCategoryId. Any other value queries that third category alone.
            if (thirdCategoryId != -1) {
                outObject.put("thirdCategoryId", thirdCategoryId);
            } else if (thirdCategoryId == -1) {

                outObject.put("categoryId", mBean.getCategrorId());
                outObject.put("thirdCategoryId", -1);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is a single entry that wraps the JSON object under
        // thirdCategoryProductVo.
        paramsMaps.put("thirdCategoryProductVo", outObject);
        Logger.i("productId34=", "paramsMap344s=" + paramsMaps.toString());

        // A status other than 1 counts as failure. Both callbacks only post messages, and
        // handleUIMessage makes every list and progress change.
        HttpUtil.getInstance(mAct).doPost("https://www.shop.example/shop/getProductByTitle", new HttpResponse<RThirdProductBean>(RThirdProductBean.class) {
            @Override
            public void onSuccess(RThirdProductBean rRThirdProductBean) {
                if (rRThirdProductBean.getStatus() == 1) {
                    mHandler.obtainMessage(GET_THRIDCATE_SUCESS, rRThirdProductBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_THRIDCATE_FAIL, rRThirdProductBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(REQUEST_LOGIN_OVERTIME).sendToTarget();
            }
        }, paramsMaps);

    }

    private void init(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        bindRefreshLayout(swipeRefreshLayout);
        recyclerView.setLayoutManager(new GridLayoutManager(mAct, 2));
        mConsAdapter = new FitmentAdapter(R.layout.item_home_content, mAct);
        mConsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mAct, ShopDetailsActivity.class);
                // position indexes mCateIds, which follows the adapter's data order.
                intent.putExtra("productId", mCateIds.get(position));
                startActivity(intent);

            }
        });
        mConsAdapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(mConsAdapter);
    }

    // Stores bean in the new fragment's mBean and the arguments, and puts the category id into the
    // arguments under KEY.
    public static HomeFragment newInstance(Integer thirdCategoryId, FitMentActivity act, RCateLifeBean bean) {
        HomeFragment homeFragment = new HomeFragment(act);
        Logger.i("mBean=", ",bean," + bean.toString() + ",id," + thirdCategoryId);
        homeFragment.mBean = bean;
        final Bundle args = new Bundle();
        args.putInt(KEY, thirdCategoryId);
        args.putSerializable(BEAN, bean);
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, so handRes replaces the list and clears the stored ids.
        pageStar = 1;
        getThridTitles();
    }


    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request, and handleUIMessage rewinds it if the request
        // fails.
        pageStar++;
        getThridTitles();
    }
}
