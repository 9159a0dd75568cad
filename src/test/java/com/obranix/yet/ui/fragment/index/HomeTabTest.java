package com.obranix.yet.ui.fragment.index;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.R;
import com.obranix.yet.Ui;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start path: the launcher shows the home tab with the banner and notice served by the backend. */
@RunWith(AppTestRunner.class)
public class HomeTabTest {

    @Test
    public void homeTabShowsServedBannerAndNotice() throws Exception {
        Main2Activity activity = Ui.launch().get();
        TextView notice = activity.findViewById(R.id.noticeTv);
        ViewPager banner = activity.findViewById(R.id.viewpager);
        Wait.until(() -> notice.length() > 0 && banner.getAdapter() != null);
        assertEquals(Backend.store().find("notices", "noticeType", 0).get("noticeText"), notice.getText().toString());
        // The pager wraps its pages with one extra page at each end.
        assertEquals(Backend.store().all("sysBanners", "bannerType", 0).size() + 2, banner.getAdapter().getCount());
    }

    @Test
    public void recreatedHomeTabToastsARefusedBanner() throws Exception {
        ActivityController<Main2Activity> home = Ui.launch();
        Ui.settle();
        Backend.refusing.add("listSysBanner");
        // The tab comes back through the framework's no-argument constructor, as after a rotation.
        home.recreate();
        Ui.settle();
        assertEquals("失败", ShadowToast.getTextOfLatestToast());
    }
}
