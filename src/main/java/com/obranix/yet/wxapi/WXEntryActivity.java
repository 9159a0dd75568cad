/*
 * Receives callbacks from the WeChat SDK: each incoming intent goes to the API's handleIntent,
 * which calls onReq or onResp, and the activity finishes when the intent is not handled. A
 * response while a share is flagged only clears the flag and closes; a successful sign-in sends
 * its code to the server, whose result is saved through Share and posted through mHandler as a
 * message, and handleUIMessage switches on its what code to pick the next screen. Public static
 * fields carry state between this activity and other screens.
 */
package com.obranix.yet.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.obranix.yet.api.login.RLoginBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.cons.NetworkConst;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.login.fragment.AccountPswFragment;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.ui.activity.regist.activity.wx.WxOldUserActivity;
import com.obranix.yet.ui.activity.regist.activity.wx.WxSelUserActivity;
import com.obranix.yet.ui.activity.shop.activity.CartActivity;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.toast.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.LinkedHashMap;

/**
 * @ClassName : WXEntryActivity
 * @Package : com.obranix.yet.wxapi
 * @Description : 微信登录、分享回调; after sign-in it logs in a bound user or lets the user bind a phone
 */

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Share key under which the openid returned by the server is saved.
     */
    public static final String OPENID = "wx_openid";
    public static boolean isCartBack = false;//登录成功后回到购物车时同步本地商品
    /**
     * While this is 1, onResp treats any response as the end of a share and resets it to 0.
     */
    public static int isWxShare = 0;//1:正在分享

    private static final int WX_LOGIN_SUCESS = 530;//已绑定手机号,登录成功
    private static final int WX_NOT_BOUND = 531;//未绑定手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false for an intent the SDK cannot process, and the activity then
        // closes.
        if (!WxApiUtils.getApi(this).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest launch when this activity receives a
        // later callback.
        setIntent(intent);
        if (!WxApiUtils.getApi(this).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The share flag is checked before the response type, so while it is set even a sign-in
        // response is dropped.
        if (isWxShare == 1) {
            isWxShare = 0;
            finish();
            return;
        }
        // Only a successful SendAuth response goes on; a cancelled or denied sign-in, or any other
        // response type, closes the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            isRegister(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    /**
     * 是否已经注册: the server turns the code into the openid (message) and, for a bound user, a token
     */
    private void isRegister(String code) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("code", code);
        HttpUtil.getInstance(this).doPost(NetworkConst.GET_isRegister_URL, new HttpResponse<RLoginBean>(RLoginBean.class) {
            @Override
            public void onSuccess(RLoginBean rLogin) {
                // The openid in the message field is saved whatever the status is.
                Share.saveString(OPENID, rLogin.getMessage(), YIApplication.getInstance());
                // Status 1 means the WeChat account already has a phone bound: the token and the
                // openid-to-phone flag are saved before the message is posted.
                if (rLogin.getStatus() == 1) {
                    Share.saveString(AccountPswFragment.TOKEN_CACHE, rLogin.getData().getToken(), YIApplication.getInstance());
                    Share.saveInt(WxOldUserActivity.mOpenId2Phone, 1, YIApplication.getInstance());
                    mHandler.obtainMessage(WX_LOGIN_SUCESS, rLogin).sendToTarget();
                } else {
                    mHandler.obtainMessage(WX_NOT_BOUND, rLogin).sendToTarget();
                }
            }

            @Override
            public void onError() {
                // Code 3 matches neither case in handleUIMessage, so a failed request ends in the
                // default branch and closes the activity.
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case WX_LOGIN_SUCESS:
                // The static flags record the login for LoginActivity and the cart; if
                // CartActivity.isCartGoIn is set this activity only finishes, otherwise it opens
                // Main2Activity.
                LoginActivity.SUCESS = 1;
                ToastUtil.showHint(this, "登录成功");
                isCartBack = true;
                if (!CartActivity.isCartGoIn) {
                    ActivityUtil.start(this, Main2Activity.class, true);
                } else {
                    finish();
                }
                break;
            case WX_NOT_BOUND:
                // An account with no bound phone goes to WxSelUserActivity, with the openid
                // already saved under OPENID.
                ActivityUtil.start(this, WxSelUserActivity.class, true);
                break;
            default:
                finish();
                break;
        }
    }
}
