package com.obranix.yet.ui.activity.myself.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.MeTab;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.utils.share.Share;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** "My data", opened from the avatar on the Me tab: avatar, nickname, bound phone and login password. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangePerDataActivityTest {

    private ActivityController<Main2Activity> main;

    @Before
    public void start() throws Exception {
        Backend.start();
    }

    @After
    public void reset() {
        Main2Activity.mSelIndex = 0;
        UpdateBindPhoneActivity.UpdatePhone = -1;
    }

    @Test
    public void avatarFromGalleryAndCameraIsUploadedAndShown() throws Exception {
        Map<String, Object> user = SignedIn.as("13913000003");
        ChangePerDataActivity data = myData(user).get();
        assertEquals(user.get("phone"), text(data, R.id.cg_phone_tv));
        ImageView avatar = data.findViewById(R.id.user_rv);

        MeTab.tap(data, R.id.per_data_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.depot_tv).performClick();
        Intent gallery = shadowOf(data).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(data).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(new File(data.getCacheDir(), "pick.png"), 64, 48))));
        MeTab.toast("头像上传成功");
        // Under Robolectric the media store decodes any picked picture as a blank 100x100 one.
        MeTab.loaded(() -> MeTab.shown(avatar) != null && MeTab.shown(avatar).getWidth() == 100);
        assertTrue(String.valueOf(user.get("portrait")).startsWith("http://www.shop.example/files/"));
        assertEquals(user.get("portrait"), Share.getString("up_file_url", YIApplication.getInstance()));

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(data.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
        MeTab.tap(data, R.id.per_data_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo_tv).performClick();
        Intent capture = shadowOf(data).getNextStartedActivity();
        picture(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 40, 30);
        shadowOf(data).receiveResult(capture, Activity.RESULT_OK, null);
        MeTab.toast("头像上传成功");
        MeTab.loaded(() -> MeTab.shown(avatar) != null && MeTab.shown(avatar).getWidth() == 40);
        assertEquals(user.get("portrait"), Share.getString("up_file_url", YIApplication.getInstance()));

        // Back on the Me tab, the new avatar is the profile's.
        main.pause().resume();
        ImageView header = main.get().findViewById(R.id.user_iv);
        MeTab.loaded(() -> MeTab.shown(header) != null && MeTab.shown(header).getWidth() == 40);
    }

    @Test
    public void nicknameIsSavedUnlessEmpty() throws Exception {
        Map<String, Object> user = SignedIn.as("13913000003");
        ActivityController<ChangePerDataActivity> data = myData(user);
        MeTab.tap(data.get(), R.id.cg_nick_rl);
        Intent request = shadowOf(data.get()).peekNextStartedActivity();
        UpdateInfoActivity edit = MeTab.next(data.get(), UpdateInfoActivity.class).get();
        assertEquals("修改昵称", text(edit, R.id.title_tv));
        MeTab.type(edit, R.id.amend_et, "   ");
        MeTab.tap(edit, R.id.edit_tv);
        assertEquals("修改的昵称不能为空!!", ShadowToast.getTextOfLatestToast());

        MeTab.type(edit, R.id.amend_et, "小禾");
        MeTab.tap(edit, R.id.edit_tv);
        MeTab.toast("修改昵称成功");
        assertTrue(edit.isFinishing());
        assertEquals("小禾", user.get("realityName"));
        shadowOf(data.get()).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("小禾", text(data.get(), R.id.nickname_tv));
    }

    @Test
    public void boundPhoneChangesAfterSmsCheckUnlessTaken() throws Exception {
        Map<String, Object> user = SignedIn.as("13913000004");
        ActivityController<ChangePerDataActivity> data = myData(user);
        MeTab.tap(data.get(), R.id.change_phone_rl);
        AlrBindPhoneActivity bound = MeTab.next(data.get(), AlrBindPhoneActivity.class).get();
        assertEquals("13913000004", text(bound, R.id.phone_tv));
        MeTab.tap(bound, R.id.update_phone_tv);
        UpdateBindPhoneActivity change = MeTab.next(bound, UpdateBindPhoneActivity.class).get();

        MeTab.type(change, R.id.phone_et, "13913000005");
        smsCode(change, "13913000005");
        MeTab.tap(change, R.id.next_tv);
        MeTab.toast("更换的手机号码已经被注册");
        assertEquals("13913000004", user.get("phone"));

        MeTab.type(change, R.id.phone_et, "13913000099");
        smsCode(change, "13913000099");
        MeTab.tap(change, R.id.next_tv);
        MeTab.toast("更换手机号码成功");
        assertEquals("13913000099", user.get("phone"));
        assertTrue(change.isFinishing() && bound.isFinishing());

        // Back on "my data", the new phone is the one shown and handed on.
        data.pause().resume();
        assertEquals("13913000099", text(data.get(), R.id.cg_phone_tv));
        MeTab.tap(data.get(), R.id.change_psw_rl);
        assertEquals("13913000099", text(MeTab.next(data.get(), AlterPswActivity.class).get(), R.id.phone_tv));
    }

    @Test
    public void loginPasswordChangesAfterSmsCheckAndThenLogsIn() throws Exception {
        Map<String, Object> user = SignedIn.as("13913000006");
        ActivityController<ChangePerDataActivity> data = myData(user);
        MeTab.tap(data.get(), R.id.change_psw_rl);
        AlterPswActivity check = MeTab.next(data.get(), AlterPswActivity.class).get();
        assertEquals("13913000006", text(check, R.id.phone_tv));
        smsCode(check, "13913000006");
        String code = Backend.store().sms("13913000006");
        MeTab.type(check, R.id.code_et, code + "1");
        MeTab.tap(check, R.id.next_tv);
        MeTab.toast("手机验证码错误");
        MeTab.type(check, R.id.code_et, code);
        MeTab.tap(check, R.id.next_tv);
        Wait.until(() -> shadowOf(check).peekNextStartedActivity() != null);
        AlterLoginPswActivity alter = MeTab.next(check, AlterLoginPswActivity.class).get();

        MeTab.type(alter, R.id.psw_et, "654321");
        MeTab.type(alter, R.id.veripsw_et, "654320");
        MeTab.tap(alter, R.id.ok_tv);
        assertEquals("两次密码不一致!!", ShadowToast.getTextOfLatestToast());
        MeTab.type(alter, R.id.psw_et, "65432");
        MeTab.type(alter, R.id.veripsw_et, "65432");
        MeTab.tap(alter, R.id.ok_tv);
        assertEquals("密码设置不能低于6位数!!", ShadowToast.getTextOfLatestToast());
        MeTab.type(alter, R.id.psw_et, "654321");
        MeTab.type(alter, R.id.veripsw_et, "654321");
        MeTab.tap(alter, R.id.ok_tv);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok2Tv) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok2Tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alter.isFinishing() && check.isFinishing());

        // The new password logs in on the login screen; the old one no longer does.
        Share.saveString("token_cache", "", YIApplication.getInstance());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MeTab.type(login, R.id.use_et, "13913000006");
        MeTab.type(login, R.id.psw_et, "123456");
        MeTab.tap(login, R.id.loginTv);
        MeTab.toast("密码错误");
        MeTab.type(login, R.id.psw_et, "654321");
        MeTab.tap(login, R.id.loginTv);
        MeTab.toast("登录成功");
        assertEquals(user, Backend.store().userByToken(Share.getString("token_cache", YIApplication.getInstance())));
    }

    /** Opens "my data" from the avatar of the Me tab once the profile has come. */
    private ActivityController<ChangePerDataActivity> myData(Map<String, Object> user) throws Exception {
        main = MeTab.open();
        TextView name = main.get().findViewById(R.id.name_tv);
        Wait.until(() -> name.getText().toString().equals(user.get("realityName")));
        MeTab.tap(main.get(), R.id.user_iv);
        ActivityController<ChangePerDataActivity> data = MeTab.next(main.get(), ChangePerDataActivity.class);
        assertEquals(user.get("realityName"), text(data.get(), R.id.nickname_tv));
        return data;
    }

    /** Types the captcha as read off its picture, asks for the SMS code and types the code sent to the phone. */
    private static void smsCode(Activity screen, String phone) throws Exception {
        ImageView captcha = screen.findViewById(R.id.imgtxt);
        Wait.until(() -> captcha.getDrawable() != null);
        MeTab.type(screen, R.id.img_txt_et, Backend.store().captcha());
        MeTab.tap(screen, R.id.veri_tv);
        MeTab.toast("获取验证码成功");
        MeTab.type(screen, R.id.code_et, Backend.store().sms(phone));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The device's media scanner, through which Android passes the camera's picture file (apps targeting SDK < 30). */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A small picture file, as the gallery or the camera leaves it. */
    private static File picture(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 160, 90));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
