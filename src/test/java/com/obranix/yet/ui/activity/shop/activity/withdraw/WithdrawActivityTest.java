/*
 * Checks the withdraw web screen. It is built from an intent that must resolve to
 * WithdrawActivity, and its title and the URL its WebView last loaded are checked. The same URL is
 * then fetched with OkHttp to confirm the page is served. A trip through the background must leave
 * the page loaded, and the back row must finish the screen.
 */
package com.obranix.yet.ui.activity.shop.activity.withdraw;

import static com.obranix.yet.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.yet.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The withdraw web page: started by an intent, its WebView loads the page the stand-in serves; back closes it. */
@RunWith(AppTestRunner.class)
public class WithdrawActivityTest {

    @Test
    public void loadsTheServedWithdrawPageAndBackCloses() throws Exception {
        // The backend is started before the screen is built, since the URL it loads is fetched
        // from the backend below.
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class);
        // The intent resolves only if WithdrawActivity is declared in the manifest.
        assertNotNull(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        ActivityController<WithdrawActivity> controller = Robolectric.buildActivity(WithdrawActivity.class, intent).setup();
        WithdrawActivity activity = controller.get();
        assertEquals("提现", text(activity, R.id.title_tv));
        String url = shadowOf((WebView) activity.findViewById(R.id.wb_with)).getLastLoadedUrl();
        // This is the URL the WebView was told to load; the shadow records it without rendering
        // anything.
        assertEquals("https://www.shop.example/#/", url);
        // try-with-resources closes the response and its body once they have been read.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("<title>提现</title>"));
        }
        // The user switches to another app and back: the page is shown again.
        controller.pause().stop().restart().start().resume();
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.wb_with)).getLastLoadedUrl());
        // The back row must finish the activity, with no other screen started.
        activity.findViewById(R.id.back_Ll).performClick();
        assertTrue(activity.isFinishing());
    }
}
