/*
 * Runs a camera barcode-scanning screen whose results drive a put-in request to a server. Each
 * decoded result is parsed, and a two-character code and a 32-character cid are cut from its text
 * and cached in Share. If the text holds a fixed OAuth authorize URL prefix, the cid is posted
 * along with the cached token; when no token is cached, the user is sent to LoginActivity instead.
 * The HTTP callbacks report back by posting message codes to mHandler, and handleUIMessage turns
 * these into the success dialog or a failure hint. A camera permission error leads to a permission
 * request whose answer either opens the camera or switches the foreground view's mode.
 */
package com.obranix.yet.ui.activity.home.activty;

import am.drawable.DoubleCircleDrawable;
import am.widget.zxingscanview.ZxingForegroundView;
import am.widget.zxingscanview.ZxingScanView;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.obranix.yet.R;
import com.obranix.yet.api.main.RScanCodeBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.dialog.CustomDialog;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.fragment.myself.fragment.MyselfFragment;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;

public class ZxingScanViewActivity extends BaseActivity implements ZxingScanView.OnScanListener, CustomDialog.WhetherRedeemListener {
    /**
     * Only metadata of these four types is copied into the result summary in onResult; all other
     * keys are skipped.
     */
    private static final Collection<ResultMetadataType> DISPLAYABLE_METADATA_TYPES = EnumSet.of(ResultMetadataType.ISSUE_NUMBER,
            ResultMetadataType.SUGGESTED_PRICE,
            ResultMetadataType.ERROR_CORRECTION_LEVEL,
            ResultMetadataType.POSSIBLE_COUNTRY);
    /**
     * Set to 1 when a scan sends the user to the login screen; this class only writes it and never
     * reads it.
     */
    public static int mScanFlag;
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    private ZxingScanView scanView;
    private ZxingForegroundView foregroundView;
    /**
     * Flash state, false at start, so the first press of btn_flash turns the light on.
     */
    private boolean isTrunOn;
    @BindView(R.id.btn_flash)
    ImageButton mBtnFlash;
    private static final int PERMISSIONS_REQUEST_CAMERA = 108;
    /**
     * Message codes posted from the put-in request callbacks. The request's onError posts 3, which
     * the same switch in handleUIMessage handles.
     */
    private static final int SCAN_PUTIN_SUCESS = 258;
    private static final int SCAN_PUTIN_FAIL = 259;
    /**
     * The last two-character code and 32-character cid cut from a scan. Each keeps its old value
     * when a later scan does not yield a long enough piece.
     */
    private String mCode;
    private String mCid;

    /**
     * The two put-in codes and the network error (3) are acted on here, and any other what value
     * is ignored.
     */
    @Override
    protected void handleUIMessage(Message msg) {
        switch (msg.what) {
            case SCAN_PUTIN_SUCESS:
                showDialog();
                break;
            case SCAN_PUTIN_FAIL:
            // Falls through, so a network error shows the same failure hint as a failed status.
            case 3:
                ToastUtil.showHint(ZxingScanViewActivity.this,"扫码登录失败");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxingscanview);
        StatusBarUtils.setWindowStatusBarColor(this,R.color.status_color);
        setResources();

    }

    /**
     * Called from onCreate after setContentView. scanView and foregroundView are looked up here,
     * while mTitleTv must already be bound by the time this runs.
     */
    private void setResources() {
        scanView = (ZxingScanView) findViewById(R.id.zxingscanview_zsv_scan);
        foregroundView = (ZxingForegroundView) findViewById(R.id.zxingscanview_zfv_foreground);
        // Registers this activity so the scan view calls onResult and onError.
        scanView.addOnScanListener(this);
        foregroundView.setOpenDrawable(new DoubleCircleDrawable(getResources().getDisplayMetrics().density));

        mTitleTv.setText("扫码投放");
    }

