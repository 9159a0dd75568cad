/*
 * Shows a paged list of account transactions for one month, filtered to income, expense or all,
 * with totals and a "no data" panel. Every load goes through getbillLists, whose callback posts a
 * message that handleUIMessage routes to handldResult on success or to its failure branch.
 * pageIndex is shared state: a fresh load (create, resume, pull-to-refresh, filter or month
 * change) sets it to 0 first, so handldResult replaces the list, while load-more increments it, so
 * the result is appended. The filter lives only in the text of mQueryTv, which setPayType turns
 * back into a server code. InRDataBeans and InBillTypes mirror the adapter rows so an item click
 * can look up the tapped transaction.
 */
package com.obranix.yet.ui.activity.myself;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.yet.R;
import com.obranix.yet.api.myself.RpageTransactionBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseSwipeActivity;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.myself.activity.SelectTimeActivity;
import com.obranix.yet.ui.activity.myself.activity.withdraw.WithrdawActivity;
import com.obranix.yet.ui.activity.myself.adapter.BillAdapter;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.dialogUtil.ProgressDialogUtil;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的账单
 */
public class MyselfBillActicity extends BaseSwipeActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Message codes handled in handleUIMessage; onError sends the plain code 3, which shares the
     * failure branch with code 57.
     */
    private static final int GET_pageTransactionFlowing_SUCESS = 56;
    private static final int GET_pageTransactionFlowing_FAIL = 57;
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;

    @BindView(R.id.title_tv)
    TextView mTitleTv;//标题

    @BindView(R.id.allLl)
    LinearLayout mAllLl;
    @BindView(R.id.topQueryLl)
    LinearLayout mTopQueryLl;

    @BindView(R.id.queryTv)
    TextView mQueryTv;

    @BindView(R.id.payTv)
    TextView mOutTotalTv;//总支出
    @BindView(R.id.inTotalTv)
    TextView mInTotaTv;//总收入

    @BindView(R.id.inne_timeTv)
    TextView mInTimeTv;//收入类型下  顶部显示时间
    @BindView(R.id.queryIv)
    ImageView mQueryIv;

    @BindView(R.id.timeIv)
    ImageView mTimeIv;

    //默认显示当前月份
    public static TextView mTimeTv;
    @BindView(R.id.timeLl)
    LinearLayout mTimeLl;

    @BindView(R.id.topRl)
    RelativeLayout mBillTopRl;

    @BindView(R.id.noDataRl)
    RelativeLayout mNoDataRl;
    //下拉刷新布局
    @BindView(R.id.bill_swip)
    SwipeRefreshLayout mBillSwip;
    @BindView(R.id.list_recycler)
    RecyclerView mRyBill;

    private PopupWindow mPopupWindow;

    private boolean isCheck;

    private TextView mConditionTv;
    private TextView mCTimeTv;
    private TextView mAllTv;
    private TextView mPayTv;
    private TextView mInTv;
    private LinearLayout mBackLl2;

    /**
     * Flipped on each tap of the filter row and used only to pick the checked or unchecked icon.
     */
    private boolean isQuery;
    private String mToken;
    private BillAdapter mAdapter;
    private String selTimerStr;
    /**
     * Parallel lists filled from the same pages as the adapter, so index i here matches adapter
     * position i; item clicks depend on that.
     */
    private List<RpageTransactionBean.RPageDataBean.InRDataBean> InRDataBeans = new ArrayList<>();
    private List<Integer> InBillTypes = new ArrayList<>();
    private String conditionStr;//看得 更多 上显示的筛选条件
    private String mCurSelTimeStr;//当前时间下 已经选择的时间
    private String mCurTime;
    private int mType;//0收入  1支出  3全部
    /**
     * Sent as pageSize and pageNumber; pageIndex is 0 for the first page and must be set before
     * getbillLists runs, since that method reads the field.
     */
    private int pageSize = 7;//pageSize 一页记录的数量
    private int pageIndex = 0;//表示请求第几页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        // mTimeTv has no binding entry, so it is looked up by hand here; this must run before
        // getCurrentTime, which writes to it.
        mTimeTv = findViewById(R.id.timeTv);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        mTitleTv.setText("账单");
        // A null or empty token makes getCurrentTime open the login screen instead of requesting
        // bills.
        mToken = Share.getString("token_cache", YIApplication.getInstance());
        // Sets the month labels and starts the first request; the response reaches mAdapter only
        // through mHandler messages.
        getCurrentTime();
        init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        //每次回到页面时  按当前筛选条件从第一页重新加载账单
        ProgressDialogUtil.showProgressDialog(this, "正在加载中..");
        // Reloads from the first page using the month label and the filter label as they stand.
        pageIndex = 0;
        getbillLists(mToken, mTimeTv.getText().toString(), setPayType());
    }

    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case GET_pageTransactionFlowing_SUCESS:
                handldResult((RpageTransactionBean) msg.obj);
                break;
            // Code 3 comes from onError, where the request itself failed rather than returning a
            // bad status.
            case 3://网络请求出错
            case GET_pageTransactionFlowing_FAIL:
                ProgressDialogUtil.dismiss();
                //停止刷新  加载更多失败时回退页码
                stopRefresh();
                // If the failure came from load-more, undo the increment so the next load-more
                // asks for the same page again, e.g. pageIndex 2 fails, drops to 1, and the retry
                // raises it to 2 again.
                if (mAdapter.isLoading()) {
                    pageIndex--;
                    mAdapter.loadMoreFail();
                }
                ToastUtil.showHint(this, "失败,请重新选择筛选条件");
                break;

        }
    }

    /**
     * Handles a status-1 response; the totals and the empty panel are updated from every response,
     * including appended pages, and the panel is shown when the server count is 0.
     */
    private void handldResult(RpageTransactionBean entity) {

        mOutTotalTv.setText("总支出￥" + entity.getData().getOutTotal());
        mInTotaTv.setText("总收入￥" + entity.getData().getInTotal());
        mNoDataRl.setVisibility(entity.getData().getCount() == 0 ? View.VISIBLE : View.GONE);
        logger.i("pageIndex3=", ",总条数:" + entity.getData().data.size());
        // A non-empty page either replaces the list (pageIndex 0) or is appended to it.
        if (null != entity && entity.getData().data.size() > 0) {
            // First page: replace the adapter data and rebuild both mirror lists from scratch so
            // positions stay aligned.
            if (pageIndex == 0) {
                ProgressDialogUtil.dismiss();
                //setNewData后  会默认load_more_loading_view
                stopRefresh();
                mAdapter.setNewData(entity.getData().data);
                //每次刷新前  清空之前的数据
                InRDataBeans.clear();
                InBillTypes.clear();
                InRDataBeans.addAll(entity.getData().data);
                for (RpageTransactionBean.RPageDataBean.InRDataBean bean : entity.getData().data) {
                    InBillTypes.add(bean.getTransactionType());
                }
                // More pages remain while the server's page index is below its total, e.g. 1 of 3
                // keeps load-more on, 3 of 3 turns it off.
                if (entity.getData().getIndexPage() < entity.getData().getTotalPage()) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }

            } else {
                logger.i("location=", "pageIndex=" + ",=当前页-" + entity.getData().getIndexPage() + "总页数" + entity.getData().getTotalPage() + ",数据为=" + entity.getData());
                // Appended page: add to the adapter and to both mirror lists in the same order.
                mAdapter.addData(entity.getData().data);
                InRDataBeans.addAll(entity.getData().data);
                for (RpageTransactionBean.RPageDataBean.InRDataBean bean : entity.getData().data) {
                    InBillTypes.add(bean.getTransactionType());
                }
                // loadMoreComplete keeps the load-more footer active; loadMoreEnd marks the end of
                // the list.
                if (entity.getData().getIndexPage() < entity.getData().getTotalPage()) {
                    mAdapter.loadMoreComplete();
                } else {
                    logger.i("location=", "没有更多数据,=当前页-" + entity.getData().getIndexPage() + ",总页数=" + entity.getData().getInTotal());
                    mAdapter.loadMoreEnd();
                }
            }

        } else {
            // Empty page: stop every spinner; on the first page the adapter is also emptied so old
            // rows from another filter or month disappear.
            ProgressDialogUtil.dismiss();
            if (mBillSwip.isRefreshing()) {
                //请求结束  停止刷新
                stopRefresh();
            }
            if (mAdapter.isLoading()) {
                mAdapter.loadMoreFail();
            }
            if (pageIndex == 0) {
                mAdapter.setNewData(null);
            }
        }
    }


    /**
     * Wires the list, the pull-to-refresh layout and the adapter's load-more and click listeners;
     * must run before any response is handled, since handldResult uses mAdapter.
     */
    private void init() {
        mRyBill.setVisibility(View.VISIBLE);
        mBillTopRl.setVisibility(View.VISIBLE);
        bindRefreshLayout(mBillSwip);
        mRyBill.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BillAdapter(R.layout.item_bill_layout, this);
        //加载更多
        mAdapter.setOnLoadMoreListener(this, mRyBill);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyselfBillActicity.this, WithrdawActivity.class);
                Bundle bundle = new Bundle();
                // Opens the detail screen with the row's transaction type and id; rows of type 4
                // or 5 only show a toast instead.
                if (InRDataBeans.size() > 0) {
                    // Resets the page counter before leaving; onResume also reloads from page 0
                    // when the user comes back.
                    pageIndex = 0;
                    bundle.putInt(WithrdawActivity.TRANSACTIONType, InRDataBeans.get(position).getTransactionType());
                    bundle.putInt(WithrdawActivity.WaterID, InRDataBeans.get(position).getId());
                    intent.putExtras(bundle);
                    if (InBillTypes.get(position) == 4 || InBillTypes.get(position) == 5) {
                        ToastUtil.showHint(MyselfBillActicity.this, "功能开发中");
                    } else {
                        MyselfBillActicity.this.startActivity(intent);
                    }

                }

            }
        });
        mRyBill.setAdapter(mAdapter);


    }


    /**
     * The filter row opens the filter popup, the back row closes the screen, and the month row
     * opens SelectTimeActivity under request code 1, which onActivityResult checks.
     */
    @OnClick({R.id.allLl, R.id.back_Ll, R.id.timeLl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allLl:
                // Current filter and month are captured for the popup header before it is built.
                conditionStr = mQueryTv.getText().toString().trim();
                mCurSelTimeStr = mTimeTv.getText().toString().trim();
                isQuery = !isQuery;
                showPopSelQuery(mTopQueryLl, conditionStr);
                mQueryIv.setBackground(isQuery ? getResources().getDrawable(R.mipmap.img_selected_ck) :
                        getResources().getDrawable(R.mipmap.img_unselected_ck));
                break;
            case R.id.back_Ll:
                finish();
                break;
            case R.id.timeLl:
                isCheck = !isCheck;
                Intent intent = new Intent(this, SelectTimeActivity.class);
                startActivityForResult(intent, 1);
                break;

        }
    }

    /**
     * Formats the current time as a yyyy-MM string and writes it to both month labels and
     * mCurTime, then either opens login (no token) or requests page 0 for that month.
     */
    public void getCurrentTime() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date testTime = new Date(System.currentTimeMillis());

        mTimeTv.setText(simpleDateFormat.format(testTime));
        mInTimeTv.setText(simpleDateFormat.format(testTime));
        mCurTime = simpleDateFormat.format(testTime);
        if (null == mToken || "".equals(mToken)) {
            ActivityUtil.start(this, LoginActivity.class, false);
        } else {
            ProgressDialogUtil.showProgressDialog(this, "正在加载...");
            pageIndex = 0;
            getbillLists(mToken, mCurTime, setPayType());
        }
    }

    /**
     * Posts the token plus a JSON body shaped as {data:{createTime, expendOrIncome}, pageSize,
     * pageNumber}; a status of 1 becomes a success message, any other status a failure message,
     * and a transport error code 3.
     */
    private void getbillLists(String mToken, String curTime, int expendOrIncome) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        JSONObject outObject = new JSONObject();
        JSONObject inObject = new JSONObject();
        try {
            inObject.put("createTime", curTime);
            // Code 3 means all, so the key is left out and the server gets no income/expense
            // filter.
            if (expendOrIncome != 3) {
                inObject.put("expendOrIncome", expendOrIncome);
            }
            outObject.put("data", inObject);
            outObject.put("pageSize", pageSize);
            outObject.put("pageNumber", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramsMaps.put("token", mToken);
        paramsMaps.put("webPageAbleStr", outObject);
        logger.i("getList=", ",getList:" + paramsMaps.toString());
        HttpUtil.getInstance(this).doPost("https://api.example/shop/pageTransactionFlowingCondition", new HttpResponse<RpageTransactionBean>(RpageTransactionBean.class) {
            @Override
            public void onSuccess(RpageTransactionBean rRpageTransactionBean) {
                if (rRpageTransactionBean.getStatus() == 1)
                    mHandler.obtainMessage(GET_pageTransactionFlowing_SUCESS, rRpageTransactionBean).sendToTarget();
                else
                    mHandler.obtainMessage(GET_pageTransactionFlowing_FAIL, rRpageTransactionBean).sendToTarget();

            }

            @Override
            public void onError() {
                // The progress dialog is dismissed here as well as in the failure branch of
                // handleUIMessage.
                ProgressDialogUtil.dismiss();
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    //RecyclerView加载下刷新监听

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 0 with the shown month and filter.
        pageIndex = 0;
        getbillLists(mToken, mTimeTv.getText().toString(), setPayType());
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before the request; the failure branch in handleUIMessage decrements it back.
        pageIndex++;
        getbillLists(mToken, mTimeTv.getText().toString(), setPayType());
    }

    /**
     * @param view    PopUpWindow的参考视图
     * @param conditS 当前显示的筛选条件
     */
    private void showPopSelQuery(View view, String conditS) {

        // A new popup is built on every tap and replaces mPopupWindow; the header shows the filter
        // and month captured in onClick.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popu_query, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mConditionTv = contentView.findViewById(R.id.conditionTv);
        mCTimeTv = contentView.findViewById(R.id.timeTv);

        mConditionTv.setText(conditS);
        mCTimeTv.setText(mCurSelTimeStr);
        mPayTv = contentView.findViewById(R.id.payTv);
        mAllTv = contentView.findViewById(R.id.allTv);
        mInTv = contentView.findViewById(R.id.incomeTv);
        mBackLl2 = contentView.findViewById(R.id.back2_Ll);
        // Each option sets the filter label, resets to page 0 and requests with an explicit code
        // (1 expense, 0 income, 3 all), the same codes setPayType derives from those labels, so
        // later refreshes keep the chosen filter.
        mPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入APP只显示  一次账单的请求，如果点击了  区选择收入支出还有合计
                //必须清空pageIndex
                if (mPopupWindow != null) {
                    mQueryTv.setText("支出");
                    ProgressDialogUtil.showProgressDialog(MyselfBillActicity.this, "正在加载...");
                    pageIndex = 0;
                    getbillLists(mToken, mTimeTv.getText().toString(), 1);
                    mQueryIv.setBackground(getResources().getDrawable(R.mipmap.img_unselected_ck));
                    mPopupWindow.dismiss();
                }
            }

        });
        mInTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null) {
                    mQueryTv.setText("收入");
                    ProgressDialogUtil.showProgressDialog(MyselfBillActicity.this, "正在加载...");
                    pageIndex = 0;
                    getbillLists(mToken, mTimeTv.getText().toString(), 0);
                    mQueryIv.setBackground(getResources().getDrawable(R.mipmap.img_unselected_ck));

                    mPopupWindow.dismiss();
                }
            }
        });
        mAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null) {
                    mQueryTv.setText("全部");
                    ProgressDialogUtil.showProgressDialog(MyselfBillActicity.this, "正在加载...");
                    pageIndex = 0;
                    getbillLists(mToken, mTimeTv.getText().toString(), 3);
                    mQueryIv.setBackground(getResources().getDrawable(R.mipmap.img_unselected_ck));

                    mPopupWindow.dismiss();
                }
            }
        });
        mBackLl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is anchored under the query row.
        mPopupWindow.showAsDropDown(view);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {

            // Reloads only if SelectTimeActivity's static isResult flag is set and data came back;
            // resultCode is not checked.
            if (SelectTimeActivity.isResult) {
                if (data != null) {
                    // The chosen month string goes to both month labels and is sent as createTime
                    // from page 0.
                    selTimerStr = data.getStringExtra("backString");
                    mTimeTv.setText(selTimerStr);
                    mInTimeTv.setText(selTimerStr);
                    ProgressDialogUtil.showProgressDialog(this, "正在加载...");
                    pageIndex = 0;
                    getbillLists(mToken, selTimerStr, setPayType());

                }

            }

        }


    }

    /**
     * @return 得到当参数传送给后台时  具体请求的数值 0收入 1支出 3全部
     */
    private int setPayType() {
        // Maps the filter label to the server code, defaulting to 3 when the label matches none of
        // the three, e.g. "收入" gives 0; also stores the same value in mType.
        int expendOrIncome = 3;
        String mQueryStr = mQueryTv.getText().toString();
        if (mQueryStr.equals("全部")) {
            mType = 3;
        } else if (mQueryStr.equals("收入")) {
            expendOrIncome = 0;
            mType = 0;
        } else if (mQueryStr.equals("支出")) {
            expendOrIncome = 1;
            mType = 1;
        }
        return expendOrIncome;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a popup that is still showing when the screen is destroyed.
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }
}
