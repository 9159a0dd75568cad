/*
 * Shows the details of one bill entry: it reads a transaction type and id from the launching
 * intent's extras, posts them with the stored token to the server, and renders the reply. The
 * network callbacks never touch views; they post a message code, with the parsed bean when there
 * is one, to mHandler, and handleUIMessage passes a success reply on to handldResult. handldResult
 * first resets the three-step progress row through cleartvColor, then fills either the shopping
 * layout (type 0) or the withdrawal layout (type 1), using vivTime and setwithdrawNor as shared
 * helpers. The type read in getDatas stays in mSactionType and decides both which sections are
 * visible and how the reply is rendered.
 */
package com.obranix.yet.ui.activity.myself.activity.withdraw;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.myself.mybill.MyDetaiBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.utils.dialogUtil.ProgressDialogUtil;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;

import java.util.LinkedHashMap;

public class WithrdawActivity extends BaseActivity {
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.withdrawal_record_ll)
    LinearLayout mWithdrawalRecordLL;
    @BindView(R.id.withed_ll)
    LinearLayout mWithdrawalLl;
    @BindView(R.id.witch_rl)
    RelativeLayout mWitchRecordRl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.apply_tv)
    TextView mApplyTv;
    @BindView(R.id.apply_time_tv)
    TextView mApplyTimeTv;
    @BindView(R.id.audit_tv)
    TextView mAuditTv;
    @BindView(R.id.audit_time_tv)
    TextView mAuditTimeTv;
    @BindView(R.id.finish_tv)
    TextView mFinishTv;
    @BindView(R.id.finish_time_tv)
    TextView mFinishTimeTv;
    @BindView(R.id.reim_type_tv)
    TextView mReimTypeTv;
    @BindView(R.id.bill_type_tv)
    TextView mBillTypeTv;
    @BindView(R.id.create_time_tv)
    TextView mCreateTimeTv;
    @BindView(R.id.figure_tv)
    TextView mFigureTv;
    @BindView(R.id.deal_status_tv)
    TextView mDealStatusTv;
    @BindView(R.id.numNo_tv)
    TextView mNumNoTv;
    @BindView(R.id.order_status_tv)
    TextView mOrderStatusTv;
    @BindView(R.id.submit_iv)
    ImageView mSubmitIv;
    @BindView(R.id.audit_iv)
    ImageView mAuditIv;
    @BindView(R.id.finish_iv)
    ImageView mFinishIv;
    @BindView(R.id.no_data_iv)
    ImageView mNoDataIv;
    @BindView(R.id.no_data_tv)
    TextView mNoDataTv;
    @BindView(R.id.audit_view)
    View mAuditView;
    @BindView(R.id.sumbit_view)
    View mSumbitView;
    /**
     * Transaction type from the extras: 0 renders a shopping order and 1 a withdrawal; any other
     * value maps no status but still fills the common fields.
     */
    private Integer mSactionType;
    /**
     * Id of the bill entry, sent to the server as tid.
     */
    private Integer mWaterId;
    /**
     * Extra keys that callers must use when launching this activity.
     */
    public static String TRANSACTIONType = "transactionType";
    public static String WaterID = "Waterid";
    /**
     * Message codes posted by the request callback; handleUIMessage switches on them, so they must
     * stay distinct from each other and from the error code 3.
     */
    private static final int GET_TransactionFlow_SUCESS = 581;
    private static final int GET_TransactionFlow_FAIL = 582;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are used right after setContentView, so they must already be bound by then;
        // getDatas then starts the request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withrdaw);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        mTitleTv.setText("账单详情");
        getDatas();
    }

    private void getDatas() {
        // With no extras nothing is requested and the detail views keep their layout state.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so an intent without the type falls into
            // the shopping layout.
            mSactionType = bundle.getInt(TRANSACTIONType);
            mWaterId = bundle.getInt(WaterID);
            // Withdrawal-only sections show only for type 1; for example, type 0 hides the record
            // row, the progress block and the deal status.
            mWithdrawalRecordLL.setVisibility(mSactionType == 1 ? View.VISIBLE : View.GONE);
            mWitchRecordRl.setVisibility(mSactionType == 1 ? View.VISIBLE : View.GONE);
            mDealStatusTv.setVisibility(mSactionType == 1 ? View.VISIBLE : View.GONE);

            getcredits(mSactionType, mWaterId);
        }
    }

    /**
     * Receives the messages posted by the request callbacks, so view updates run through the
     * activity's handler. Only the success and failure codes have a case; a network error (3)
     * takes the failure case, and any other code does nothing.
     */
    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case GET_TransactionFlow_SUCESS://请求成功
                handldResult((MyDetaiBean) msg.obj);
                break;
            case 3://网络请求出错
            case GET_TransactionFlow_FAIL://请求失败
                ProgressDialogUtil.dismiss();
                ToastUtil.showHint(this, "失败,请重新选择筛选条件");
                break;
        }
    }

    /**
     * Renders a successful reply; the success message always carries the bean given to onSuccess,
     * and a null data field switches to the empty state instead.
     */
    private void handldResult(MyDetaiBean obj) {
        MyDetaiBean.MyDataBillData mBean = obj.getData();
        // Reset first so colors and icons from an earlier render don't carry over; the state
        // branches then mark the finished steps.
        cleartvColor();
        if (obj.getData() != null) {
            Log.i("getcredits2=", ",10月1号之后=没有数据:状态:" + mSactionType + ",订单状态:" + mBean.getState());
            // Shopping order: states 0 to 13 each map to one label, and any other state leaves
            // mOrderStatusTv unchanged.
            if (mSactionType == 0) {
                if (mBean.getState() == 0) {
                    mOrderStatusTv.setText("未支付");
                } else if (mBean.getState() == 1) {
                    mOrderStatusTv.setText("待收货");
                } else if (mBean.getState() == 2) {
                    mOrderStatusTv.setText("已完成");
                } else if (mBean.getState() == 3) {
                    mOrderStatusTv.setText("退货售后");
                } else if (mBean.getState() == 4) {
                    mOrderStatusTv.setText("申请退货");
                } else if (mBean.getState() == 5) {
                    mOrderStatusTv.setText("申请退款");
                } else if (mBean.getState() == 6) {
                    mOrderStatusTv.setText("退货失败");
                } else if (mBean.getState() == 7) {
                    mOrderStatusTv.setText("退款失败");
                } else if (mBean.getState() == 8) {
                    mOrderStatusTv.setText("退款成功");
                } else if (mBean.getState() == 9) {
                    mOrderStatusTv.setText("退货成功");
                } else if (mBean.getState() == 10) {
                    mOrderStatusTv.setText("取消订单");
                } else if (mBean.getState() == 11) {
                    mOrderStatusTv.setText("处理中");
                } else if (mBean.getState() == 12) {
                    mOrderStatusTv.setText("配货中");
                } else if (mBean.getState() == 13) {
                    mOrderStatusTv.setText("运货中");
                }
                // Shopping entries have no payout channel or processing status, so those views are
                // hidden.
                mBillTypeTv.setText("购物/其他");
                mReimTypeTv.setVisibility(View.GONE);
                mDealStatusTv.setVisibility(View.GONE);
            } else if (mSactionType == 1) {
                // Read before the state checks, but it only picks the payout label set after them.
                int mWithdrawType = mBean.getWithdraw();//0支付宝，1微信
                mDealStatusTv.setVisibility(View.VISIBLE);
                // Rejected (0) and cancelled (4) both show every step as not done with all times
                // hidden; vivTime still fills the hidden times.
                if (mBean.getState() == 0) {
                    //不通過
                    mOrderStatusTv.setText("提现不通过");
                    setwithdrawNor();
                    vivTime(mBean);
                } else if (mBean.getState() == 1) {
                    //审核中
                    mOrderStatusTv.setText("审核中");
                    mDealStatusTv.setText("审核中");
                    // States 1 and 2 render the same progress, with submit and audit done and
                    // finish pending with its time hidden, and only the label differs; both the
                    // apply and audit times show createTime.
                    mApplyTimeTv.setText(mBean.getCreateTime());
                    mAuditTimeTv.setText(mBean.getCreateTime());
                    mApplyTv.setTextColor(getResColor(R.color.corCate));
                    mAuditTv.setTextColor(getResColor(R.color.corCate));
                    mSumbitView.setBackgroundColor(getResColor(R.color.corCate));
                    mAuditView.setBackgroundColor(getResColor(R.color.finish_tv_color));
                    mSubmitIv.setBackground(getResources().getDrawable(R.mipmap.img_complete));
                    mAuditIv.setBackground(getResources().getDrawable(R.mipmap.img_complete));
                    mFinishIv.setBackground(getResources().getDrawable(R.mipmap.img_uncomplete));
                    mFinishTimeTv.setVisibility(View.GONE);
                    mAuditTimeTv.setVisibility(View.VISIBLE);
                    mApplyTimeTv.setVisibility(View.VISIBLE);
                } else if (mBean.getState() == 2) {
                    //审核通过
                    mOrderStatusTv.setText("审核通过");
                    mDealStatusTv.setText("审核通过");
                    mApplyTv.setTextColor(getResColor(R.color.corCate));
                    mAuditTv.setTextColor(getResColor(R.color.corCate));
                    mApplyTimeTv.setText(mBean.getCreateTime());
                    mAuditTimeTv.setText(mBean.getCreateTime());
                    mAuditTv.setTextColor(getResColor(R.color.corCate));
                    mSumbitView.setBackgroundColor(getResColor(R.color.corCate));
                    mAuditView.setBackgroundColor(getResColor(R.color.finish_tv_color));
                    mSubmitIv.setBackground(getResources().getDrawable(R.mipmap.img_complete));
                    mAuditIv.setBackground(getResources().getDrawable(R.mipmap.img_complete));
                    mFinishIv.setBackground(getResources().getDrawable(R.mipmap.img_uncomplete));
                    mFinishTimeTv.setVisibility(View.GONE);
                    mAuditTimeTv.setVisibility(View.VISIBLE);
                    mApplyTimeTv.setVisibility(View.VISIBLE);
                } else if (mBean.getState() == 3) {
                    //提现完成
                    mOrderStatusTv.setText("提现完成");
                    mDealStatusTv.setText("提现完成");
                    // Completed (3) lights all three steps and shows the finish time; for example,
                    // a reply with state 3 shows createTime under submit and audit and endDateTime
                    // under finish.
                    vivTime(mBean);
                    mApplyTv.setTextColor(getResColor(R.color.corCate));
                    mAuditTv.setTextColor(getResColor(R.color.corCate));
                    mFinishTv.setTextColor(getResColor(R.color.corCate));
                    mAuditView.setBackgroundColor(getResColor(R.color.corCate));
                    mSumbitView.setBackgroundColor(getResColor(R.color.corCate));
                    mDealStatusTv.setTextColor(getResColor(R.color.finish_tv_color));
                    mSubmitIv.setBackground(getResources().getDrawable(R.mipmap.img_complete));
                    mAuditIv.setBackground(getResources().getDrawable(R.mipmap.img_complete));
                    mFinishIv.setBackground(getResources().getDrawable(R.mipmap.img_complete));
                    mFinishTimeTv.setVisibility(View.VISIBLE);
                    mAuditTimeTv.setVisibility(View.VISIBLE);
                    mApplyTimeTv.setVisibility(View.VISIBLE);
                } else if (mBean.getState() == 4) {
                    //取消提现
                    mOrderStatusTv.setText("取消提现");
                    mDealStatusTv.setText("取消提现");
                    setwithdrawNor();
                    vivTime(mBean);
                }
                mBillTypeTv.setText("提现");
                // Any withdraw value other than 0 picks the second label, so 1 and 2 both show
                // WeChat.
                mReimTypeTv.setText(mWithdrawType == 0 ? "支付宝" : "微信");
            }
            // Fields common to every type, filled even when the state matched no branch; the
            // amount gets a ¥ prefix.
            mCreateTimeTv.setText(mBean.getCreateTime());
            mFigureTv.setText("¥" + mBean.getAmount());
            mNumNoTv.setText(mBean.getTransactionNo());
            mNoDataIv.setVisibility(View.GONE);
            mNoDataTv.setVisibility(View.GONE);
            mWithdrawalLl.setVisibility(View.VISIBLE);
        } else {
            // No data: show the empty-state image and text and hide the detail block.
            mNoDataIv.setVisibility(View.VISIBLE);
            mNoDataTv.setVisibility(View.VISIBLE);
            mWithdrawalLl.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the three step times, with apply and audit both from createTime and finish from
     * endDateTime; visibility is left to the caller.
     */
    private void vivTime(MyDetaiBean.MyDataBillData mBean) {
        mApplyTimeTv.setText(mBean.getCreateTime());
        mAuditTimeTv.setText(mBean.getCreateTime());
        mFinishTimeTv.setText(mBean.getEndDateTime());

    }

    /**
     * Marks every step as not done and hides all three times, for states that never complete.
     */
    private void setwithdrawNor() {
        mSubmitIv.setBackground(getResources().getDrawable(R.mipmap.img_uncomplete));
        mAuditIv.setBackground(getResources().getDrawable(R.mipmap.img_uncomplete));
        mFinishIv.setBackground(getResources().getDrawable(R.mipmap.img_uncomplete));
        mFinishTimeTv.setVisibility(View.GONE);
        mAuditTimeTv.setVisibility(View.GONE);
        mApplyTimeTv.setVisibility(View.GONE);
    }

    /**
     * Gray step labels and not-done icons form the base of each render; connector lines and time
     * visibility are set by the state branches.
     */
    private void cleartvColor() {
        mApplyTv.setTextColor(getResColor(R.color.gray2));
        mAuditTv.setTextColor(getResColor(R.color.gray2));
        mFinishTv.setTextColor(getResColor(R.color.gray2));
        mSubmitIv.setBackground(getResources().getDrawable(R.mipmap.img_uncomplete));
        mAuditIv.setBackground(getResources().getDrawable(R.mipmap.img_uncomplete));
        mFinishIv.setBackground(getResources().getDrawable(R.mipmap.img_uncomplete));

    }

    /**
     * Posts tid, transactionType and token as request parameters in that insertion order and turns
     * the result into a handler message.
     */
    private void getcredits(Integer mSactionType, Integer mWaterId) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("tid", mWaterId);
        paramsMaps.put("transactionType", mSactionType);
        // The token is read through Share under the key token_cache each time a request is built.
        paramsMaps.put("token", Share.getString("token_cache", YIApplication.getInstance()));
        // the token is left out of the log
        Log.i("getcredits=", "," + "tid:" + mWaterId + ",transactionType:" + mSactionType);
        HttpUtil.getInstance(this).doPost("https://www.shop-service.example/shop/getTransactionFlowingByid", new HttpResponse<MyDetaiBean>(MyDetaiBean.class) {

            @Override
            public void onSuccess(MyDetaiBean rMyDetaiBean) {
                // A parsed reply counts as success only when status is 1; any other status posts
                // the failure code, which handleUIMessage answers with a hint only.
                if (rMyDetaiBean.getStatus() == 1) {
                    // The bean rides as obj so handleUIMessage can cast it back.
                    mHandler.obtainMessage(GET_TransactionFlow_SUCESS, rMyDetaiBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GET_TransactionFlow_FAIL, rMyDetaiBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                // Transport errors carry no bean, only code 3.
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    /**
     * Only the back view is wired here, and clicking it closes the activity.
     */
    @OnClick({R.id.back_Ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
        }
    }
}
