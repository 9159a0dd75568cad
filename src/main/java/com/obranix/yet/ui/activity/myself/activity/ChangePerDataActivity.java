/*
 * Shows the user's profile (avatar, nickname, phone) from the launching intent's extras and lets
 * the user change the avatar, edit the nickname, or open the phone, password, address and QR
 * screens. An avatar change runs through several steps. A tap on per_data_rl opens a bottom
 * dialog, and its takephoto or takedepot callback starts the camera or a gallery picker.
 * onActivityResult then passes the image to ImgUpload, which shrinks it, writes a JPEG and posts
 * it with sendUpLoadRequest. The HTTP callback sends a message through mHandler, and
 * handleUIMessage routes it to the success or failure handler. Static fields such as UpdateType,
 * mUrl, MyselfFragment.UPLOADER_HEADER and UpdateBindPhoneActivity.UpdatePhone carry state between
 * this screen and others.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.yet.R;
import com.obranix.yet.api.myself.RRUpLoadFileBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.activity.BaseActivity;
import com.obranix.yet.dialog.CustomDialog;
import com.obranix.yet.ui.activity.myself.activity.qrcode.QrcodeActivity;
import com.obranix.yet.ui.activity.shop.activity.ReceiptAdsActivity;
import com.obranix.yet.ui.fragment.myself.fragment.MyselfFragment;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.statusbar.StatusBarUtils;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.utils.upload.ImageUtils;
import com.obranix.yet.widget.cusimg.RoundImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

/*
* 更改个人资料
* */
public class ChangePerDataActivity extends BaseActivity implements CustomDialog.UpLoadRedeemListener {

    private static final int PHOTO_RESULT = 1010;
    /**
     * Request code for the nickname editor; its result carries the new nickname.
     */
    private static final int NICKNAME_RESULT = 1011;
    private static final int SEX_RESULT = 1012;
    //拍照的标志
    private static final int TAKE_PHOTO = 1009;
    //申请相册的标志
    private static final int CHOOSE_PHOTO = 1008;
    //更改手机和名称标志
    public static int UpdateType = -1;
    //用户头像，手机号码，昵称
    public static String mHeadUrl = "head_url";
    /**
     * These are extra keys, not data: callers must put the phone and nickname under these keys,
     * and setTitles reads them back with getString.
     */
    public static String mPhone = "phone_cg";
    public static String mName = "name_cg";
    //用户性别
    public static String mSex = "sex_cg";

    /**
     * Package-private so ChangePerDataActivity_ViewBinding, in the same package, can assign these
     * fields directly.
     */
    @BindView(R.id.back_Ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    //上传头像
    @BindView(R.id.header_iv)
    ImageView mHeaderIv;
    @BindView(R.id.user_rv)
    RoundImageView mUserRv;
    //修改头像
    @BindView(R.id.per_data_rl)
    RelativeLayout mPerDataRl;
    //修改昵称
    @BindView(R.id.cg_nick_iv)
    ImageView mCgNickIv;
    @BindView(R.id.cg_nick_rl)
    RelativeLayout mCgNickRl;
    //修改手机
    @BindView(R.id.cg_phone_iv)
    ImageView mCgPhoneIv;
    @BindView(R.id.cg_phone_tv)
    TextView mCgPhoneTv;
    //修改昵称
    @BindView(R.id.nickname_tv)
    TextView mCgNickNameTv;
    @BindView(R.id.change_phone_rl)
    RelativeLayout mChangePhoneRl;
    @BindView(R.id.change_ads_rl)
    RelativeLayout mChangeAdsRl;


    //拍照缓存目录
    private String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/myq";
    /**
     * Only the directory for camera shots; takephoto creates it on demand before naming a file
     * inside it.
     */
    private File mTempDis = new File(CACHE_PATH);
    /**
     * Output file of the latest takephoto call; it is null until then and is saved in
     * onSaveInstanceState so the TAKE_PHOTO result can still find it.
     */
    private File mFile;

    /**
     * Copies of the intent extras; mPortraitPhone is replaced in onResume when a phone change is
     * flagged.
     */
    private String mPortraitUrl;
    private String mPortraitPhone;
    private String mPortraitName;
    private String mPortraitSex;

    //上传成功的文件标志
    private static final int UP_FILE_SUCESS = 51;
    //上传失败的文件标志
    private static final int UP_FILE_FAIL = 52;
    /**
     * Static, so it keeps the URL from the last successful upload beyond this activity instance.
     */
    public static String mUrl;

    @Override
    protected void handleUIMessage(Message msg) {
        // onError sends what 3 with no object, so msg.obj is null in that case; handleResultFali
        // does not read its argument.
        switch (msg.what) {
            //上传图片成功后
            case UP_FILE_SUCESS:
                handResultSucess((RRUpLoadFileBean) msg.obj);
                break;
            //上传图片失败后
            case 3://网络请求出错
            case UP_FILE_FAIL:
                handleResultFali((RRUpLoadFileBean) msg.obj);
                break;

        }
    }

    /**
     * Reached only for a response with status 1. The bean's data is the uploaded image's URL,
     * which is kept in mUrl, stored in Share under "up_file_url" and loaded into the round avatar.
     */
    public void handResultSucess(RRUpLoadFileBean mBean) {
        ToastUtil.showHint(this, "头像上传成功");
        mUrl = mBean.getData();
        Share.saveString("up_file_url", mBean.getData(), YIApplication.getInstance());
        Picasso.with(ChangePerDataActivity.this).load(mUrl).into(mUserRv);
    }

    private void handleResultFali(RRUpLoadFileBean bean) {
        ToastUtil.showHint(this, "头像上传失败");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_per_data);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.status_color);
        setTitles();
        //拍照期间页面被系统回收后，恢复拍照文件
        if (savedInstanceState != null) {
            mFile = (File) savedInstanceState.getSerializable("mFile");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mFile may still be null here if no photo was taken; onCreate restores whatever was
        // stored.
        outState.putSerializable("mFile", mFile);
    }

