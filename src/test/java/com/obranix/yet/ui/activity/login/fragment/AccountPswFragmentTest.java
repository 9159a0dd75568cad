/*
 * Drives the password login through the shared Steps helpers and checks both the screen and what
 * is left behind. A successful login finishes the login screen, opens the tab host and signs the
 * user in, saving the phone but an empty password. An empty field or a wrong password leaves the
 * screen open and nobody signed in.
 */
package com.obranix.yet.ui.activity.login.fragment;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.toast;
import static com.obranix.yet.Ui.type;
import static com.obranix.yet.ui.activity.login.Steps.passwordLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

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

/** Logging in with phone and password on the login screen's first tab. */
@RunWith(AppTestRunner.class)
public class AccountPswFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Clears static flags an earlier test may have set before this test logs in.
        Steps.fresh();
    }

    @Test
    public void registeredUserLandsOnTabsWithTokenKept() throws Exception {
        LoginActivity login = passwordLogin("13908000001", "123456");
        // The login answer arrives asynchronously and the screen finishes only once it has, so the
        // wait comes before the toast check.
        Wait.until(login::isFinishing);
        toast("登录成功");
        next(login, Main2Activity.class);
        assertEquals("13908000001", SignedIn.user().get("phone"));
        // The phone is remembered, the password is not kept at rest.
        assertEquals("13908000001", Share.getString(AccountPswFragment.TOKEN_PHONE, YIApplication.getInstance()));
        assertEquals("", Share.getString(AccountPswFragment.TOKEN_PSW, YIApplication.getInstance()));
    }

    @Test
    public void emptyFieldOrWrongPasswordKeepsUserOut() throws Exception {
        LoginActivity login = passwordLogin("13908000001", "");
        toast("账号或者密码不能为空");
        // Same screen with the phone still typed: only the password changes, to one that differs
        // from the account's.
        type(login, R.id.psw_et, "1234567");
        tap(login, R.id.loginTv);
        toast("密码错误");
        assertFalse(login.isFinishing());
        // A refused login must leave no signed-in user behind.
        assertNull(SignedIn.user());
    }
}
