package com.obranix.yet.ui.activity.myself.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.MeTab;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.utils.share.Share;

import org.junit.After;
import org.junit.Before;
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

    @Before
    public void start() throws Exception {
        Backend.start();
    }

    @After
    public void reset() {
        Main2Activity.mSelIndex = 0;
        SetActivity.ExitLoginFlag = 0;
    }

    @Test
    public void settingsClearCacheAndLogOut() throws Exception {
        Map<String, Object> user = SignedIn.as("13913000008");
        String token = Share.getString("token_cache", YIApplication.getInstance());
        ActivityController<Main2Activity> main = MeTab.open();
        TextView name = main.get().findViewById(R.id.name_tv);
        Wait.until(() -> name.getText().toString().equals(user.get("realityName")));
        File cached = new File(YIApplication.getInstance().getCacheDir(), "pictures/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2 * 1024 * 1024]);
        }

        MeTab.tap(main.get(), R.id.set_ll);
        SetActivity set = MeTab.next(main.get(), SetActivity.class).get();
        TextView size = set.findViewById(R.id.cacheSizeTv);
        assertEquals("当前版本V1.0.0", ((TextView) set.findViewById(R.id.verTv)).getText().toString());
        assertTrue(size.getText().toString(), Float.parseFloat(size.getText().toString().replace("MB", "")) >= 2f);
        MeTab.tap(set, R.id.cacheRl);
        PopupWindow popup = shadowOf(YIApplication.getInstance()).getLatestPopupWindow();
        assertTrue(popup.isShowing() && set.getWindow().getAttributes().alpha < 1f);
        popup.getContentView().findViewById(R.id.clear_cache_tv).performClick();
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing() || cached.exists());
        assertEquals(1f, set.getWindow().getAttributes().alpha, 0f);
        assertEquals("0.00MB", size.getText().toString());

        MeTab.tap(set, R.id.exitTv);
        MeTab.toast("退出登录成功");
        assertTrue(set.isFinishing());
        assertEquals("", Share.getString("token_cache", YIApplication.getInstance()));
        assertNull(Backend.store().userByToken(token));
        main.pause().resume();
        assertEquals("未登录/注册", ((TextView) main.get().findViewById(R.id.name_tv)).getText().toString());
        MeTab.tap(main.get(), R.id.set_ll);
        SetActivity again = MeTab.next(main.get(), SetActivity.class).get();
        MeTab.tap(again, R.id.exitTv);
        assertEquals("未登录,请先登录", ShadowToast.getTextOfLatestToast());
    }
}
