/*
 * Drives the "my data" screen end to end against the stub backend. Each test signs in a seeded
 * user, reaches the screen from the Me tab's avatar through myData, then walks one flow: avatar
 * upload from gallery or camera, nickname edit, bound-phone change, or login-password change.
 * Assertions read the same user map after each action, so they expect the backend's changes to
 * show through it, alongside toasts and shared preferences. takePhoto registers a camera app and
 * the MediaScanner provider before tapping, and picture writes the image files the gallery or
 * camera would leave behind.
 */
package com.obranix.yet.ui.activity.myself.activity;

import static com.obranix.yet.Ui.lastToast;
import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.nextController;
import static com.obranix.yet.Ui.tapFresh;
import static com.obranix.yet.Ui.text;
import static com.obranix.yet.Ui.type;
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

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.BackToHomeTab;
import com.obranix.yet.MeTab;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.utils.share.Share;

import org.junit.After;
import org.junit.Rule;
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

    /**
     * Set by myData on every call, so it holds the Me tab opened last; tests pause and resume it
     * to make the tab reload the profile.
     */
    private ActivityController<Main2Activity> main;

    @Rule
    public final BackToHomeTab backToHomeTab = new BackToHomeTab();

    @After
    public void reset() {
        // UpdatePhone is static on the activity, so the value left by the phone-change flow would
        // otherwise carry into the next test run in the same JVM.
        UpdateBindPhoneActivity.UpdatePhone = -1;
    }

    @Test
    public void avatarFromGalleryAndCameraIsUploadedAndShown() throws Exception {
        Map<String, Object> user = SignedIn.as("13913000003");
        ChangePerDataActivity data = myData(user).get();
        assertEquals(user.get("phone"), text(data, R.id.cg_phone_tv));
        ImageView avatar = data.findViewById(R.id.user_rv);

        tapFresh(data, R.id.per_data_rl);
        // The dialog's depot_tv choice is expected to start an ACTION_GET_CONTENT request, which
        // is taken off the queue here so its result can be delivered later.
        ShadowDialog.getLatestDialog().findViewById(R.id.depot_tv).performClick();
        Intent gallery = shadowOf(data).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The pick is a file URI to a 64x48 PNG in the cache dir. The same intent is delivered
        // twice below: once while the upload endpoint is down and once after it is back.
        Intent picked = new Intent().setData(Uri.fromFile(picture(new File(data.getCacheDir(), "pick.png"), 64, 48)));
        // The first upload is lost: the screen says so.
        Backend.down.add("uploadFileImg");
        // receiveResult matches the request intent taken above, so the activity's result handler
        // runs with that request's code.
        shadowOf(data).receiveResult(gallery, Activity.RESULT_OK, picked);
        lastToast("头像上传失败");
        Backend.down.clear();
        shadowOf(data).receiveResult(gallery, Activity.RESULT_OK, picked);
        lastToast("头像上传成功");
        // Under Robolectric the media store decodes any picked picture as a blank 100x100 one.
        MeTab.loaded(() -> MeTab.shown(avatar) != null && MeTab.shown(avatar).getWidth() == 100);
        // After a successful upload the portrait is a served file address, and the same value is
        // stored under up_file_url.
        assertTrue(String.valueOf(user.get("portrait")).startsWith("https://www.shop.example/files/"));
        assertEquals(user.get("portrait"), Share.getString("up_file_url", YIApplication.getInstance()));

        // The camera picture is 40x30, so a shown width of 40 tells it apart from the 100-wide
        // gallery picture. Result data is null because the camera writes to the EXTRA_OUTPUT file
        // instead of returning data.
        Intent capture = takePhoto(data);
        shadowOf(data).receiveResult(capture, Activity.RESULT_OK, null);
        lastToast("头像上传成功");
        MeTab.loaded(() -> MeTab.shown(avatar) != null && MeTab.shown(avatar).getWidth() == 40);
        assertEquals(user.get("portrait"), Share.getString("up_file_url", YIApplication.getInstance()));

        // Back on the Me tab, the new avatar is the profile's.
        main.pause().resume();
        // After resume, the Me tab header must show the 40-wide camera picture, proving the
        // profile it loads carries the new portrait.
        ImageView header = main.get().findViewById(R.id.user_iv);
        MeTab.loaded(() -> MeTab.shown(header) != null && MeTab.shown(header).getWidth() == 40);
    }

    @Test
    public void cameraPhotoIsUploadedAfterTheScreenWasRebuilt() throws Exception {
        // The camera is started first; recreate then destroys and rebuilds the activity, so the
        // result reaches a new instance that must still upload the photo.
        ActivityController<ChangePerDataActivity> data = myData(SignedIn.as("13920000002"));
        Intent capture = takePhoto(data.get());
        // The system let "my data" go while the camera was in front, and builds it anew for the photo.
        data.recreate();
        shadowOf(data.get()).receiveResult(capture, Activity.RESULT_OK, null);
        lastToast("头像上传成功");
    }

    @Test
    public void nicknameIsSavedUnlessEmpty() throws Exception {
        Map<String, Object> user = SignedIn.as("13913000003");
        ActivityController<ChangePerDataActivity> data = myData(user);
        tapFresh(data.get(), R.id.cg_nick_rl);
        // peek leaves the request on the queue for next to take, while keeping the intent so the
        // edit screen's result can be delivered against it at the end.
        Intent request = shadowOf(data.get()).peekNextStartedActivity();
        UpdateInfoActivity edit = next(data.get(), UpdateInfoActivity.class);
        assertEquals("修改昵称", text(edit, R.id.title_tv));
        // A nickname of spaces only counts as empty and is refused.
        type(edit, R.id.amend_et, "   ");
        tapFresh(edit, R.id.edit_tv);
        assertEquals("修改的昵称不能为空!!", ShadowToast.getTextOfLatestToast());

        type(edit, R.id.amend_et, "小禾");
        tapFresh(edit, R.id.edit_tv);
        lastToast("修改昵称成功");
        assertTrue(edit.isFinishing());
        assertEquals("小禾", user.get("realityName"));
        // Robolectric does not route a finished activity's result back by itself, so the edit
        // screen's result code and intent are handed to "my data" here.
        shadowOf(data.get()).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("小禾", text(data.get(), R.id.nickname_tv));
    }

    @Test
    public void boundPhoneChangesAfterSmsCheckUnlessTaken() throws Exception {
        Map<String, Object> user = SignedIn.as("13913000004");
        ActivityController<ChangePerDataActivity> data = myData(user);
        tapFresh(data.get(), R.id.change_phone_rl);
        AlrBindPhoneActivity bound = next(data.get(), AlrBindPhoneActivity.class);
        assertEquals("13913000004", text(bound, R.id.phone_tv));
        tapFresh(bound, R.id.update_phone_tv);
        UpdateBindPhoneActivity change = next(bound, UpdateBindPhoneActivity.class);

        // 13913000005 is already registered in the seeded store, so the change is refused and the
        // user's phone stays 13913000004.
        type(change, R.id.phone_et, "13913000005");
        MeTab.smsCode(change, "13913000005");
        tapFresh(change, R.id.next_tv);
        lastToast("更换的手机号码已经被注册");
        assertEquals("13913000004", user.get("phone"));

        // An unused number passes the same SMS check and replaces the phone in the backend record.
        type(change, R.id.phone_et, "13913000099");
        MeTab.smsCode(change, "13913000099");
        tapFresh(change, R.id.next_tv);
        lastToast("更换手机号码成功");
        assertEquals("13913000099", user.get("phone"));
        // Success closes both the change screen and the bound-phone screen it came from.
        assertTrue(change.isFinishing() && bound.isFinishing());

        // Back on "my data", the new phone is the one shown and handed on.
        data.pause().resume();
        assertEquals("13913000099", text(data.get(), R.id.cg_phone_tv));
        tapFresh(data.get(), R.id.change_psw_rl);
        assertEquals("13913000099", text(next(data.get(), AlterPswActivity.class), R.id.phone_tv));
    }

    @Test
    public void loginPasswordChangesAfterSmsCheckAndThenLogsIn() throws Exception {
        Map<String, Object> user = SignedIn.as("13913000006");
        ActivityController<ChangePerDataActivity> data = myData(user);
        tapFresh(data.get(), R.id.change_psw_rl);
        AlterPswActivity check = next(data.get(), AlterPswActivity.class);
        assertEquals("13913000006", text(check, R.id.phone_tv));
        MeTab.smsCode(check, "13913000006");
        // Reads the code the stub backend issued for this phone, so a wrong code (with an extra
        // digit) and then the right one can be typed.
        String code = Backend.store().sms("13913000006");
        type(check, R.id.code_et, code + "1");
        tapFresh(check, R.id.next_tv);
        lastToast("手机验证码错误");
        type(check, R.id.code_et, code);
        tapFresh(check, R.id.next_tv);
        // The next screen opens only after the code check completes, so the test waits for the
        // start request to appear.
        Wait.until(() -> shadowOf(check).peekNextStartedActivity() != null);
        AlterLoginPswActivity alter = next(check, AlterLoginPswActivity.class);

        // The mismatch is checked with two 6-digit values, then the length rule with two equal
        // 5-digit values, so each toast has one cause.
        type(alter, R.id.psw_et, "654321");
        type(alter, R.id.veripsw_et, "654320");
        tapFresh(alter, R.id.ok_tv);
        assertEquals("两次密码不一致!!", ShadowToast.getTextOfLatestToast());
        type(alter, R.id.psw_et, "65432");
        type(alter, R.id.veripsw_et, "65432");
        tapFresh(alter, R.id.ok_tv);
        assertEquals("密码设置不能低于6位数!!", ShadowToast.getTextOfLatestToast());
        type(alter, R.id.psw_et, "654321");
        type(alter, R.id.veripsw_et, "654321");
        tapFresh(alter, R.id.ok_tv);
        // Saving shows a confirmation dialog with ok2Tv; clicking it and idling the main looper
        // lets both password screens finish.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok2Tv) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok2Tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alter.isFinishing() && check.isFinishing());
        // The stored password token is emptied after the change.
        assertEquals("", Share.getString("token_psw", YIApplication.getInstance()));

        // The new password logs in on the login screen; the old one no longer does.
        Share.saveString("token_cache", "", YIApplication.getInstance());
        // With token_cache blanked, the login screen starts signed out; the old password 123456
        // must fail and the new one sign in as the same user record.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.use_et, "13913000006");
        type(login, R.id.psw_et, "123456");
        tapFresh(login, R.id.loginTv);
        lastToast("密码错误");
        type(login, R.id.psw_et, "654321");
        tapFresh(login, R.id.loginTv);
        lastToast("登录成功");
        assertEquals(user, SignedIn.user());
    }

    /** Opens "my data" from the avatar of the Me tab once the profile has come. */
    private ActivityController<ChangePerDataActivity> myData(Map<String, Object> user) throws Exception {
        // Replaces the main field as a side effect. nextController returns a controller rather
        // than just the activity, so callers can pause, resume or recreate the screen.
        main = MeTab.open(user);
        tapFresh(main.get(), R.id.user_iv);
        ActivityController<ChangePerDataActivity> data = nextController(main.get(), ChangePerDataActivity.class);
        // Matching the shown nickname with the record confirms the profile reached the screen
        // before the test goes on.
        assertEquals(user.get("realityName"), text(data.get(), R.id.nickname_tv));
        return data;
    }

    /** Takes a 40x30 photo with the device's camera app; returns the camera's intent. */
    private static Intent takePhoto(ChangePerDataActivity data) throws Exception {
        // Registering this ResolveInfo makes the package manager resolve ACTION_IMAGE_CAPTURE to
        // an activity, so the photo option can start the camera.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(data.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Registered under MediaStore.AUTHORITY, so calls the app makes to the media store's
        // provider reach MediaScanner.
        Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
        tapFresh(data, R.id.per_data_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo_tv).performClick();
        Intent capture = shadowOf(data).getNextStartedActivity();
        // Writes the picture at the path the app put in EXTRA_OUTPUT before the result arrives, as
        // a real camera would; picture picks the format from the file name.
        picture(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 40, 30);
        return capture;
    }

    /** The device's media scanner, through which Android passes the camera's picture file (apps targeting SDK < 30). */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Treats arg as a file path and answers with its file URI under EXTRA_STREAM.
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
        // A solid fill gives a decodable, non-blank image; the size passed in is what later checks
        // on the shown bitmap's width rely on.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 160, 90));
        // Creates missing parent directories, such as the cache subfolder of the camera's output
        // path.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG when the name ends in .png, JPEG otherwise; the quality of 90 matters only for
            // JPEG.
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
