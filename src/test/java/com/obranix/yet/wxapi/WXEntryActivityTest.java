/*
 * Exercises WeChat sign-in under Robolectric with no WeChat app present. It covers the login
 * screen's button, then WeChat's reply delivered to WXEntryActivity through the SDK's own message
 * channel. Three reply codes lead down three paths: straight to Main2Activity, through
 * WxSelUserActivity to binding an existing phone, and through it to registering a new one. The
 * last two are checked by the openid then stored on the user's row in the Store. Steps.fresh runs
 * before every test, and wechatAnswers builds the reply and returns the entry activity it starts.
 */
package com.obranix.yet.wxapi;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.toast;
import static com.obranix.yet.Ui.type;
import static com.obranix.yet.ui.activity.login.Steps.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.ui.activity.login.Steps;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.ui.activity.regist.activity.RegistActivity;
import com.obranix.yet.ui.activity.regist.activity.RegistActivityTest;
import com.obranix.yet.ui.activity.regist.activity.wx.WxOldUserActivity;
import com.obranix.yet.ui.activity.regist.activity.wx.WxSelUserActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** WeChat sign-in: the request from the login screen, and WeChat's answer for bound and unbound WeChat users. */
@RunWith(AppTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void setUp() throws Exception {
        Steps.fresh();
    }

    @Test
    public void wechatButtonSendsSignInRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.wx_iv);
        // No WeChat app here: the SDK refuses the request and the login screen has closed.
        assertTrue(LoginActivity.isWxRegist);
        assertTrue(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void boundWechatUserIsLoggedIn() throws Exception {
        WXEntryActivity entry = wechatAnswers("wx-bound");
        // The entry activity handles the reply in the background, so each test waits for it to
        // finish before looking for the next screen.
        Wait.until(entry::isFinishing);
        toast("登录成功");
        next(entry, Main2Activity.class);
        assertEquals("13908000003", SignedIn.user().get("phone"));
    }

    @Test
    public void unboundWechatUserBindsExistingPhone() throws Exception {
        WXEntryActivity entry = wechatAnswers("wx-old");
        Wait.until(entry::isFinishing);
        WxSelUserActivity choice = next(entry, WxSelUserActivity.class);
        tap(choice, R.id.old_tv);
        WxOldUserActivity bind = next(choice, WxOldUserActivity.class);
        type(bind, R.id.code_et, smsCode(bind, R.id.wx_phone_et, R.id.img_txt_et, R.id.veri_tv, "13908000004"));
        tap(bind, R.id.next_tv);
        // Edited while the code is being checked: the checked phone is the one bound.
        type(bind, R.id.wx_phone_et, "13908000005");
        Wait.until(bind::isFinishing);
        assertEquals("oWxold00000000000000000000803", Backend.store().find("users", "phone", "13908000004").get("openid"));
        // Answering again with the same code now leads straight to Main2Activity, so the binding
        // stayed in the Store.
        WXEntryActivity again = wechatAnswers("wx-old");
        Wait.until(again::isFinishing);
        next(again, Main2Activity.class);
        assertEquals("13908000004", SignedIn.user().get("phone"));
    }

    @Test
    public void unboundWechatUserRegistersWithOpenidBound() throws Exception {
        // Tapping the login screen's WeChat button first sets LoginActivity.isWxRegist, as the
        // first test shows, before the reply arrives.
        tap(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.wx_iv);
        WXEntryActivity entry = wechatAnswers("wx-new");
        Wait.until(entry::isFinishing);
        WxSelUserActivity choice = next(entry, WxSelUserActivity.class);
        tap(choice, R.id.new_tv);
        RegistActivityTest.stepTwo(RegistActivityTest.stepOne(next(choice, RegistActivity.class), "13908000011", "wxnew1"), "褚一帆");
        toast("可直微信授权登录");
        // Registering through WxSelUserActivity must leave the WeChat openid on the new phone's
        // row.
        assertEquals("oWxnew00000000000000000000804", Backend.store().find("users", "phone", "13908000011").get("openid"));
    }

    /** WeChat's answer to the sign-in request: the user agreed, with this code. It comes through the SDK's channel. */
    private static WXEntryActivity wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=" + WxApiUtils.APP_ID;
        args.bundle = bundle;
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        Application app = RuntimeEnvironment.getApplication();
        // MMessageActV2.send starts an activity intent for the target package. Robolectric records
        // that intent instead of launching it, and it is handed to WXEntryActivity on the next
        // line.
        MMessageActV2.send(app, args);
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }
}
