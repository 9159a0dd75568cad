/*
 * Checks the hot-sale screen of the second promotion on the shop tab. The device's place is set
 * through a system property, which clearPlace removes after each test. The expected names are that
 * promotion's products stocked in the city, taken from the backend store. The list is scrolled
 * until all of them have loaded. The first test also checks one row's prices and its tap; the
 * second checks lost and refused getWeekHotSaleById pages.
 */
package com.obranix.yet.ui.activity.shop.activity.hot;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.row;
import static com.obranix.yet.Ui.text;
import static com.obranix.yet.Ui.texts;
import static com.obranix.yet.ui.activity.shop.ShopScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.BackToHomeTab;
import com.obranix.yet.R;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** J2: a promotion's hot-sale list, page by page, in the city where the device is. */
@RunWith(AppTestRunner.class)
public class HotSaleActivityTest {

    @Rule
    public final BackToHomeTab backToHomeTab = new BackToHomeTab();

    @After
    public void clearPlace() {
        // Clearing the property after each test keeps one test's place from changing the city that
        // the next test sees.
        System.clearProperty(BDLocation.PLACE_PROPERTY);
    }

    @Test
    public void promotionListsItsProductsInTheLocationsCityPageByPage() throws Exception {
        // The second field, 杭州市, is the city; it must match the city passed to
        // secondPromotionsProducts below.
        System.setProperty(BDLocation.PLACE_PROPERTY, "浙江省|杭州市|滨江区|浙江省杭州市滨江区江南大道|30.2084|120.2119");
        HotSaleActivity screen = secondPromotion();
        RecyclerView list = screen.findViewById(R.id.hot_ry);
        Set<String> products = secondPromotionsProducts("杭州市");
        // Five rows come in the first load, before any scrolling.
        Wait.until(() -> list.getAdapter().getItemCount() == 5);
        scrollUntil(list, products.size());
        assertEquals(products, new HashSet<>(texts(list, R.id.des_tv)));

        int last = products.size() - 1;
        String name = text(list, last, R.id.des_tv);
        Map<String, Object> product = Backend.store().find("products", "productName", name);
        // Prices show as ¥ followed by Double.toString of the stored number, so a stored 12 shows
        // as ¥12.0 and 12.5 as ¥12.5.
        assertEquals("¥" + ((Number) product.get("price")).doubleValue(), text(list, last, R.id.price_tv));
        assertEquals("¥" + ((Number) product.get("priceRaw")).doubleValue(), text(list, last, R.id.ori_tv));
        row(list, last).performClick();
        assertEquals(productId(name), shadowOf(screen).getNextStartedActivity().getIntExtra("productId", 0));
    }

    @Test
    public void aLostOrRefusedPageStopsTheSpinnerAndComesOnTheNextScroll() throws Exception {
        HotSaleActivity screen = secondPromotion();
        RecyclerView list = screen.findViewById(R.id.hot_ry);
        Wait.until(() -> list.getAdapter().getItemCount() == 5);
        // No place is set here, so the expected set uses 广州市, the same city used by the other
        // tests that set no place.
        lostAndRefusedPagesComeAgain("getWeekHotSaleById", screen.findViewById(R.id.hot_swip), list,
                secondPromotionsProducts("广州市"), R.id.des_tv);
    }

    /** On the shop tab, taps the second promotion. */
    private static HotSaleActivity secondPromotion() throws Exception {
        Main2Activity main = openShopTab();
        RecyclerView best = main.findViewById(R.id.second_ry);
        Wait.until(() -> best.getAdapter() != null);
        // Row 1 of second_ry is the second promotion, which matches the get(1) in
        // secondPromotionsProducts.
        row(best, 1).performClick();
        return next(main, HotSaleActivity.class);
    }

    /** The products of the second promotion stocked in the city. */
    private static Set<String> secondPromotionsProducts(String city) throws Exception {
        // The promotions are the type-4 shop banners; get(1) takes the second in store order, and
        // its actAdvId selects the acts rows.
        return sold(city, in("acts", (int) Backend.store().all("shopBanners", "type", 4).get(1).get("actAdvId")));
    }
}
