/*
 * Checks both agreement screens. The registration agreement is a web page, and the test fetches
 * the URL its WebView last loaded to check the page title; the withdrawal agreement is fixed text
 * read from item views.
 */
package com.obranix.yet.ui.activity.regist.activity;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.yet.ui.activity.login.Steps;
import com.obranix.yet.ui.activity.myself.EmbodyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Reading the registration agreement (a served page) and the withdrawal agreement (fixed text). */
@RunWith(AppTestRunner.class)
public class AgreementActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from the fresh app state that Steps sets up.
        Steps.fresh();
    }

    @Test
    public void registrationAgreementLoadsServedPage() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        tap(regist, R.id.des_tv);
        UserAgreementActivity agreement = next(regist, UserAgreementActivity.class);
        assertEquals("用户注册协议", text(agreement, R.id.title_tv));
        String url = shadowOf((WebView) agreement.findViewById(R.id.wb)).getLastLoadedUrl();
        // Opens the loaded URL directly and reads the whole body, since the \A delimiter makes
        // next return the entire stream.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new Scanner(page, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<title>示例商城用户注册协议</title>"));
        }
    }

    @Test
    public void withdrawalAgreementShowsItsRules() throws Exception {
        // The withdrawal screen is opened with a signed-in user.
        SignedIn.as("13908000001");
        EmbodyActivity embody = Robolectric.buildActivity(EmbodyActivity.class).setup().get();
        tap(embody, R.id.des_tv);
        AgreementActivity agreement = next(embody, AgreementActivity.class);
        assertEquals("提现协议", text(agreement, R.id.title_tv));
        assertEquals("2.每天最多提现3次,且每次不少于5元", text(agreement, R.id.item2));
        assertTrue(text(agreement, R.id.item3).startsWith("3.提现申请将在2个工作日以内审批"));
    }
}