    //设置标题并显示用户资料
    private void setTitles() {
        mTitleTv.setText("我的资料");
        // Precondition: the activity must be started with extras, because getExtras returns null
        // when there are none and the getString calls would then fail.
        Bundle myBundle = getIntent().getExtras();
        mPortraitUrl = myBundle.getString(mHeadUrl);
        mPortraitPhone = myBundle.getString(mPhone);
        mPortraitName = myBundle.getString(mName);
        mPortraitSex = myBundle.getString(mSex);
        // A null or empty URL skips Picasso, so the avatar keeps its layout default.
        if (!TextUtils.isEmpty(mPortraitUrl)) {
            Picasso.with(this).load(mPortraitUrl).into(mUserRv);
        }
        mCgPhoneTv.setText(mPortraitPhone);
        mCgNickNameTv.setText(mPortraitName);
    }


    /**
     * Each listed id is wired to this one method by the ViewBinding; change_psw_rl and zxing_rl
     * get a listener but no field.
     */
    @OnClick({R.id.back_Ll, R.id.header_iv, R.id.per_data_rl, R.id.cg_nick_rl, R.id.change_phone_rl, R.id.change_ads_rl, R.id.change_psw_rl,R.id.zxing_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_Ll:
                finish();
                break;
            //上传头像
            case R.id.per_data_rl:
                uploadUserIconDialog();
                break;
            //修改名称
            case R.id.cg_nick_rl:
                UpdateType = 1;
                Intent intent = new Intent(ChangePerDataActivity.this, UpdateInfoActivity.class);
                intent.putExtra(UpdateInfoActivity.mUpdateName, mPortraitName);
                // The edited name comes back in onActivityResult under NICKNAME_RESULT.
                startActivityForResult(intent, NICKNAME_RESULT);
                break;
            //收货地址
            case R.id.change_ads_rl:
                ActivityUtil.start(ChangePerDataActivity.this, ReceiptAdsActivity.class, false);
                break;
            //修改手机
            case R.id.change_phone_rl:
                // The new phone does not come back through onActivityResult; onResume picks it up
                // from UpdateBindPhoneActivity's static flag and Share.
                Intent intents = new Intent(ChangePerDataActivity.this, AlrBindPhoneActivity.class);
                intents.putExtra(AlrBindPhoneActivity.AlreadedPhone, mPortraitPhone);
                startActivity(intents);
                break;
            //修改密码
            case R.id.change_psw_rl:
                Intent alterIntent = new Intent(ChangePerDataActivity.this, AlterPswActivity.class);
                alterIntent.putExtra(AlterPswActivity.AlrLogindPhone, mPortraitPhone);
                startActivity(alterIntent);
                break;
          case R.id.zxing_rl:
                 //二维码
                 ActivityUtil.start(ChangePerDataActivity.this, QrcodeActivity.class, false);
             break;

        }

    }


