package com.obranix.yet.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.Wait;
import com.obranix.yet.R;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.home.activty.ZxingScanViewActivity;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.login.fragment.AccountPswFragment;
import com.obranix.yet.ui.activity.shop.activity.CartActivity;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Test steps of the login area's jobs: a user typing, tapping and reading toasts, and the pieces they share. */
public final class Steps {

    private Steps() {
    }

    /** Starts the backend and clears the app's static flags other jobs may have left set. */
    public static void fresh() throws Exception {
        Backend.start();
        ZxingScanViewActivity.mScanFlag = 0;
        CartActivity.isCartGoIn = false;
        LoginActivity.isWxRegist = false;
        WXEntryActivity.isWxShare = 0;
        ShadowToast.reset();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps a view, then lets the main looper run (ButterKnife ignores a second tap until it has). */
    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void toast(String text) throws Exception {
        Wait.until(() -> ShadowToast.showedToast(text));
    }

    /** Builds the screen the given one started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Reads the captcha picture once it is shown, types its text, asks for the SMS code and returns it. */
    public static String smsCode(Activity screen, int phoneId, int captchaId, int askId, String phone) throws Exception {
        Wait.until(() -> ((ImageView) screen.findViewById(R.id.imgtxt)).getDrawable() != null);
        type(screen, phoneId, phone);
        type(screen, captchaId, Backend.store().captcha());
        tap(screen, askId);
        toast("获取验证码成功");
        return Backend.store().sms(phone);
    }

    /** Logs in on the login screen's password tab; returns the screen. */
    public static LoginActivity passwordLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.use_et, phone);
        type(login, R.id.psw_et, password);
        tap(login, R.id.loginTv);
        return login;
    }

    /** The user whose session token the device keeps. */
    public static Map<String, Object> signedInUser() throws Exception {
        return Backend.store().userByToken(Share.getString(AccountPswFragment.TOKEN_CACHE, YIApplication.getInstance()));
    }
}
