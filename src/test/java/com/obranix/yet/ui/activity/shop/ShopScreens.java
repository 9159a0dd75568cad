package com.obranix.yet.ui.activity.shop;

import static com.obranix.yet.Ui.pull;
import static com.obranix.yet.Ui.row;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.text;
import static com.obranix.yet.Ui.texts;
import static com.obranix.yet.Ui.upToTheTop;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.Wait;
import com.obranix.yet.R;
import com.obranix.yet.Ui;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.utils.share.Share;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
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
        Main2Activity main = Ui.launch().get();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(MyLocationService.class, service).create().startCommand(0, 1);
        Wait.until(() -> !Share.getString(MyLocationService.LOCATION_AREA, main).isEmpty());
        tap(main, R.id.rb_shop);
        Wait.until(() -> main.findViewById(R.id.third_ry) != null);
        return main;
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

    /**
     * With the first page shown, the endpoint's pages are lost, then refused, on a pull and on the load-more that
     * binding the last row asks for: each time the spinner stops and no load-more stays under way. Then, scrolled
     * down, the list comes whole: these products, by the name in the row's nameId.
     */
    public static void lostAndRefusedPagesComeAgain(String endpoint, SwipeRefreshLayout layout, RecyclerView list,
                                                   Set<String> products, int nameId) throws Exception {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int last = adapter.getItemCount() - 1;
        for (Set<String> control : Arrays.asList(Backend.down, Backend.refusing)) {
            control.add(endpoint);
            upToTheTop(list);
            pull(layout);
            row(list, last);
            Wait.until(() -> !adapter.isLoading());
            control.clear();
        }
        upToTheTop(list);
        scrollUntil(list, products.size());
        assertEquals(products, new HashSet<>(texts(list, nameId)));
    }

    /**
     * One of the shop-details seed's products in the list stops being stocked in the city (as the back office would do);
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