    private void uploadUserIconDialog() {
        // The fragment's static flag is set as soon as the dialog opens, whichever option is then
        // chosen, including cancel.
        MyselfFragment.UPLOADER_HEADER = true;
        CustomDialog mDialog = new CustomDialog(this);
        mDialog.initView(this, 1.0, -2, R.layout.item_headimg_dialog);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popWindow_animation);   //添加窗口出现动画
        // Registers this activity as the dialog's listener, so its buttons call takephoto,
        // takedepot or cancel below.
        mDialog.setOnUpLoadRedeemClickListener(this);
        mDialog.show();
    }

    @Override
    public void takephoto() {
        if (!mTempDis.exists()) {
            mTempDis.mkdirs();
        }
        // A name built from the current millisecond gives each shot its own file in CACHE_PATH.
        mFile = new File(CACHE_PATH, System.currentTimeMillis() + ".jpg");
        Log.i(TAG, mFile.getAbsolutePath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image into mFile, so the TAKE_PHOTO result
        // reads mFile and ignores the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // The camera starts only if some activity resolves the intent; otherwise the tap does
        // nothing and shows no message.
        ComponentName cn = intent.resolveActivity(getPackageManager());
        if (cn != null) {
            startActivityForResult(intent, TAKE_PHOTO);
        }
    }

    @Override
    public void takedepot() {
        //点击按钮后，打开相册
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The picker returns the chosen image's Uri through data.getData(), which is read under
        // CHOOSE_PHOTO.
        intent.setType("image/*");//打开相片
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    @Override
    public void cancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Logger.i(TAG, "PHONE_RESULT=请求码," + requestCode + " " + resultCode);
        switch (requestCode) {
            //如果是打开相册
            case CHOOSE_PHOTO:
                // Only a RESULT_OK result reads data, so a cancelled picker never dereferences it.
                if (resultCode == RESULT_OK) {
                    Bitmap bm = null;
                    ContentResolver resolver = getContentResolver();
                    Uri uri = data.getData();
                    try {
                        // If decoding throws IOException, bm stays null and the branch below falls
                        // back to uploading the Uri's path as a file.
                        bm = MediaStore.Images.Media.getBitmap(resolver, uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bm != null) {
                        ImgUpload(bm);
                    } else {
                        File file = new File(uri.getPath());
                        ImgUpload(file);
                    }
                }
                break;
            //如果是拍照
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // mFile is the file named in takephoto, or the one restored in onCreate if the
                    // activity was recreated meanwhile.
                    ImgUpload(mFile);
                }
                break;
            //如果是昵称的修改
            case NICKNAME_RESULT:
                // Backing out of the editor gives null data and leaves the label unchanged.
                if (data != null) {
                    mCgNickNameTv.setText(data.getStringExtra(UpdateInfoActivity.mUpdateSucessName));
                }
                break;

            default:
                // Request codes not handled here are passed to BaseActivity.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }


    //压缩并上传图片
    private void ImgUpload(Object obj) {
        Bitmap bm;
        // The compressed copy goes to a fresh timestamped file in the external storage root, kept
        // apart from the source image so the source is not overwritten.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), System.currentTimeMillis() + ".jpg");
        if (obj instanceof Bitmap) {
            // Both branches shrink the image to within 800 by 600 before saving; a Bitmap is
            // scaled directly, and a File is decoded from its path.
            bm = ImageUtils.compressBySize((Bitmap) obj, 800, 600, true);
        } else {
            bm = ImageUtils.compressBySize(((File) obj).getAbsolutePath(), 800, 600);
        }

        // Re-encodes as JPEG at quality 50, then uploads that smaller file rather than the
        // original.
        ImageUtils.save(bm, file, Bitmap.CompressFormat.JPEG, 50, true);
        sendUpLoadRequest(file);
    }

    private void sendUpLoadRequest(File file) {
        LinkedHashMap<String, Object> paramsMaps = new LinkedHashMap<>();
        // The server reads the image from the form field "multipartFile"; the file is also passed
        // as the last argument of doPostFile.
        paramsMaps.put("multipartFile", file);
        try {
            Logger.i(TAG, "UpLoadRequest=,UpLoadRequest=" + file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtil.getInstance(this).doPostFile("https://www.shop.example/shop/uploadFileImg", new HttpResponse<RRUpLoadFileBean>(RRUpLoadFileBean.class) {

            @Override
            public void onSuccess(RRUpLoadFileBean rRUpLoadFileBean) {
                // Status 1 is the only value treated as success; any other status shows the
                // failure toast.
                if (rRUpLoadFileBean.getStatus() == 1) {
                    //更新与服务器交互的UI
                    mHandler.obtainMessage(UP_FILE_SUCESS, rRUpLoadFileBean).sendToTarget();
                } else {
                    mHandler.obtainMessage(UP_FILE_FAIL, rRUpLoadFileBean).sendToTarget();
                }
            }

            @Override
            public void onError() {
                //请求出错
                mHandler.obtainMessage(3).sendToTarget();
            }
        }, paramsMaps, file);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // UpdatePhone is not reset here, so every later resume reads the saved phone from Share
        // again.
        if (UpdateBindPhoneActivity.UpdatePhone == 1) {
            String mAfterPhone = Share.getString(UpdateBindPhoneActivity.UpdateAfterPhone, YIApplication.getInstance());
            mCgPhoneTv.setText(mAfterPhone);
            // Keeps mPortraitPhone in step so the phone and password screens receive the new
            // number.
            mPortraitPhone = mAfterPhone;
        }
    }
}
