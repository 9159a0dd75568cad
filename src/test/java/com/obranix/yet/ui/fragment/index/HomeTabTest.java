package com.obranix.yet.ui.fragment.index;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.R;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The start path: the launcher shows the home tab with the banner and notice served by the backend. */
@RunWith(AppTestRunner.class)
public class HomeTabTest {

    @Test
    public void homeTabShowsServedBannerAndNotice() throws Exception {
        Backend.start();
        // The tab kept from an earlier test of the same JVM; a new process starts on the home tab.
        Main2Activity.mSelIndex = 0;
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        TextView notice = activity.findViewById(R.id.noticeTv);
        ViewPager banner = activity.findViewById(R.id.viewpager);
        Wait.until(() -> notice.length() > 0 && banner.getAdapter() != null);
        assertEquals(Backend.store().find("notices", "noticeType", 0).get("noticeText"), notice.getText().toString());
        // The pager wraps its pages with one extra page at each end.
        assertEquals(Backend.store().all("sysBanners", "bannerType", 0).size() + 2, banner.getAdapter().getCount());
    }
}
