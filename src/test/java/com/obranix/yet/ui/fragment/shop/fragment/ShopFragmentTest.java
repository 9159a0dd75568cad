/*
 * Drives the shop tab of Main2Activity against the Backend and compares what it lists with the
 * Backend's Store: the banner pager, the category list, the promotions list and the paged
 * guess-you-like list. The first test taps each kind of item and checks the screen it opens and
 * the extras it passes. The second holds the Backend's lock so that a later guess page is lost,
 * then checks that the list stops loading. The third recreates the activity while categories are
 * refused. Screen helpers come from Ui and ShopScreens, and Backend.down and Backend.refusing
 * switch single endpoints to failure.
 */
package com.obranix.yet.ui.fragment.shop.fragment;

import static com.obranix.yet.Ui.pull;
import static com.obranix.yet.Ui.row;
import static com.obranix.yet.Ui.started;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.text;
import static com.obranix.yet.Ui.texts;
import static com.obranix.yet.Ui.toast;
import static com.obranix.yet.ui.activity.shop.ShopScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.BackToHomeTab;
import com.obranix.yet.R;
import com.obranix.yet.Ui;
import com.obranix.yet.api.shop.index.RCateLifeBean;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.ui.activity.shop.activity.SearchtoKeyActivity;
import com.obranix.yet.ui.activity.shop.activity.ShopCategroyActivity;
import com.obranix.yet.ui.activity.shop.activity.ShopDetailsActivity;
import com.obranix.yet.ui.activity.shop.activity.banner.activity.BannerDetailsActivity;
import com.obranix.yet.ui.activity.shop.activity.hot.HotSaleActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J1: the shop tab shows the served banners, categories, promotions and guess-you-like pages; each opens its screen. */
@RunWith(AppTestRunner.class)
public class ShopFragmentTest {

    @Rule
    public final BackToHomeTab backToHomeTab = new BackToHomeTab();

    @Test
    public void shopHomeShowsTheCatalogueAndOpensEachScreen() throws Exception {
        Main2Activity main = openShopTab();
        ViewPager banner = main.findViewById(R.id.vp);
        RecyclerView categories = main.findViewById(R.id.first_ry);
        RecyclerView best = main.findViewById(R.id.second_ry);
        RecyclerView guess = main.findViewById(R.id.third_ry);
        // The pager is fed from shopBanners rows of type 1 and the promotions list from rows of
        // type 4, as the assertions below pair them.
        List<Map<String, Object>> banners = Backend.store().all("shopBanners", "type", 1);
        List<Map<String, Object>> promotions = Backend.store().all("shopBanners", "type", 4);
        Map<String, Object> category = Backend.store().table("categories").get(1);
        // liked holds the texts expected in shopDesTv. As a set, it makes the final comparison
        // ignore row order.
        Set<String> liked = sold("广州市", in("guess", 1));
        // The whole list is bound inside the scroll view, so page 1 asks for the next page at once.
        Wait.until(() -> banner.getAdapter() != null && categories.getAdapter() != null && best.getAdapter() != null
                && guess.getAdapter().getItemCount() == liked.size());
        // The pager holds two pages more than the served banners; for example, 3 banners give a
        // count of 5.
        assertEquals(banners.size() + 2, banner.getAdapter().getCount());
        assertEquals(Backend.store().table("categories").size(), categories.getAdapter().getItemCount());
        // Row 1 is compared with the table's row 1, so the list is expected in the table's order.
        assertEquals(category.get("categoryName"), text(categories, 1, R.id.typeTv));
        assertEquals(promotions.get(3).get("acTheme"), text(best, 3, R.id.shop_des_tv));
        assertEquals(liked, new HashSet<>(texts(guess, R.id.shopDesTv)));

        // After a pull page 1 replaces the list and the next page follows; rows open what they show.
        pull(main.findViewById(R.id.guess_home_swip));
        // Waiting for the full count again means both pages are back after the pull.
        Wait.until(() -> guess.getAdapter().getItemCount() == liked.size());
        String last = text(guess, liked.size() - 1, R.id.shopDesTv);
        row(guess, liked.size() - 1).performClick();
        Intent opened = started(main, ShopDetailsActivity.class);
        assertEquals(productId(last), opened.getIntExtra("productId", 0));

        // The page shown right after loading must be the first served banner, and its actAdvId
        // arrives as the int extra banactAdvId.
        tapShownPage(banner);
        opened = started(main, BannerDetailsActivity.class);
        assertEquals(banners.get(0).get("actAdvId"), opened.getIntExtra("banactAdvId", 0));

        row(categories, 1).performClick();
        // Here getNextStartedActivity is read directly, so only the RCateLifeBean under
        // com.andy.ser is checked, not which screen was opened.
        RCateLifeBean chosen = (RCateLifeBean) shadowOf(main).getNextStartedActivity().getSerializableExtra("com.andy.ser");
        assertEquals(category.get("id"), chosen.getCategrorId());
        assertEquals(category.get("categoryName"), chosen.getTitle());

        // Promotions 0, 1 and 3 open HotSaleActivity with a data bundle holding their actAdvId and
        // theme. Position 2 is checked apart below because it opens nothing.
        for (int position : new int[]{0, 1, 3}) {
            row(best, position).performClick();
            opened = started(main, HotSaleActivity.class);
            assertEquals(promotions.get(position).get("actAdvId"), opened.getBundleExtra("data").getInt("actAdvId"));
            assertEquals(promotions.get(position).get("acTheme"), opened.getBundleExtra("data").getString("title"));
        }
        row(best, 2).performClick();
        assertEquals("功能开发中..", ShadowToast.getTextOfLatestToast());
        // No started intent may be waiting after the tap on position 2.
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(main, R.id.sear_tv);
        started(main, SearchtoKeyActivity.class);
        tap(main, R.id.cateIv);
        started(main, ShopCategroyActivity.class);
    }

