/*
 * Tests the scan-to-drop-off screen, ZxingScanViewActivity, with a QR code drawn by showCode. The
 * code is a sign-in link whose state holds a random cid; it is saved as a PNG in a temporary
 * folder, and its path goes into the ZxingScanView.PICTURE_PROPERTY system property for the scan
 * view to read. setUp resets the statics that outlive a test, and tearDown clears the property.
 * The cases are a signed-in scan, a signed-out scan finished after login, a failed drop-off
 * request and a camera permission denied before. NATIVE graphics mode gives bitmaps the real
 * pixels that drawing and compressing the code need.
 */
package com.obranix.yet.ui.activity.home.activty;

import static com.obranix.yet.Ui.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageButton;

import am.widget.zxingscanview.ZxingScanView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.Ui;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.login.Steps;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.login.fragment.AccountPswFragment;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.utils.share.Share;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.UUID;

/** Scan to drop off: the QR code's state is posted as cid, at once when signed in, after the login when not. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZxingScanViewActivityTest {

    /**
     * A seed user whose password is 123456, which the signed-out test logs in with.
     */
    private static final String PHONE = "13909000002";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Both fields are static and would otherwise carry a value from an earlier test in the
        // same JVM.
        Main2Activity.mSelIndex = 0;
        ZxingScanViewActivity.mScanFlag = 0;
    }

    @After
    public void tearDown() {
        // Cleared so a later test does not find this test's picture path.
        System.clearProperty(ZxingScanView.PICTURE_PROPERTY);
    }

    /** Puts a QR code of a drop-off box's sign-in link before the camera; returns its cid. */
    private String showCode() throws Exception {
        // A random UUID without hyphens, 32 hex characters, so no other test's drop-off can match.
        String cid = UUID.randomUUID().toString().replace("-", "");
        String text = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=wx1&redirect_uri=http://www.shop.example/box-A7&state=" + cid;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // The matrix and the bitmap are both 300 by 300, so each matrix bit becomes one pixel: set
        // bits black, others white.
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File png = folder.newFile("code.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(ZxingScanView.PICTURE_PROPERTY, png.getPath());
        return cid;
    }

    /**
     * Drawables from the same resource share one constant state, so comparing them tells which
     * icon the button shows.
     */
    private static boolean shows(ImageButton button, int icon) {
        return button.getDrawable().getConstantState().equals(button.getResources().getDrawable(icon, null).getConstantState());
    }

    @Test
    public void signedInScanDropsOff() throws Exception {
        Map<String, Object> user = SignedIn.as(PHONE);
        String cid = showCode();
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        Ui.tap(home, R.id.startIv);
        // The first tap, without the camera permission, only asks for it; Robolectric records the
        // request as a started activity with the request-permissions action.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the permission granted, the second tap opens the scanner.
        Ui.tap(home, R.id.startIv);
        ZxingScanViewActivity activity = Ui.next(home, ZxingScanViewActivity.class);

        // The dialog shows once the drop-off reply is in, and the store then holds the drop-off
        // for this cid under the user's id.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Map<String, Object> dropOff = Backend.store().find("dropOffs", "cid", cid);
        assertEquals(user.get("id"), dropOff.get("userId"));
        Dialog dialog = ShadowDialog.getLatestDialog();

        ImageButton flash = activity.findViewById(R.id.btn_flash);
        flash.performClick();
        assertTrue(shows(flash, R.mipmap.flash_on));
        // The looper is run between the two clicks so the second one is taken, as Ui.tap does.
        shadowOf(Looper.getMainLooper()).idle();
        flash.performClick();
        assertTrue(shows(flash, R.mipmap.flash_off));

        // The dialog's confirm button finishes the scanner.
        dialog.findViewById(R.id.ok3Iv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedOutScanLogsInThenDropsOff() throws Exception {
        // A logged-out device's empty token, as read back from storage (a new String, not the literal).
        Share.saveString(AccountPswFragment.TOKEN_CACHE, new String(""), YIApplication.getInstance());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String cid = showCode();
        ZxingScanViewActivity activity = Robolectric.buildActivity(ZxingScanViewActivity.class).setup().get();
        // Without a token the scanner finishes and starts the login screen, and nothing is posted
        // yet.
        Wait.until(activity::isFinishing);
        Intent login = started(activity, LoginActivity.class);
        assertNull(Backend.store().find("dropOffs", "cid", cid));

        // The login screen is built from the intent the scanner started, so the drop-off must
        // follow from the login alone.
        Steps.passwordLogin(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), PHONE, "123456");
        Wait.until(() -> Backend.store().find("dropOffs", "cid", cid) != null);
        assertEquals(Backend.store().find("users", "phone", PHONE).get("id"), Backend.store().find("dropOffs", "cid", cid).get("userId"));
    }

    @Test
    public void lostDropOffIsToasted() throws Exception {
        SignedIn.as(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        showCode();
        // The drop-off request fails, and the scanner must say so in a toast.
        Backend.down.add("scanCodePutIn");
        Robolectric.buildActivity(ZxingScanViewActivity.class).setup();
        Ui.toast("扫码登录失败");
    }

    @Test
    public void cameraDeniedOnceIsAskedForAgain() {
        // Marks the camera as denied once before; opening the scanner must still request it again
        // once the looper has run.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        ZxingScanViewActivity activity = Robolectric.buildActivity(ZxingScanViewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
