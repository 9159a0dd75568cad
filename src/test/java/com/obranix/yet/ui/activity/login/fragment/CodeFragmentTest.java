/*
 * Logs in with an SMS code. The test switches the login screen to its code tab and gets a code
 * through Steps.smsCode. It then checks that a wrong code is refused with the screen kept open,
 * and that the real code finishes the screen and signs the user in.
 */
package com.obranix.yet.ui.activity.login.fragment;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.toast;
import static com.obranix.yet.Ui.type;
import static com.obranix.yet.ui.activity.login.Steps.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.ui.activity.login.Steps;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Logging in with an SMS code on the login screen's second tab. */
@RunWith(AppTestRunner.class)
public class CodeFragmentTest {

    @Before
    public void setUp() throws Exception {
        Steps.fresh();
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches to the code tab before its fields are filled.
        tap(login, R.id.shortcut_tv);
        String code = smsCode(login, R.id.phone_et, R.id.imgTxt_et, R.id.codeTv, "13908000001");
        // Builds a code sure to be wrong: if the real one is 000000, 111111 is typed, otherwise
        // 000000.
        type(login, R.id.psw_et, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.loginTv);
        toast("登录失败,未注册/验证码错误");
        assertFalse(login.isFinishing());
        assertNull(SignedIn.user());
        // Same screen after the refusal, now with the real code, which is accepted.
        type(login, R.id.psw_et, code);
        tap(login, R.id.loginTv);
        Wait.until(login::isFinishing);
        next(login, Main2Activity.class);
        assertEquals("13908000001", SignedIn.user().get("phone"));
    }
}