    /**
     * 展示病发错误信息
     */
    @Override
    public void onError(ZxingScanView scanView) {
        // Error code 1 leads to a camera permission request, whether or not the system says a
        // rationale needs showing.
        switch (scanView.getErrorCode()) {
            // Error code 0 only shows a toast; any code other than 0 and 1 is ignored.
            case 0:
                Toast.makeText(this, R.string.zxingscanview_error, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA)) {
                    // 没有权限，申请权限。
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
                } else {
                    // 曾被拒绝，再次申请权限。
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示扫描结果
     *
     * @param scanView 扫描view
     * @param result   扫描结果
     * @param barcode  图片的bitmap
     */
    @Override
    public void onResult(ZxingScanView scanView, Result result, Bitmap barcode, float scaleFactor) {
        // Builds a summary with one item per line: barcode format, parsed type, scan time in short
        // date and time style, and the selected metadata.
        StringBuilder sb = new StringBuilder();
        Log.i("displayContentsresult=", result + "");
        ParsedResult parsedResult = ResultParser.parseResult(result);
        sb.append("格式：").append(result.getBarcodeFormat().toString()).append('\n');
        sb.append("类型：").append(parsedResult.getType().toString()).append('\n');
        DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        sb.append("时间：").append(formatter.format(new Date(result.getTimestamp()))).append('\n');

        Map<ResultMetadataType, Object> metadata = result.getResultMetadata();
        if (metadata != null) {
            StringBuilder metadataText = new StringBuilder(20);
            for (Map.Entry<ResultMetadataType, Object> entry : metadata.entrySet()) {
                if (DISPLAYABLE_METADATA_TYPES.contains(entry.getKey())) {
                    metadataText.append(entry.getValue()).append('\n');
                }
            }
            if (metadataText.length() > 0) {
                // Drops the newline after the last metadata value, so values A and B give "A\nB".
                metadataText.setLength(metadataText.length() - 1);
                sb.append(metadataText);
            }
        }

        String displayResult = String.valueOf(parsedResult.getDisplayResult());
        //截取到机器号
        if (displayResult.contains("-")) {
            String[] getMachineCodeStr = displayResult.split("-");
            displayResult.split("state=");
            if (getMachineCodeStr.length > 1 && getMachineCodeStr[1].length() >= 2) {
                for (int i = 0; i <= getMachineCodeStr.length; i++) {
                    mCode = getMachineCodeStr[1].substring(0, 2);
                    Share.saveString("code_cache", mCode, YIApplication.getInstance());
                }
            }
        }
        //截取到cid
        if (displayResult.contains("state=")) {
            String[] getCidStr = displayResult.split("state=");
            if (getCidStr.length > 1 && getCidStr[1].length() >= 32) {
                for (int i = 0; i <= getCidStr.length; i++) {
                    mCid = getCidStr[1].substring(0, 32);
                    Share.saveString("cid_cache", mCid, YIApplication.getInstance());
                }
            }
        }
        // The put-in request goes out only for text that contains this authorize URL prefix; other
        // scans just update the caches.
        if (displayResult.contains("https://open.weixin.qq.com/connect/oauth2" +
                "/authorize?appid")) {
            if (!TextUtils.isEmpty(Share.getString("token_cache", YIApplication.getInstance()))) {
                // Passes the current mCid, which is still null if no scan so far has given a
                // 32-character cid.
                sendScanCodePutInRequest(mCid);  //发送扫码投放请求
            } else {
                // Without a cached token, the scan is dropped: the login screen opens and this
                // screen closes.
                ActivityUtil.start(this, LoginActivity.class, false);
                mScanFlag = 1;
                finish();
            }
        }
        //重新扫描 设置延时2500ms
        scanView.restartScanDelay(2500);
    }

    //扫码请求
    private void sendScanCodePutInRequest(String cid) {
        // LinkedHashMap keeps token ahead of cid whenever the map is iterated.
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        paramsMaps.put("token", Share.getString("token_cache", YIApplication.getInstance()));
        paramsMaps.put("cid", cid);
        HttpUtil.getInstance(this).doPost("https://www.shop.example/shop/scanCodePutIn", new HttpResponse<RScanCodeBean>(RScanCodeBean.class) {
            @Override
            public void onSuccess(RScanCodeBean rRScanCodeBean) {
                // 处理返回数据
                if (rRScanCodeBean.getStatus() == 1) {
                    mHandler.obtainMessage(SCAN_PUTIN_SUCESS, rRScanCodeBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(SCAN_PUTIN_FAIL, rRScanCodeBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                // Carries no object; handleUIMessage treats it the same as a failed status.
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps);
    }

    //显示对话框
    private void showDialog() {
        MyselfFragment.UPLOADER_HEADER = false;
        // The dialog reports back through confirm, exitDialog or cancel.
        CustomDialog mDialog = new CustomDialog(this);
        mDialog.initView(ZxingScanViewActivity.this, 0.8, -2, R.layout.item_scan_dialog);
        mDialog.setOnwhetherRedeemClickListener(this);
        mDialog.show();
    }
    /**
     * 申请的权限回调
     *
     * @param requestCode:请求代码
     * @param permissions:权限
     * @param grantResults：授予的结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA:
                // An empty grantResults array is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    scanView.open();
                } else {
                    // On denial the camera is not opened, and the foreground view is switched to
                    // mode 1 instead.
                    foregroundView.setMode(1);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.back_Ll, R.id.btn_flash})
    public void onClick(View view) {
        // Clicks arrive from the binding's debouncing listeners, which pass the clicked view, so
        // its id decides the action.
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            case R.id.btn_flash:
                isTrunOn = !isTrunOn;
                // 1：开灯，2：关灯
                scanView.setAmbientLightMode(isTrunOn ? 1 : 2);
                // The icon follows isTrunOn, so it shows the state just set.
                mBtnFlash.setImageResource(isTrunOn ? R.mipmap.flash_on : R.mipmap.flash_off);
                break;
        }
    }

    /**
     * All three dialog callbacks close the screen, whichever choice the user made.
     */
    @Override
    public void confirm() {
        finish();
    }

    @Override
    public void exitDialog() {
        finish();
    }

    @Override
    public void cancel() {
        finish();
    }
}