    @Test
    public void aLostOrRefusedGuessPageStopsTheSpinnerAndTheLoadMore() throws Exception {
        Main2Activity main = Ui.launch().get();
        Ui.settle();
        // The shop tab's first replies wait at the stand-in until page 2, which their rows ask for, is lost.
        synchronized (Backend.store()) {
            tap(main, R.id.rb_shop);
            Wait.until(() -> Thread.getAllStackTraces().keySet().stream()
                    .filter(t -> t.getName().equals("stub-backend") && t.getState() == Thread.State.BLOCKED).count() == 4);
            Backend.down.add("getGuessYouLike");
        }
        RecyclerView guess = main.findViewById(R.id.third_ry);
        toast("获取猜你喜欢列表失败");
        // Only the rows that arrived before the lost page remain, six with this data.
        assertEquals(6, guess.getAdapter().getItemCount());
        // isLoading being false shows the load-more state was released after the failure.
        assertFalse(((BaseQuickAdapter<?, ?>) guess.getAdapter()).isLoading());
        Backend.down.clear();
        // refusing answers HTTP 200 with status 0, so the pull now meets a refused reply rather
        // than a lost one. The test ends with it, so the pull and its handling must simply raise
        // no error.
        Backend.refusing.add("getGuessYouLike");
        pull(main.findViewById(R.id.guess_home_swip));
    }

    @Test
    public void theShopTabIsRecreatedByTheSystemWhileCategoriesAreRefused() throws Exception {
        ActivityController<Main2Activity> launched = Ui.launch();
        tap(launched.get(), R.id.rb_shop);
        Ui.settle();
        // Refusing only after the first load means just the recreated tab's category request gets
        // status 0.
        Backend.refusing.add("getHomeCategory");
        // recreate destroys and rebuilds the activity as a configuration change would, so the
        // restored shop tab loads again.
        launched.recreate();
        Ui.settle();
        toast("获取分类列表失败");
    }
}
