package com.obranix.yet.ui.activity.login;

import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.toast;
import static com.obranix.yet.Ui.type;

import android.app.Activity;
import android.widget.ImageView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.Wait;
import com.obranix.yet.R;
import com.obranix.yet.ui.activity.home.activty.ZxingScanViewActivity;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.shop.activity.CartActivity;
import com.obranix.yet.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Test steps of the login area's jobs: the captcha, the SMS code and the password login, as a user does them. */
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

    /** Reads the captcha picture once it is shown and types its text. */
    public static void captcha(Activity screen, int fieldId) throws Exception {
        Wait.until(() -> ((ImageView) screen.findViewById(R.id.imgtxt)).getDrawable() != null);
        type(screen, fieldId, Backend.store().captcha());
    }

    /** Types the phone and the captcha's text, asks for the SMS code and returns it. */
    public static String smsCode(Activity screen, int phoneId, int captchaId, int askId, String phone) throws Exception {
        type(screen, phoneId, phone);
        captcha(screen, captchaId);
        tap(screen, askId);
        toast("获取验证码成功");
        return Backend.store().sms(phone);
    }

    /** Logs in on the login screen's password tab; returns the screen. */
    public static LoginActivity passwordLogin(String phone, String password) {
        return passwordLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, password);
    }

    /** Logs in on this login screen's password tab; returns the screen. */
    public static LoginActivity passwordLogin(LoginActivity login, String phone, String password) {
        type(login, R.id.use_et, phone);
        type(login, R.id.psw_et, password);
        tap(login, R.id.loginTv);
        return login;
    }
}
