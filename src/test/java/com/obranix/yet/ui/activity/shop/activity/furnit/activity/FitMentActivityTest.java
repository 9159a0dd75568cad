/*
 * Checks the category screen opened from the shop tab's category list. Its first tab, 全部, lists
 * all of a category's products, and one tab follows for each thirdCategories row of that category.
 * The category helper taps a category row and returns the screen's controller, so a test can
 * recreate it. The page helper finds a tab's fragment by its pager tag and returns that tab's
 * product list. The expected titles and products are built from the backend store and compared
 * with what the tabs and lists show after scrolling.
 */
package com.obranix.yet.ui.activity.shop.activity.furnit.activity;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.nextController;
import static com.obranix.yet.Ui.pull;
import static com.obranix.yet.Ui.row;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.text;
import static com.obranix.yet.Ui.texts;
import static com.obranix.yet.ui.activity.shop.ShopScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.BackToHomeTab;
import com.obranix.yet.R;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

/** J3: a home category shows a tab for all its products and one for each third-level category, each with its products. */
@RunWith(AppTestRunner.class)
public class FitMentActivityTest {

    @Rule
    public final BackToHomeTab backToHomeTab = new BackToHomeTab();

    @Test
    public void categoryTabsListTheirProducts() throws Exception {
        Main2Activity main = openShopTab();
        RecyclerView categories = main.findViewById(R.id.first_ry);
        Wait.until(() -> categories.getAdapter() != null);
        // The row position is taken to be the category's index in the categories table, so the
        // list must show that table's rows in table order. indexOf matches by Map.equals, so the
        // row that find returns must equal the table's row.
        int position = Backend.store().table("categories").indexOf(Backend.store().find("categories", "id", 2));
        row(categories, position).performClick();
        FitMentActivity screen = next(main, FitMentActivity.class);
        List<String> titles = new ArrayList<>();
        // 全部 always comes first, and then one title per third-level category of category 2, in
        // store order.
        titles.add("全部");
        List<Map<String, Object>> thirds = Backend.store().all("thirdCategories", "categoryId", 2);
        for (Map<String, Object> third : thirds) {
            titles.add((String) third.get("thirdCategoryName"));
        }
        TabLayout tabs = screen.findViewById(R.id.tab);
        // Tabs are added after the reply arrives, so the count is waited on before any title is
        // compared.
        Wait.until(() -> tabs.getTabCount() == titles.size());
        for (int i = 0; i < titles.size(); i++) {
            assertEquals(titles.get(i), tabs.getTabAt(i).getText().toString());
        }
        Set<String> all = sold("广州市", product -> product.get("categoryId").equals(2));
        RecyclerView list = page(screen, 0);
        scrollUntil(list, all.size());
        assertEquals(all, new HashSet<>(texts(list, R.id.shopDesTv)));

        // The last third-level category, picked in the quick-jump grid.
        int last = titles.size() - 1;
        // The arrow opens the type_ll quick-jump grid. Picking a row in it must close the grid
        // again.
        tap(screen.findViewById(R.id.home_arrow_rl));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.type_ll).getVisibility());
        // Grid row last is expected to be the same entry as tab last, since the page checked below
        // is that tab's.
        row(screen.findViewById(R.id.type_ry), last).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.type_ll).getVisibility());
        // thirds has no 全部 entry, so tab last maps to thirds index last - 1. With three
        // third-level categories, titles has four entries, last is 3 and thirds.get(2) is the last
        // category.
        Object thirdId = thirds.get(last - 1).get("id");
        Set<String> third = sold("广州市", product -> product.get("thirdCategoryId").equals(thirdId));
        list = page(screen, last);
        scrollUntil(list, third.size());
        assertEquals(third, new HashSet<>(texts(list, R.id.shopDesTv)));
        // The last loaded row is tapped, and the product screen must receive that product's id as
        // the productId extra. If the extra were missing, getIntExtra would give 0 and the
        // assertion would fail.
        String name = text(list, third.size() - 1, R.id.shopDesTv);
        row(list, third.size() - 1).performClick();
        assertEquals(productId(name), shadowOf(screen).getNextStartedActivity().getIntExtra("productId", 0));
    }

    @Test
    public void aLostOrRefusedPageStopsTheSpinnerAndComesOnTheNextScroll() throws Exception {
        FitMentActivity screen = category(openShopTab(), 2).get();
        RecyclerView list = page(screen, 0);
        // Six rows come in the first load of category 2's 全部 tab.
        Wait.until(() -> list.getAdapter().getItemCount() == 6);
        // The list's direct parent is cast to SwipeRefreshLayout, so the page layout must wrap
        // home_ry directly in one.
        lostAndRefusedPagesComeAgain("getProductByTitle", (SwipeRefreshLayout) list.getParent(), list,
                sold("广州市", product -> product.get("categoryId").equals(2)), R.id.shopDesTv);
    }

    @Test
    public void aCategoryScreenKeepsItsCategoryAfterAnotherOpensAndWhenRecreated() throws Exception {
        Main2Activity main = openShopTab();
        ActivityController<FitMentActivity> first = category(main, 2);
        Set<String> all = sold("广州市", product -> product.get("categoryId").equals(2));
        RecyclerView list = page(first.get(), 0);
        scrollUntil(list, all.size());
        // A second screen, for category 1, is opened and its first page waited on, so both screens
        // exist when the first one is used again.
        page(category(main, 1).get(), 0);
        // Back on the first screen, a pull reloads its own category.
        row(list, 0);
        // The pull on the first screen must load category 2 again, not the category opened last.
        // The full set is checked again afterwards.
        pull((SwipeRefreshLayout) list.getParent());
        scrollUntil(list, all.size());
        assertEquals(all, new HashSet<>(texts(list, R.id.shopDesTv)));
        // Rotated: the system makes its pages anew.
        list = page(first.recreate().get(), 0);
        scrollUntil(list, all.size());
        assertEquals(all, new HashSet<>(texts(list, R.id.shopDesTv)));
    }

    /** Taps a category on the shop tab and shows its screen. */
    private static ActivityController<FitMentActivity> category(Main2Activity main, int id) throws Exception {
        RecyclerView categories = main.findViewById(R.id.first_ry);
        Wait.until(() -> categories.getAdapter() != null);
        row(categories, Backend.store().table("categories").indexOf(Backend.store().find("categories", "id", id))).performClick();
        // The controller is returned rather than the activity, so a test can drive its lifecycle
        // and recreate it.
        return nextController(main, FitMentActivity.class);
    }


    /** The product list of one tab's page. */
    private static RecyclerView page(FitMentActivity screen, int tab) throws Exception {
        // FragmentPagerAdapter tags each page it adds as android:switcher:<pager id>:<item id>.
        // The tab position serves as the item id, as it does when getItemId keeps its default.
        String tag = "android:switcher:" + R.id.viewpager + ":" + tab;
        // Pages are added as the pager lays out, so the wait covers both the fragment existing and
        // its view being created.
        Wait.until(() -> {
            Fragment page = screen.getSupportFragmentManager().findFragmentByTag(tag);
            return page != null && page.getView() != null;
        });
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.home_ry);
    }
}
