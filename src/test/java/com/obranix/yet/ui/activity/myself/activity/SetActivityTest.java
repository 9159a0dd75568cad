/*
 * Opens Settings from the Me tab for a signed-in user with a 2 MiB file placed in the cache. It
 * checks the version label, the cache size, clearing through the popup (which dims the window
 * while shown), then logging out, after which a second log-out is refused.
 */
package com.obranix.yet.ui.activity.myself.activity;

import static com.obranix.yet.Ui.lastToast;
import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.popupWindow;
import static com.obranix.yet.Ui.tapFresh;
import static com.obranix.yet.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.yet.BackToHomeTab;
import com.obranix.yet.MeTab;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.utils.share.Share;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** Settings, from the Me tab: version, cache size and clearing, log out. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetActivityTest {

    @Rule
    public final BackToHomeTab backToHomeTab = new BackToHomeTab();

    @After
    public void reset() {
        // ExitLoginFlag is static on the activity, so it is reset to keep the log-out from
        // affecting later tests.
        SetActivity.ExitLoginFlag = 0;
    }

    @Test
    public void settingsClearCacheAndLogOut() throws Exception {
        Map<String, Object> user = SignedIn.as("13913000008");
        // The token is read before logging out, so the backend can later be asked whether it still
        // maps to a user.
        String token = Share.getString("token_cache", YIApplication.getInstance());
        ActivityController<Main2Activity> main = MeTab.open(user);
        File cached = new File(YIApplication.getInstance().getCacheDir(), "pictures/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // A 2 MiB file of zeros makes the shown cache size at least 2 MB however little else
            // is cached.
            out.write(new byte[2 * 1024 * 1024]);
        }

        tapFresh(main.get(), R.id.set_ll);
        SetActivity set = next(main.get(), SetActivity.class);
        TextView size = set.findViewById(R.id.cacheSizeTv);
        assertEquals("当前版本V1.0.0", text(set, R.id.verTv));
        // The label is parsed as a float after dropping the MB suffix; the label text is the
        // failure message.
        assertTrue(size.getText().toString(), Float.parseFloat(size.getText().toString().replace("MB", "")) >= 2f);
        tapFresh(set, R.id.cacheRl);
        PopupWindow popup = popupWindow();
        // While the clear-cache popup shows, the settings window is dimmed below full alpha.
        assertTrue(popup.isShowing() && set.getWindow().getAttributes().alpha < 1f);
        popup.getContentView().findViewById(R.id.clear_cache_tv).performClick();
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // Clearing closes the popup, deletes the file, restores alpha to exactly 1 and shows the
        // size as 0.00MB.
        assertFalse(popup.isShowing() || cached.exists());
        assertEquals(1f, set.getWindow().getAttributes().alpha, 0f);
        assertEquals("0.00MB", size.getText().toString());

        tapFresh(set, R.id.exitTv);
        lastToast("退出登录成功");
        assertTrue(set.isFinishing());
        assertEquals("", Share.getString("token_cache", YIApplication.getInstance()));
        // Log-out blanks the local token and also ends it on the backend.
        assertNull(Backend.store().userByToken(token));
        // Resuming the Me tab makes it reload, now showing the signed-out label.
        main.pause().resume();
        assertEquals("未登录/注册", text(main.get(), R.id.name_tv));
        tapFresh(main.get(), R.id.set_ll);
        SetActivity again = next(main.get(), SetActivity.class);
        tapFresh(again, R.id.exitTv);
        assertEquals("未登录,请先登录", ShadowToast.getTextOfLatestToast());
    }
}
