/*
 * Walks a password recovery through the screens a user sees: the login screen's link to
 * ForgetPswActivity, an SMS check via Steps.smsCode, then FindPswActivity for the new password.
 * Each screen first gets bad input and must answer with its toast before the good input is typed.
 * After the confirm dialog closes both screens, a login with the old password fails and one with
 * the new password reaches Main2Activity.
 */
package com.obranix.yet.ui.activity.forgetpsw.activity;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.toast;
import static com.obranix.yet.Ui.type;
import static com.obranix.yet.ui.activity.login.Steps.passwordLogin;
import static com.obranix.yet.ui.activity.login.Steps.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.login.Steps;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.utils.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Recovering the password: SMS check, a new password, then only the new one logs in. */
@RunWith(AppTestRunner.class)
public class ForgetPswActivityTest {

    @Before
    public void setUp() throws Exception {
        Steps.fresh();
    }

    @Test
    public void newPasswordReplacesForgottenOne() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.forgetpsw_tv);
        ForgetPswActivity forget = next(login, ForgetPswActivity.class);
        String code = smsCode(forget, R.id.phone_et, R.id.img_txt_et, R.id.veri_tv, "13908000002");
        // This types any code but the real one: when the real code is 000000 the typed one is
        // 111111, else 000000.
        type(forget, R.id.code_et, code.equals("000000") ? "111111" : "000000");
        tap(forget, R.id.next_tv);
        toast("手机验证码错误");
        type(forget, R.id.code_et, code);
        tap(forget, R.id.next_tv);
        // The next screen starts only after the reply to the code check, so the test waits for it.
        Wait.until(() -> shadowOf(forget).peekNextStartedActivity() != null);
        FindPswActivity find = next(forget, FindPswActivity.class);
        type(find, R.id.psw_et, "fresh122");
        type(find, R.id.veripsw_et, "fresh123");
        tap(find, R.id.ok_tv);
        toast("两次密码不一致");
        // The two entries are equal but five characters long, so only the length rule can reject
        // them.
        type(find, R.id.psw_et, "fresh");
        type(find, R.id.veripsw_et, "fresh");
        tap(find, R.id.ok_tv);
        toast("密码设置不能低于6位数");
        type(find, R.id.psw_et, "fresh122");
        type(find, R.id.veripsw_et, "fresh122");
        tap(find, R.id.ok_tv);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok2Tv).performClick();
        Wait.until(forget::isFinishing);
        assertTrue(find.isFinishing());
        // The value kept under this key is empty after the reset.
        assertEquals("", Share.getString("token_psw", YIApplication.getInstance()));

        LoginActivity old = passwordLogin("13908000002", "123456");
        toast("密码错误");
        // A refused login leaves the login screen open.
        assertFalse(old.isFinishing());
        LoginActivity renewed = passwordLogin("13908000002", "fresh122");
        // A good login finishes the login screen and starts the launcher.
        Wait.until(renewed::isFinishing);
        next(renewed, Main2Activity.class);
        assertEquals("13908000002", SignedIn.user().get("phone"));
    }
}
