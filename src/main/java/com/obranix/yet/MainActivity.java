/*
 * Shows a paged list of appointment records from an HTTP endpoint. Pulling to refresh reloads page
 * 1, and scrolling to the end loads the next page. getList builds its URL from pageIndex at call
 * time. The response callbacks post messages to mHandler, and handleUIMessage routes them to
 * handleResult. handleResult replaces the adapter's data for page 1 and appends it for later
 * pages, while failures step pageIndex back so the same page is asked for again. The adapter that
 * handleResult reads is built in init, at the end of onCreate.
 */
package com.obranix.yet;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.yet.api.RAppointEntity;
import com.obranix.yet.api.RTopAppointEntity;
import com.obranix.yet.base.activity.BaseSwipeActivity;
import com.obranix.yet.ui.activity.home.adapter.TextAdapter;
import com.obranix.yet.utils.dialogUtil.ProgressDialogUtil;
import com.obranix.yet.utils.net.AppUtil;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseSwipeActivity implements BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.main_swip)
    SwipeRefreshLayout mMainSwip;
    @BindView(R.id.list_recycler)
    RecyclerView mMainRv;

    /**
     * Message codes for a response whose isStatus is true or false; onError uses the bare code 3
     * instead.
     */
    private static final int CHECK_APOINT_SEEVICE_SUCESS=0x20313;
    private static final int CHECK_APOINT_SEEVICE_FAIL=0x20314;
    /**
     * The 1-based page that the next getList asks for: reset to 1 on refresh, raised before a
     * load-more, and lowered again when that page fails.
     */
    private int pageIndex=1;
    private TextAdapter adapter;
    private List<RAppointEntity> list;
    private int pageSize=4;
    private boolean isRequest=true;

    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case CHECK_APOINT_SEEVICE_SUCESS:
                handleResult((RTopAppointEntity) msg.obj);
                break;
            case CHECK_APOINT_SEEVICE_FAIL:
                // A false status is handled like no data, clearing the list on page 1 or stepping
                // a later page back, and the toast says no appointment course was found.
                handleResult(null);
                ToastUtil.showHint(this,"没有预约疗程");
                break;
            // Code 3 is sent only by onError, which has already closed the dialog and the refresh
            // spinner.
            case 3:
                // A lost later page fails the load-more and goes back to the last page loaded.
                if (adapter.isLoading()) {
                    adapter.loadMoreFail();
                    pageIndex--;
                }
                break;

        }
    }
    private void handleResult(RTopAppointEntity rBean) {
        logger.i("location=","pageIndex=,=当前页-"+pageIndex);
        if (rBean != null) {
            // The requested pageIndex replaces the bean's page before the totalPage tests; with
            // totalPage 3, pages 1 and 2 keep load-more open and page 3 ends it.
            rBean.setCurrPage(pageIndex);

            // Page 1 comes from onCreate or a refresh, so it closes both spinners and replaces the
            // list instead of appending to it.
            if (pageIndex == 1) {
                ProgressDialogUtil.dismiss();
                stopRefresh();
                logger.i("location=", "pageIndex=,=当前页-=数据为--" + rBean.getData());
                adapter.setNewData(rBean.getData());
                if (rBean.getCurrPage() < rBean.getTotalPage()) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            } else {
                logger.i("location=", "pageIndex=,=当前页-" + pageIndex + ",数据为=" + rBean.getData());
                // loadMoreComplete readies the footer for another request; loadMoreEnd marks that
                // no later page exists.
                adapter.addData(rBean.getData());
                if (rBean.getCurrPage() < rBean.getTotalPage()) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }

            }

        } else {
            // With no result, stop whichever spinner is running, and empty the list only when page
            // 1 was requested; a later page goes back to the last page loaded.
            ProgressDialogUtil.dismiss();
            if (mMainSwip.isRefreshing()) {
                stopRefresh();
            }
            if (adapter.isLoading()) {
                adapter.loadMoreFail();
            }
            if (pageIndex == 1) {
                adapter.setNewData(null);
            } else {
                pageIndex--;
            }

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
        list=new ArrayList<>();
        // The dialog stays up until the first page's result or an error dismisses it; with no
        // network no request is sent, so it is dismissed at once.
        ProgressDialogUtil.showProgressDialog(this, "正在加载...");
        if(isRequest) {
            if (AppUtil.isConnectedNetwork()) {
                // pageIndex is set to 1 before getList so the URL asks for the first page and
                // handleResult takes its replace branch.
                startRefresh();
                pageIndex = 1;
                getList();
            } else {
                ProgressDialogUtil.dismiss();
            }
        }

        init();
    }

    private void init() {

        bindRefreshLayout(mMainSwip);
        mMainRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextAdapter(R.layout.check_service_appoint_item);
        // Ties onLoadMoreRequested to the RecyclerView reaching its end.
        adapter.setOnLoadMoreListener(this,mMainRv);
        adapter.setOnItemClickListener(this);
        mMainRv.setAdapter(adapter);

    }



    /**
     * Unlike onCreate, this does not check the network first.
     */
    @Override
    public void onRefresh() {
        pageIndex=1;
        getList();

    }
    private void getList() {
        // The URL is built from pageIndex and pageSize at call time, for example
        // pageNo=2&pageSize=4.
        String checkUrl="https://www.shop.example/shop/reservation?pageNo="+pageIndex+"&pageSize="+pageSize;
        HttpUtil.getInstance(MainActivity.this).doGet(checkUrl, new HttpResponse<RTopAppointEntity>(RTopAppointEntity.class) {
            @Override
            public void onSuccess(RTopAppointEntity mBean){

                // isStatus picks the message code; the bean is attached in both cases, though the
                // fail case does not read it.
                if(mBean.isStatus()){
                    mHandler.obtainMessage(CHECK_APOINT_SEEVICE_SUCESS,mBean).sendToTarget();

                }else{
                    mHandler.obtainMessage(CHECK_APOINT_SEEVICE_FAIL,mBean).sendToTarget();
                }

            }

            @Override
            public void onError() {
                ProgressDialogUtil.dismiss();
                if (mMainSwip.isRefreshing()) {
                    stopRefresh();
                }


                mHandler.obtainMessage(3).sendToTarget();
            }
        });
    }
    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request. For example, with page 2 shown this asks for page
        // 3, and a failure returns pageIndex to 2 so the next scroll asks for page 3 again.
        pageIndex++;
        getList();

    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only shows the tapped position in a toast.
        ToastUtil.showHint(this,"被点击了="+position);
    }
}
