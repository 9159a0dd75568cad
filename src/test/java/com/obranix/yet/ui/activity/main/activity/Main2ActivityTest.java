/*
 * Exercises the tab host activity under Robolectric: switching tabs by their radio buttons, the
 * two-step back exit, how the location service is started depending on GPS, and the
 * customer-service dialog on the Me tab. Saved place values live in Share under the four
 * MyLocationService keys. The GPS tests seed these keys before building the activity, so their
 * assertions see only what the activity or service wrote. Dialogs, started services and started
 * activities are read from Robolectric shadows after each action.
 */
package com.obranix.yet.ui.activity.main.activity;

import static com.obranix.yet.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.R;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.ui.fragment.index.fragment.IndexFragment;
import com.obranix.yet.ui.fragment.myself.fragment.MyselfFragment;
import com.obranix.yet.ui.fragment.shop.fragment.ShopFragment;
import com.obranix.yet.utils.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tab host: tabs, double-back exit, the location start and the customer-service call. */
@RunWith(AppTestRunner.class)
public class Main2ActivityTest {

    /**
     * The four saved place keys, province first; both GPS tests seed and check all of them.
     */
    private static final String[] PLACE_KEYS = {MyLocationService.LOCATION_PROVICE, MyLocationService.LOCATION_CITY,
            MyLocationService.LOCATION_AREA, MyLocationService.LOCATION_DETAIL};

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // The selected tab index is static, so it is reset to 0 for each test to start on the
        // index tab.
        Main2Activity.mSelIndex = 0;
    }

    private static Object shown(Main2Activity activity) {
        // Runs posted work on the main looper so a tab click's fragment change is committed before
        // the container is queried.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
    }

    @Test
    public void tabsSwitchAndSecondBackLeaves() {
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        assertTrue(shown(activity) instanceof IndexFragment);
        activity.findViewById(R.id.rb_shop).performClick();
        assertTrue(shown(activity) instanceof ShopFragment);
        activity.findViewById(R.id.rb_myself).performClick();
        assertTrue(shown(activity) instanceof MyselfFragment);
        activity.findViewById(R.id.rb_index).performClick();
        assertTrue(shown(activity) instanceof IndexFragment);

        // The first back press only shows the exit toast; the second, right after, finishes the
        // activity.
        activity.onBackPressed();
        assertEquals("再按一次退出.呐吉岛", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gpsOnKeepsTheFixedPlace() throws Exception {
        // Emptied first so the wait below ends only once the service has written a city.
        for (String key : PLACE_KEYS) {
            Share.saveString(key, "", YIApplication.getInstance());
        }
        // Supplies the fix the location classes report, as '|'-separated fields; the first four
        // feed the saved province, city, area and detail.
        System.setProperty(BDLocation.PLACE_PROPERTY, "浙江省|杭州市|滨江区|浙江省杭州市滨江区江南大道100号|30.2100|120.2100");
        try {
            Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
            Intent service = shadowOf(activity).getNextStartedService();
            assertEquals(MyLocationService.class.getName(), service.getComponent().getClassName());
            // Runs the started intent through the service directly, since Robolectric only records
            // the start.
            Robolectric.buildIntentService(MyLocationService.class, service).create().handleIntent();
            Wait.until(() -> !Share.getString(MyLocationService.LOCATION_CITY, YIApplication.getInstance()).isEmpty());
            // The province is stored as 浙江, with the fix's trailing 省 removed, while city and area
            // keep their 市 and 区.
            assertEquals("浙江", Share.getString(MyLocationService.LOCATION_PROVICE, YIApplication.getInstance()));
            assertEquals("杭州市", Share.getString(MyLocationService.LOCATION_CITY, YIApplication.getInstance()));
            assertEquals("滨江区", Share.getString(MyLocationService.LOCATION_AREA, YIApplication.getInstance()));
            assertEquals("浙江省杭州市滨江区江南大道100号", Share.getString(MyLocationService.LOCATION_DETAIL, YIApplication.getInstance()));
        } finally {
            // Cleared in finally so the property cannot reach other tests.
            System.clearProperty(BDLocation.PLACE_PROPERTY);
        }
    }

    @Test
    public void gpsOffAsksForSettingsOrCancel() {
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the activity asks through a dialog instead of starting the location
        // service.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        for (String key : PLACE_KEYS) {
            // Non-empty values, so the check after the neutral button shows that it empties every
            // key.
            Share.saveString(key, "old", YIApplication.getInstance());
        }
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请打开GPS连接", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(activity).getNextStartedService() == null);
        tap(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
        for (String key : PLACE_KEYS) {
            assertEquals("", Share.getString(key, YIApplication.getInstance()));
        }

        // A second activity, whose fresh dialog takes the positive button that opens location
        // settings for a result.
        activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // Back from the settings screen, the location starts.
        shadowOf(activity).receiveResult(settings, 0, null);
        assertEquals(MyLocationService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void customerServiceDialsTheShownNumber() {
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        activity.findViewById(R.id.rb_myself).performClick();
        // Only idles the looper, so the Me tab's views, including tv_cus, are in place.
        shown(activity);
        activity.findViewById(R.id.tv_cus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String number = ((TextView) dialog.findViewById(R.id.phoneTv)).getText().toString();
        dialog.findViewById(R.id.callTv).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:" + number, call.getDataString());
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.tv_cus).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.phoneTv)).setText("");
        dialog.findViewById(R.id.callTv).performClick();
        assertEquals("拨打的电话不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }
}
