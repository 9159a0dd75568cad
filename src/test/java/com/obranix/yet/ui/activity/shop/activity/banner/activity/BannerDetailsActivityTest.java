/*
 * Checks the banner detail screen reached from the shop tab. secondBanner opens the shop tab,
 * moves the banner pager and taps the page it shows. Both tests then wait for a first load of
 * seven rows. The expected product names come from the backend store: the promotion of the second
 * type-1 shop banner, limited to products sold in 广州市. One test scrolls until every expected name
 * has loaded, compares them as a set and then checks a pull after a product leaves; the other
 * checks lost and refused getWeekHotSaleById pages.
 */
package com.obranix.yet.ui.activity.shop.activity.banner.activity;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.texts;
import static com.obranix.yet.ui.activity.shop.ShopScreens.*;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.BackToHomeTab;
import com.obranix.yet.R;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** J2: a home banner's products, page by page, in the location's city. */
@RunWith(AppTestRunner.class)
public class BannerDetailsActivityTest {

    @Rule
    public final BackToHomeTab backToHomeTab = new BackToHomeTab();

    @Test
    public void bannerListsItsProductsInTheCityPageByPage() throws Exception {
        BannerDetailsActivity screen = secondBanner();
        RecyclerView list = screen.findViewById(R.id.banner_ry);
        Set<String> products = secondBannersProducts();
        // Waiting for the first load of seven rows makes sure the first reply has been bound
        // before scrolling asks for more.
        Wait.until(() -> list.getAdapter().getItemCount() == 7);
        scrollUntil(list, products.size());
        // The names are compared as sets, so the order on screen doesn't matter; only which
        // products were loaded does.
        assertEquals(products, new HashSet<>(texts(list, R.id.shopDesTv)));
        pullAfterAProductLeft(screen, screen.findViewById(R.id.ban_swip), list, R.id.shopDesTv);
    }

    @Test
    public void aLostOrRefusedPageStopsTheSpinnerAndComesOnTheNextScroll() throws Exception {
        BannerDetailsActivity screen = secondBanner();
        RecyclerView list = screen.findViewById(R.id.banner_ry);
        Wait.until(() -> list.getAdapter().getItemCount() == 7);
        lostAndRefusedPagesComeAgain("getWeekHotSaleById", screen.findViewById(R.id.ban_swip), list,
                secondBannersProducts(), R.id.shopDesTv);
    }

    /** On the shop tab, swipes on to the second banner and taps it. */
    private static BannerDetailsActivity secondBanner() throws Exception {
        Main2Activity main = openShopTab();
        ViewPager banner = main.findViewById(R.id.vp);
        Wait.until(() -> banner.getAdapter() != null);
        // Smooth scrolling is off (false), so the page is current at once and the tap needs no
        // animation to finish first.
        banner.setCurrentItem(2, false);
        tapShownPage(banner);
        return next(main, BannerDetailsActivity.class);
    }

    /** The products of the second banner's promotion stocked in the city. */
    private static Set<String> secondBannersProducts() throws Exception {
        // get(1) picks the second type-1 banner in store order. Its actAdvId names the promotion
        // whose acts give the products, and sold keeps those stocked in 广州市.
        return sold("广州市", in("acts", (int) Backend.store().all("shopBanners", "type", 1).get(1).get("actAdvId")));
    }
}
