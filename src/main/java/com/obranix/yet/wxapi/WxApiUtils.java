package com.obranix.yet.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Map;

/**
 * @ClassName : WxApiUtils
 * @Package : com.obranix.yet.wxapi
 * @Description : 微信登录、支付、分享, requests sent to the WeChat app through the OpenSDK
 */

public class WxApiUtils {

    public static final String APP_ID = "YOUR_WX_APP_ID";
    private static final int THUMB_SIZE = 150;
    private static IWXAPI sApi;

    /**
     * Registered once with the application context: callers may already be finishing.
     */
    static synchronized IWXAPI getApi(Context ctx) {
        if (sApi == null) {
            sApi = WXAPIFactory.createWXAPI(ctx.getApplicationContext(), APP_ID, true);
            sApi.registerApp(APP_ID);
        }
        return sApi;
    }

    /**
     * 微信授权登录, the answer comes back to WXEntryActivity
     */
    public static void WxLogin(Context ctx) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        getApi(ctx).sendReq(req);
    }

    /**
     * 微信支付, params carry the server's prepay order; the answer comes back to WXPayEntryActivity
     */
    public static void wxPay(Map<String, Object> params, Context ctx) {
        PayReq req = new PayReq();
        req.appId = String.valueOf(params.get("appid"));
        req.partnerId = String.valueOf(params.get("partnerid"));
        req.prepayId = String.valueOf(params.get("prepayid"));
        req.packageValue = String.valueOf(params.get("package"));
        req.nonceStr = String.valueOf(params.get("noncestr"));
        req.timeStamp = String.valueOf(params.get("timestamp"));
        req.sign = String.valueOf(params.get("sign"));
        getApi(ctx).sendReq(req);
    }

    /**
     * 分享网页, scene 0 = friend, 1 = moments; the thumbnail is downloaded off the UI thread
     */
    public static void sharePicByFile(Context ctx, final String webUrl, final String imageUrl, final String title, final int scene) {
        final Context appCtx = ctx.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(webUrl));
                msg.title = title;
                try {
                    Bitmap thumb = Picasso.with(appCtx).load(imageUrl).resize(THUMB_SIZE, THUMB_SIZE).centerCrop().get();
                    msg.setThumbImage(thumb);
                } catch (IOException e) {
                    // shared without a thumbnail
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                req.scene = scene;
                getApi(appCtx).sendReq(req);
            }
        }).start();
    }
}
