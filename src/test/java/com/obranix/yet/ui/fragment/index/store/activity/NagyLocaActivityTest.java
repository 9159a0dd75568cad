/*
 * Checks the station map screen. The station markers are the map's ImageView children, and each
 * marker's icon is identified by the resource its bitmap came from. The first test compares the
 * markers with the stations table, then narrows them with a name search, opens a match's bubble
 * and checks that a search with no match clears both. The second test leaves the screen right
 * after typing and settles afterwards.
 */
package com.obranix.yet.ui.fragment.index.store.activity;

import static com.obranix.yet.Ui.lastToast;
import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.text;
import static com.obranix.yet.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.R;
import com.obranix.yet.Ui;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The station map: the served stations as markers, the search by name and a marker's bubble. */
@RunWith(AppTestRunner.class)
public class NagyLocaActivityTest {

    /**
     * Markers are collected in child order. Any child that isn't an ImageView is skipped.
     */
    private static List<ImageView> markers(MapView map) {
        List<ImageView> markers = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i) instanceof ImageView) {
                markers.add((ImageView) map.getChildAt(i));
            }
        }
        return markers;
    }

    /**
     * The icon is identified by the resource id the marker's bitmap was created from, so the
     * drawable must be a BitmapDrawable.
     */
    private static int icon(ImageView marker) {
        return shadowOf(((BitmapDrawable) marker.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void stationsSearchAndBubble() throws Exception {
        Main2Activity home = Ui.launch().get();
        home.findViewById(R.id.mapIv).performClick();
        NagyLocaActivity activity = next(home, NagyLocaActivity.class);
        MapView map = activity.findViewById(R.id.mMap);
        List<Map<String, Object>> stations = Backend.store().table("stations");
        // Markers are expected in stations table order, so marker i is compared with row i below.
        Wait.until(() -> markers(map).size() == stations.size());
        for (int i = 0; i < stations.size(); i++) {
            // Calling equals on Integer.valueOf(0) avoids an exception when the type is missing.
            // Only type 0 gets the big icon; every other type gets the small one.
            boolean big = Integer.valueOf(0).equals(stations.get(i).get("garbageBacketType"));
            assertEquals(big ? R.mipmap.icon_big_unselected : R.mipmap.icon_small_unselected, icon(markers(map).get(i)));
        }

        Map<String, Object> station = Backend.store().find("stations", "garbageBacketName", "江南星座绿源站");
        // A part of the name is enough: 江南星座 leaves only the one station whose name contains it.
        type(activity, R.id.sear_et, "江南星座");
        Wait.until(() -> markers(map).size() == 1);
        // The single match is drawn with the selected icon, in its small form.
        assertEquals(R.mipmap.icon_small_selected, icon(markers(map).get(0)));
        markers(map).get(0).performClick();
        Wait.until(() -> map.findViewById(R.id.tv_title) != null);
        // Type 1 is a small station, so the bubble's title reads 小绿源站.
        assertEquals(Integer.valueOf(1), station.get("garbageBacketType"));
        assertEquals("小绿源站", text(map, R.id.tv_title));
        // The 地址 line shows the station's name field after the label.
        assertEquals("地址:" + station.get("garbageBacketName"), text(map, R.id.tv_Warn));
        assertEquals(View.VISIBLE, map.findViewById(R.id.tv_Warn).getVisibility());
        // tv_add must equal the address of a new BDLocation, which is the device's place in these
        // tests.
        assertEquals(new BDLocation().getAddrStr(), text(map, R.id.tv_add));

        // A name with no match shows a toast, removes every marker and closes the bubble.
        type(activity, R.id.sear_et, "没有这个绿源站");
        lastToast("没有搜到绿源站信息/执行失败");
        assertEquals(0, markers(map).size());
        assertEquals(null, map.findViewById(R.id.tv_title));
    }

    @Test
    public void leavingBeforeTheStationsComeIsQuiet() throws Exception {
        // The screen is built directly, not through the home tab, so the backend is started here
        // first.
        Backend.start();
        ActivityController<NagyLocaActivity> screen = Robolectric.buildActivity(NagyLocaActivity.class).setup();
        Ui.settle();
        // A search is typed and the screen left at once, before the stations come.
        type(screen.get(), R.id.sear_et, "江南星座");
        // The screen is destroyed before the replies arrive; the settle that follows must run the
        // pending replies without any error.
        screen.pause().stop().destroy();
        Ui.settle();
    }
}
