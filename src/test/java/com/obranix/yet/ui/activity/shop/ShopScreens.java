package com.obranix.yet.ui.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.Wait;
import com.obranix.yet.R;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.utils.share.Share;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: the shop's screens driven as a user drives them, and the stand-in's catalogue. */
public final class ShopScreens {

    private ShopScreens() {
    }

    /** Starts the app, lets Android run the location service it starts, and opens the shop tab. */
    public static Main2Activity openShopTab() throws Exception {
        Backend.start();
        Main2Activity.mSelIndex = 0;
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(MyLocationService.class, service).create().startCommand(0, 1);
        Wait.until(() -> !Share.getString(MyLocationService.LOCATION_AREA, main).isEmpty());
        main.findViewById(R.id.rb_shop).performClick();
        Wait.until(() -> main.findViewById(R.id.third_ry) != null);
        return main;
    }

    /** The screen the given one started, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a view and lets the main looper run, as between two taps (ButterKnife drops a second tap in one pass). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the page a pager shows. */
    public static void tapShownPage(ViewPager pager) throws Exception {
        Wait.until(() -> pager.getChildCount() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
    }

    /** Scrolls a list to a row and returns it once laid out. */
    public static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(RecyclerView list, int position, int viewId) throws Exception {
        return ((TextView) row(list, position).findViewById(viewId)).getText().toString();
    }

    /** One text of every row, read off the screen. */
    public static List<String> texts(RecyclerView list, int viewId) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(list, i, viewId));
        }
        return texts;
    }

    /** Scrolls to the end of a list until its later pages are in and it holds this many rows. */
    public static void scrollUntil(RecyclerView list, int rows) throws Exception {
        Wait.until(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                return false;
            }
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == rows;
        });
    }

    /** Pulls a list down; the layout's listener, called when its spinner animation ends (not drawn here), is then called. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 610, 0));
        if (!layout.isRefreshing()) {
            throw new AssertionError("the pull was not taken");
        }
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        Wait.until(() -> !layout.isRefreshing());
    }

    /**
     * One of seed h10's products in the list stops being stocked in the city (as the back office would do);
     * after a pull, the row where it was opens the product it now shows. The stock row is then put back.
     */
    public static void pullAfterAProductLeft(Activity screen, SwipeRefreshLayout layout, RecyclerView list, int nameId) throws Exception {
        int rows = list.getAdapter().getItemCount(), position = 0;
        while (productId(text(list, position, nameId)) < 1000) {
            position++;
        }
        Map<String, Object> stock = Backend.store().find("stocks", "productId", productId(text(list, position, nameId)));
        Object city = stock.get("city");
        stock.put("city", "佛山市");
        try {
            pull(layout);
            scrollUntil(list, rows - 1);
            String shown = text(list, position, nameId);
            row(list, position).performClick();
            assertEquals(productId(shown), shadowOf(screen).getNextStartedActivity().getIntExtra("productId", 0));
        } finally {
            stock.put("city", city);
        }
    }

    /** The stand-in's id of the product with this name. */
    public static int productId(String name) throws Exception {
        return ((Number) Backend.store().find("products", "productName", name).get("id")).intValue();
    }

    /** The names of the stand-in's products that match and are stocked in the city. */
    public static Set<String> sold(String city, Predicate<Map<String, Object>> match) throws Exception {
        Set<String> names = new HashSet<>();
        for (Map<String, Object> product : Backend.store().table("products")) {
            for (Map<String, Object> stock : Backend.store().all("stocks", "productId", product.get("id"))) {
                if (city.equals(stock.get("city")) && match.test(product)) {
                    names.add((String) product.get("productName"));
                    break;
                }
            }
        }
        return names;
    }

    /** Products listed under this value of a list field ("acts", "guess"). */
    public static Predicate<Map<String, Object>> in(String field, int value) {
        return product -> ((Collection<?>) product.get(field)).contains(value);
    }
}
