/*
 * Opens the details step as if reached from a scan, for a station code the backend does not know,
 * and checks that the server's not-found message is shown and the region and plot stay empty.
 */
package com.obranix.yet.ui.activity.regist.activity;

import static com.obranix.yet.Ui.settle;
import static com.obranix.yet.Ui.text;
import static com.obranix.yet.Ui.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obranix.stub.host.AppTestRunner;
import com.obranix.yet.R;
import com.obranix.yet.api.regist.RRegistBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.home.activty.ZxingScanViewActivity;
import com.obranix.yet.ui.activity.login.Steps;
import com.obranix.yet.utils.share.Share;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The details step after a scan of a station the server does not know. */
@RunWith(AppTestRunner.class)
public class DetailsActivityTest {

    @After
    public void tearDown() {
        // mScanFlag is static, so it is reset after the test.
        ZxingScanViewActivity.mScanFlag = 0;
    }

    @Test
    public void unknownScannedStationShowsServerMessage() throws Exception {
        Steps.fresh();
        // Scan flag 1 and the stored code_cache "ZZ" make the details screen act on a scanned
        // station the backend does not have.
        ZxingScanViewActivity.mScanFlag = 1;
        Share.saveString("code_cache", "ZZ", YIApplication.getInstance());
        Intent intent = new Intent(YIApplication.getInstance(), DetailsActivity.class);
        // An empty registration bean under SER_KEY satisfies the screen's expected extra.
        intent.putExtra(RegistActivity.SER_KEY, new RRegistBean());
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        toast("没有找到该站点");
        // No other station's region or plot takes the scanned one's place.
        settle();
        // The concatenation is empty only if both the region and the plot text are empty.
        assertEquals("", text(details, R.id.provTv) + text(details, R.id.plotTv));
    }
}
