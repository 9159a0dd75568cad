/*
 * Lets the user pick one of two after-sales type rows and submit it for the current order.
 * onViewClicked toggles the rows and keeps mApplyStatus at 5, 4 or 0. The confirm tap sends the
 * status, the order id and the cached token in a POST, and the result comes back as a mHandler
 * message to handleUIMessage. Success opens a CustomDialog that calls back into confirm or cancel.
 * confirm broadcasts an action and closes the screen.
 */
package com.obranix.yet.ui.activity.shop.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.shop.order.RCancelOrderBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.dialog.CustomDialog;
import com.obranix.yet.ui.fragment.myself.fragment.MyselfFragment;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.OutCallUtils;

import java.util.LinkedHashMap;

public class CustorServerActivity extends BaseActivity implements CustomDialog.ReimRecefaceListener {

    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.type_des_tv)
    TextView mTypeDesTv;
    @BindView(R.id.mon_tv)
    TextView mMonTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.apply_comfirm_tv)
    TextView mComfirmTv;
    @BindView(R.id.sel_reim_iv)
    ImageView mSelReimIv;
    @BindView(R.id.mon_rl)
    RelativeLayout mMonRl;
    @BindView(R.id.good_tv)
    TextView mGoodTv;
    @BindView(R.id.sel_sale_iv)
    ImageView mSelSaleIv;
    @BindView(R.id.good_rl)
    RelativeLayout mGoodRl;
    @BindView(R.id.consact_ll)
    LinearLayout mConsactLl;
    /**
     * Selection flags for the two type rows. Setting either flag clears the other, so at most one
     * is ever true.
     */
    private boolean IsRetreatMoney;
    private boolean IsRetreatGood;
    /**
     * Status that applyReim sends. It starts at 0, so tapping confirm before choosing a row only
     * shows the hint.
     */
    private int mApplyStatus;
    /**
     * Message codes posted from applyReim's callback and matched in handleUIMessage.
     */
    private static final int DEL_ORDER_INFO_SUCESS = 772;
    private static final int DEL_ORDER_INFO_FAIL = 773;
    /**
     * Dialog from the latest successful submit; it is null until then, which is why confirm and
     * cancel check it.
     */
    private CustomDialog mDialog;


    /**
     * Does the UI side of a submit result: 772 opens the dialog and 773 shows a failure hint. Any
     * other code falls to default and does nothing.
     */
    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what){
            case DEL_ORDER_INFO_SUCESS:
                showPopuWindow();
                break;
            case DEL_ORDER_INFO_FAIL:
                ToastUtil.showHint(this,"申请失败");
                break;

            default:
                break;
        }
    }

    /**
     * Builds a new CustomDialog on each success, passing 0.8, wrap-content and the
     * item_reim_dialog layout. It registers this activity so the dialog's buttons reach confirm
     * and cancel. It also clears the static MyselfFragment.UPLOADER_HEADER flag first.
     */
    private void showPopuWindow() {
        MyselfFragment.UPLOADER_HEADER = false;
        mDialog = new CustomDialog(this);
        mDialog.initView(this,0.8,WindowManager.LayoutParams.WRAP_CONTENT,R.layout.item_reim_dialog);
        mDialog.setOnReimListenerClickListener(this);
        mDialog.show();
    }

    /**
     * Sends a broadcast with action com.obranix.apply_reim_action, then finishes this screen.
     */
    private void sendBrocast() {
        Intent intent = new Intent();
        intent.setAction("com.obranix.apply_reim_action");
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custor_server);
        StatusBarUtils.setWindowStatusBarColor(this,R.color.status_color);
        // init only sets the title, and it runs after the layout is set.
        init();
    }

    private void init() {
        mTitleTv.setText("选择售后类型");


    }


    @OnClick({R.id.back_Ll, R.id.mon_rl, R.id.good_rl, R.id.consact_ll,R.id.apply_comfirm_tv})
    public void onViewClicked(View view) {
        // Both icons are reset first; the two type-row cases then redraw only the tapped row's
        // icon from its new flag.
        clearNor();
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            case R.id.mon_rl:
                // A second tap deselects the row: two taps on the money row give IsRetreatMoney
                // true then false, and mApplyStatus 5 then 0. Clearing the other flag keeps the
                // choice exclusive.
                IsRetreatMoney = !IsRetreatMoney;
                IsRetreatGood = false;
                mSelReimIv.setBackground(IsRetreatMoney?  getResources().getDrawable(R.mipmap.btn_selected):getResources().getDrawable(R.mipmap.btn_unselected));
                // mApplyStatus follows the tapped row's toggle (5 here, 4 for goods); a deselected
                // row leaves 0.
                mApplyStatus = IsRetreatMoney ? 5 : 0;
                break;
            case R.id.good_rl:
                IsRetreatGood = !IsRetreatGood;
                IsRetreatMoney = false;
                mSelSaleIv.setBackground(IsRetreatGood?  getResources().getDrawable(R.mipmap.btn_selected):getResources().getDrawable(R.mipmap.btn_unselected));
                mApplyStatus = IsRetreatGood ? 4 : 0;
                break;
            case R.id.consact_ll:
                String mPhone = mPhoneTv.getText().toString().trim();
                // An empty or whitespace-only phone text places no call.
                if (!TextUtils.isEmpty(mPhone)){
                    OutCallUtils.callPhone(this,mPhone);;
                }
                break;
            case R.id.apply_comfirm_tv:
                // Only 4 or 5 is submitted. 0 means no type row is selected.
                // The order id is read from the static OrderDetailActivity.mOrderProId.
                if (mApplyStatus!=0&&(mApplyStatus==4||mApplyStatus==5)){
                    Logger.i("mOrderId=",",订单的Id="+OrderDetailActivity.mOrderProId);
                    applyReim(OrderDetailActivity.mOrderProId,mApplyStatus);
                }else {
                    ToastUtil.showHint(this,"请选择售后类型");
                }
                break;
            default:break;
        }
    }

    private void clearNor(){
        mSelReimIv.setBackground(getResources().getDrawable(R.mipmap.btn_unselected));
        mSelSaleIv.setBackground(getResources().getDrawable(R.mipmap.btn_unselected));
    }

    /**
     * Posts the token, orderId and status to the order-status endpoint; the token is read through
     * Share under the key token_cache. The callback never touches views; it posts a message to
     * mHandler so handleUIMessage does the UI work. A response status of exactly 1 counts as
     * success, and any other value is reported as failure.
     */
    public void applyReim(int orderId,int status){
        String mToken = Share.getString("token_cache",YIApplication.getInstance());
        // LinkedHashMap keeps the parameters in insertion order: token, orderId, status.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token",mToken);
        paramsMaps.put("orderId",orderId);
        paramsMaps.put("status",status);
        Logger.i("applyReim=",",paramsMaps,"+paramsMaps.toString());
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/updateOderStatusInfoById", new HttpResponse<RCancelOrderBean>(RCancelOrderBean.class) {
            @Override
            public void onSuccess(RCancelOrderBean rRCancelOrderBean) {
                if (rRCancelOrderBean.getStatus()==1){
                    mHandler.obtainMessage(DEL_ORDER_INFO_SUCESS,rRCancelOrderBean).sendToTarget();
                }else {
                    mHandler.obtainMessage(DEL_ORDER_INFO_FAIL,rRCancelOrderBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                mHandler.obtainMessage(3).sendToTarget();
            }
        },paramsMaps);
    }

    @Override
    public void confirm() {
        sendBrocast();
        if (mDialog!=null){
            mDialog.dismiss();
        }
    }

    @Override
    public void cancel() {
        if (mDialog!=null){
            mDialog.dismiss();
        }

    }
}
