/*
 * Tests the keyword search screen opened from the shop tab, where Singer rows stored through
 * LitePal hold the history of typed keys. Before each test the history is reset to four known
 * keys. The test then checks the hot keywords against the Backend's "hotKeywords" table, types
 * keys, opens results and reads the history back from the database. The type helper waits for a
 * new results adapter and checks its row count. The open helper checks the productId the started
 * activity receives, so each search step finishes before the next.
 */
package com.obranix.yet.ui.activity.shop.activity;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.row;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.text;
import static com.obranix.yet.Ui.texts;
import static com.obranix.yet.ui.activity.shop.ShopScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.BackToHomeTab;
import com.obranix.yet.R;
import com.obranix.yet.Ui;
import com.obranix.yet.api.hitser.Singer;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.shadows.ShadowToast;

/** J5: hot keywords, results as the user types in the city, and the history of typed keys that opened a result. */
@RunWith(AppTestRunner.class)
public class SearchtoKeyActivityTest {

    @Rule
    public final BackToHomeTab backToHomeTab = new BackToHomeTab();

    private SearchtoKeyActivity screen;
    private RecyclerView results;

    @Before
    public void earlierSearches() {
        // Clearing all Singer rows first makes the history known: exactly these four keys, in save
        // order.
        DataSupport.deleteAll(Singer.class);
        for (String key : new String[]{"纸巾", "香米", "保鲜盒", "榨汁杯"}) {
            Singer singer = new Singer();
            singer.setKey(key);
            singer.save();
        }
    }

    @Test
    public void searchShowsResultsAndKeepsFiveTypedKeys() throws Exception {
        Main2Activity main = openShopTab();
        tap(main.findViewById(R.id.sear_tv));
        screen = next(main, SearchtoKeyActivity.class);
        results = screen.findViewById(R.id.res_ry);
        RecyclerView hot = screen.findViewById(R.id.hot_ry);
        RecyclerView history = screen.findViewById(R.id.hist_ry);
        List<String> keywords = new ArrayList<>();
        for (Map<String, Object> row : Backend.store().table("hotKeywords")) {
            keywords.add((String) row.get("keyword"));
        }
        // Hot keywords arrive asynchronously, and the adapter stays null until they do.
        Wait.until(() -> hot.getAdapter() != null);
        assertEquals(keywords, texts(hot, R.id.hotTv));
        assertEquals(Arrays.asList("纸巾", "香米", "保鲜盒", "榨汁杯"), texts(history, R.id.hotTv));

        type("垃圾桶", 1);
        // Opening a result keeps the typed key: "垃圾桶" becomes the fifth entry.
        open(0);
        assertEquals(Arrays.asList("纸巾", "香米", "保鲜盒", "榨汁杯", "垃圾桶"), keys());

        // Clearing the box brings back the hot keywords and the history, which now holds the new key.
        Ui.type(screen, R.id.sear_et, "");
        // Twenty rounds of idling the main looper with 50 ms sleeps, about one second, give the
        // cleared box time to switch the lists back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, hot.getVisibility());
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(keys(), texts(history, R.id.hotTv));

        type("坚果", 1);
        open(0);
        // With five keys already kept, adding "坚果" drops the oldest, "纸巾", so the history holds at
        // most five, oldest first.
        assertEquals(Arrays.asList("香米", "保鲜盒", "榨汁杯", "垃圾桶", "坚果"), keys());

        // A product sold elsewhere is not found here: the empty state.
        type("电热水壶", 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodata_tv).getVisibility());

        // Blank spaces list every product sold in 广州市, yet opening one is refused with a toast and
        // nothing is kept.
        type("  ", sold("广州市", product -> true).size());
        open(0);
        assertEquals("搜索的关键字不能为空!!", ShadowToast.getTextOfLatestToast());
        assertEquals(5, keys().size());

        // A hot keyword searches too, but its results are not kept as typed keys.
        Ui.type(screen, R.id.sear_et, "");
        RecyclerView.Adapter<?> before = results.getAdapter();
        // "收纳" must be one of the hot keywords; otherwise indexOf gives -1 and no row is found.
        row(hot, keywords.indexOf("收纳")).performClick();
        Wait.until(() -> results.getAdapter() != before);
        open(0);
        assertEquals(5, keys().size());

        // delIv clears the whole history, both in the database and in the list.
        tap(screen.findViewById(R.id.delIv));
        assertEquals(0, keys().size());
        assertEquals(0, history.getAdapter().getItemCount());
    }

    /** Types a key and waits for the results it brings. */
    private void type(String key, int found) throws Exception {
        // The old adapter is captured so the wait ends only once a new one is set, that is, once
        // this key's reply is in.
        RecyclerView.Adapter<?> before = results.getAdapter();
        Ui.type(screen, R.id.sear_et, key);
        Wait.until(() -> results.getAdapter() != before && results.getVisibility() == View.VISIBLE);
        assertEquals(found, results.getAdapter().getItemCount());
    }

    /** Opens a result: its product's details. */
    private void open(int position) throws Exception {
        // The name is read before clicking, then mapped through productId to compare with the
        // extra.
        String name = text(results, position, R.id.shopDesTv);
        row(results, position).performClick();
        assertEquals(productId(name), shadowOf(screen).getNextStartedActivity().getIntExtra("productId", 0));
    }

    /**
     * Returns keys in database order, which the asserts take as oldest first.
     */
    private static List<String> keys() {
        List<String> keys = new ArrayList<>();
        for (Singer singer : DataSupport.findAll(Singer.class)) {
            keys.add(singer.getKey());
        }
        return keys;
    }
}
