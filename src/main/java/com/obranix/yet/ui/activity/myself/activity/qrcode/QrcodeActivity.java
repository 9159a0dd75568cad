/*
 * Shows the signed-in user's QR code with their portrait, name and phone. onCreate sets up the
 * layout and at once posts the token to the getQRCodeBybase endpoint. The callback turns the reply
 * into a handler message, and handleUIMessage either fills the views through handleResult or shows
 * a hint. The two what codes link the network callback to the UI switch, so they must stay in
 * step.
 */
package com.obranix.yet.ui.activity.myself.activity.qrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.myself.qrcode.QRCodeBybaseBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.GlideUtils;
import com.obranix.yet.widget.base64.Base64Utils;
import com.obranix.yet.widget.cusimg.RoundImageView;

import java.util.LinkedHashMap;

public class QrcodeActivity extends BaseActivity {
    @BindView(R.id.user_rv)
    RoundImageView mUserRv;
    @BindView(R.id.user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.qrresult_et)
    TextView mQresultEt;
    @BindView(R.id.qrcode_iv)
    ImageView mQrcodeIv;
    /**
     * What codes for mHandler messages; onSuccess picks one of them from the reply's status.
     */
    private static final int GetQRCodeBybase_SUCESS = 1289;
    private static final int GetQRCodeBybase_FAIL = 1296;

    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case GetQRCodeBybase_SUCESS://查询用户资料
                handleResult((QRCodeBybaseBean) msg.obj);
                break;
            // Any status other than 1 ends here, and the hint is shown whatever the reply held.
            case GetQRCodeBybase_FAIL://查询用户资料
                ToastUtil.showHint(QrcodeActivity.this, "您没有绑定ic卡不能反扫投放");
                break;
            default:
                break;
        }
    }

    private void handleResult(QRCodeBybaseBean QRCodeBean) {
        Logger.i("QRCodeBean=", "QRCodeMsw=" + QRCodeBean.toString());
        QRCodeBybaseBean.QRBaseData mQRBaseBean = QRCodeBean.getData();
        if (QRCodeBean != null) {
            // The message field carries the QR image as a Base64 string, which is decoded to a
            // Bitmap; an empty message leaves the image view as it was.
            if (!TextUtils.isEmpty(QRCodeBean.getMessage())) {//二维码图片转码
                Bitmap bitmap = Base64Utils.stringtoBitmap(QRCodeBean.getMessage());
                mQrcodeIv.setImageBitmap(bitmap);
            }
            // Glide loads the portrait from its URL into the round image view, and only when a
            // portrait is present.
            if (!TextUtils.isEmpty(mQRBaseBean.getPortrait())) {
                GlideUtils.GlideLoadNetImage(YIApplication.getInstance(), mQRBaseBean.getPortrait(), mUserRv);
            }
            // Name and phone are set without an emptiness check, unlike the QR image and the
            // portrait.
            mUserNameTv.setText(QRCodeBean.getData().getRealityName());
            mPhoneTv.setText(QRCodeBean.getData().getPhone());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        mQresultEt.requestFocus();
        getPersonmateri();
    }

    //获取个人资料
    private void getPersonmateri() {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        String mToken = Share.getString("token_cache", YIApplication.getInstance());
        // Without a cached token the request still goes out, just with no parameters.
        if (!TextUtils.isEmpty(mToken)) {
            paramsMaps.put("token", mToken);
        }

        HttpUtil.getInstance(QrcodeActivity.this).doPost("https://api.example/shop/getQRCodeBybase", new HttpResponse<QRCodeBybaseBean>(QRCodeBybaseBean.class

        ) {
            @Override
            public void onSuccess(QRCodeBybaseBean qrCodeBybaseBean) {
                // Only status 1 counts as success; either way the whole bean travels along as
                // msg.obj.
                if (qrCodeBybaseBean.getStatus() == 1) {
                    mHandler.obtainMessage(GetQRCodeBybase_SUCESS, qrCodeBybaseBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(GetQRCodeBybase_FAIL, qrCodeBybaseBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                // What code 3 matches no case in handleUIMessage, so a failed request lands in its
                // default branch.
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    @OnClick(R.id.back_Ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
        }
    }
}
