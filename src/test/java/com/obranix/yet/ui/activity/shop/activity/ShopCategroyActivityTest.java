/*
 * Tests the category screen opened from the shop tab, comparing it with what the Backend's
 * "categories" and products tables say is sold in 广州市. The first test checks the category names on
 * the left, the chosen category's products loaded page by page on the right, and the empty state.
 * The second checks that a pull while categories are lost does no harm, and that lost or refused
 * product pages come back, using shared helpers from ShopScreens.
 */
package com.obranix.yet.ui.activity.shop.activity;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.pull;
import static com.obranix.yet.Ui.row;
import static com.obranix.yet.Ui.settle;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.texts;
import static com.obranix.yet.ui.activity.shop.ShopScreens.*;
import static org.junit.Assert.assertEquals;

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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** J4: all categories on the left, the chosen one's products page by page on the right, or the empty state. */
@RunWith(AppTestRunner.class)
public class ShopCategroyActivityTest {

    @Rule
    public final BackToHomeTab backToHomeTab = new BackToHomeTab();

    @Before
    public void firstCategory() {
        // mPosition is static, so a choice left by an earlier test would change which category
        // loads first.
        ShopCategroyActivity.mPosition = 0;
    }

    @Test
    public void categoriesListTheChosenOnesProducts() throws Exception {
        Main2Activity main = openShopTab();
        tap(main.findViewById(R.id.cateIv));
        ShopCategroyActivity screen = next(main, ShopCategroyActivity.class);
        RecyclerView left = screen.findViewById(R.id.cate_top_ry);
        RecyclerView right = screen.findViewById(R.id.cate_two_ry);
        List<Map<String, Object>> categories = Backend.store().table("categories");
        List<String> names = new ArrayList<>();
        int empty = -1;
        for (Map<String, Object> category : categories) {
            names.add((String) category.get("categoryName"));
            // The last category with nothing sold in 广州市 is kept for the empty-state check; if
            // there were none, empty would stay -1 and row() would fail.
            if (sold("广州市", product -> product.get("categoryId").equals(category.get("id"))).isEmpty()) {
                empty = names.size() - 1;
            }
        }
        Set<String> first = sold("广州市", product -> product.get("categoryId").equals(categories.get(0).get("id")));
        // Pages hold six rows, so the first category shows min(6, its product count) before any
        // scrolling.
        Wait.until(() -> left.getAdapter() != null && right.getAdapter().getItemCount() == Math.min(6, first.size()));
        assertEquals(names, texts(left, R.id.nameTv));
        // The first category's reply is in before another is chosen (a later one would replace its rows).
        settle();
        // The left list follows the table's order, so category 2's index in the table is its row.
        int position = categories.indexOf(Backend.store().find("categories", "id", 2));
        row(left, position).performClick();
        Set<String> products = sold("广州市", product -> product.get("categoryId").equals(2));
        // Category 2 needs at least six products for this wait to finish; scrollUntil then loads
        // pages until all of them are listed.
        Wait.until(() -> right.getAdapter().getItemCount() == 6);
        scrollUntil(right, products.size());
        assertEquals(products, new HashSet<>(texts(right, R.id.desTv)));
        // After the full list is in, the ShopScreens helper checks a pull once a product has left
        // the Backend.
        pullAfterAProductLeft(screen, screen.findViewById(R.id.reclar_swip), right, R.id.desTv);

        row(left, empty).performClick();
        Wait.until(() -> screen.findViewById(R.id.nodata_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodata_iv).getVisibility());
        assertEquals(View.GONE, right.getVisibility());
    }

    @Test
    public void aLostOrRefusedPageStopsTheSpinnerAndComesOnTheNextScroll() throws Exception {
        Main2Activity main = openShopTab();
        // Pulled while the categories are not in (their request is lost): nothing to reload.
        Backend.down.add("getHomeCategory");
        // With getHomeCategory down, the categories never arrive, and the pull on that screen must
        // not break anything.
        tap(main.findViewById(R.id.cateIv));
        pull(next(main, ShopCategroyActivity.class).findViewById(R.id.reclar_swip));
        Backend.down.clear();

        // A second category screen is opened with the Backend answering again.
        tap(main.findViewById(R.id.cateIv));
        ShopCategroyActivity screen = next(main, ShopCategroyActivity.class);
        RecyclerView left = screen.findViewById(R.id.cate_top_ry);
        RecyclerView list = screen.findViewById(R.id.cate_two_ry);
        Wait.until(() -> left.getAdapter() != null);
        settle();
        row(left, Backend.store().table("categories").indexOf(Backend.store().find("categories", "id", 2))).performClick();
        Wait.until(() -> list.getAdapter().getItemCount() == 6);
        // The helper takes the request name whose pages it loses or refuses, and the full set of
        // names the list must end up showing.
        lostAndRefusedPagesComeAgain("getCategoryOfProduct", screen.findViewById(R.id.reclar_swip), list,
                sold("广州市", product -> product.get("categoryId").equals(2)), R.id.desTv);
    }
}
