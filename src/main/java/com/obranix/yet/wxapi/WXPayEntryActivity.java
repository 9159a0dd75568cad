/*
 * Receives the WeChat OpenSDK's answer to a request, passes a payment's outcome to the static
 * mWxPayListener and closes itself. Both onCreate and onNewIntent give the intent to the shared
 * IWXAPI from WxApiUtils.getApi, which calls back onReq or onResp. If the API can't handle the
 * intent, the screen finishes at once. Only pay-type answers reach the listener: ERR_OK counts as
 * success and any other code as failure.
 */
package com.obranix.yet.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.obranix.yet.base.activity.BaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * @ClassName : WXPayEntryActivity
 * @Package : com.obranix.yet.wxapi
 * @Description : 微信支付回调, tells the paying screen the result and closes
 */

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * When this is null, a pay answer is dropped but the screen still finishes.
     */
    public static WxPayListener mWxPayListener;

    public interface WxPayListener {
        void onPaySuccess();

        void onPayFailed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WxApiUtils.getApi(this).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!WxApiUtils.getApi(this).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && mWxPayListener != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                mWxPayListener.onPaySuccess();
            } else {
                mWxPayListener.onPayFailed();
            }
        }
        finish();
    }
}
