package com.obranix.yet.ui.activity.shop.activity;

import static com.obranix.yet.Ui.settle;
import static com.obranix.yet.Ui.started;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.obranix.greendao.entity.Product;
import com.obranix.greendao.gen.ProductDao;
import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.login.Steps;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.shop.Shop;
import com.obranix.yet.ui.activity.shop.ShopScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The cart: the device's cart signed out and its merge after logging in from the cart; the server's cart signed in. */
@RunWith(AppTestRunner.class)
public class CartTest {

    private ProductDao dao;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Shop.locatedInHuangpu();
        dao = YIApplication.getInstance().getDaoSession().getProductDao();
    }

    @After
    public void tearDown() {
        // isCartGoIn is a static field, so it is put back to false after each test rather than
        // left to carry into the next one.
        CartActivity.isCartGoIn = false;
    }

    @Test
    public void deviceCartKeepsChangesAndMergesAfterLoginFromCart() throws Exception {
        // In these inserts the third argument is the product id read by storedAmount, and the
        // second is the quantity. The ¥25.0 total below is 12.5 × 2 for the second line.
        dao.insert(new Product("1790000000100", 1, 1, "", "四分类环保垃圾桶", 59.9, 1, "", false));
        dao.insert(new Product("1790000000101", 2, 9, "", "多功能清洁喷雾 500ml", 12.5, 1, "", false));
        ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class).setup();
        CartActivity cart = controller.get();
        settle();
        // Signed out, the notice block is shown; the signed-in test expects it GONE.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.notice_rl).getVisibility());
        RecyclerView rows = cart.findViewById(R.id.cart1_cy);
        assertEquals(2, rows.getAdapter().getItemCount());
        tap(Shop.laidOutRow(rows, 0).findViewById(R.id.add_shop_tv));
        settle();
        // The plus button writes straight to the device table: product 1 goes from 1 to 2.
        assertEquals(2, storedAmount(1));

        tap(Shop.laidOutRow(rows, 1).findViewById(R.id.rb_selected_status));
        assertEquals("¥25.0", text(cart, R.id.totalPriceTv));
        assertEquals("结算(1)", text(cart, R.id.submit_tv));
        // The edit toggle relabels submit from checkout to delete, keeping the same ticked count.
        tap(cart.findViewById(R.id.edit_tv));
        assertEquals("删除(1)", text(cart, R.id.submit_tv));
        // Deleting in edit mode removes the ticked product 9 from both the list and the device
        // table, leaving only product 1 at amount 2.
        tap(cart.findViewById(R.id.submit_tv));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(1, dao.loadAll().size());

        tap(cart.findViewById(R.id.loginTv));
        Intent login = started(cart, LoginActivity.class);
        // Robolectric does not stop the cart by itself when another activity starts, so pause and
        // stop are driven here. Restarting the cart later is what triggers the merge.
        controller.pause().stop();
        LoginActivity screen = Steps.passwordLogin(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), "13911000011", "123456");
        settle();
        assertTrue(screen.isFinishing());
        controller.restart().resume();
        settle();

        // After the merge the device table is emptied. The uploaded line is the second of user
        // 1111's two server lines, which means one line was already there before the upload.
        assertEquals(0, dao.loadAll().size());
        List<Map<String, Object>> lines = Backend.store().all("shopCarts", "userId", 1111);
        assertEquals(2, lines.size());
        assertEquals(1, ((Number) lines.get(1).get("productId")).intValue());
        assertEquals(2, ((Number) lines.get(1).get("productAmount")).intValue());
        assertEquals(2, rows.getAdapter().getItemCount());
        // The list reloads from the server and shows both lines. The uploaded product keeps the
        // quantity 2 it had on the device.
        assertEquals("2", text(Shop.laidOutRow(rows, 1), R.id.shop_count_tv));
    }

    @Test
    public void deviceCartStaysWhenItsUploadAfterLoginFromCartFails() throws Exception {
        dao.insert(new Product("1790000002101", 1, 1, "", "四分类环保垃圾桶", 59.9, 1, "", false));
        ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class).setup();
        settle();
        tap(controller.get().findViewById(R.id.loginTv));
        Intent login = started(controller.get(), LoginActivity.class);
        controller.pause().stop();
        Steps.passwordLogin(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), "13921000002", "123456");
        settle();
        // The upload endpoint is marked down only after login and before the restart, so the
        // failure hits the merge alone. The device line must then survive.
        Backend.down.add("getShopCatsOnSyuc");
        controller.restart().resume();
        settle();
        assertEquals(1, dao.loadAll().size());
    }

    @Test
    public void signedInCartSyncsChangesQuantityDeletesAndSumsTicks() throws Exception {
        Map<String, Object> user = SignedIn.as("13911000002");
        dao.insert(new Product("1790000000102", 1, 9, "", "多功能清洁喷雾 500ml", 12.5, 1, "", false));
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        settle();
        // Signed in, the list comes from the server: three lines, even though a device row was
        // inserted.
        assertEquals(View.GONE, cart.findViewById(R.id.notice_rl).getVisibility());
        RecyclerView rows = cart.findViewById(R.id.cart1_cy);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(3, Backend.store().all("shopCarts", "userId", user.get("id")).size());
        assertTrue(((RecyclerView) cart.findViewById(R.id.cart2_cy)).getAdapter().getItemCount() >= 4);

        // When signed in, the plus button updates the server line (its amount goes to 3) and shows
        // a toast rather than writing locally.
        tap(Shop.laidOutRow(rows, 0).findViewById(R.id.add_shop_tv));
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ((Number) Backend.store().all("shopCarts", "userId", user.get("id")).get(0).get("productAmount")).intValue());

        tap(Shop.laidOutRow(rows, 0).findViewById(R.id.rb_selected_status));
        tap(Shop.laidOutRow(rows, 1).findViewById(R.id.rb_selected_status));
        assertEquals("¥229.6", text(cart, R.id.totalPriceTv));
        assertEquals("结算(2)", text(cart, R.id.submit_tv));
        tap(cart.findViewById(R.id.edit_tv));
        tap(cart.findViewById(R.id.submit_tv));
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.store().all("shopCarts", "userId", user.get("id")).size());
        assertEquals(1, rows.getAdapter().getItemCount());

        // With edit mode still on, select-all followed by submit deletes the remaining line,
        // emptying both the server cart and the list.
        tap(cart.findViewById(R.id.allSel_cb));
        tap(cart.findViewById(R.id.submit_tv));
        settle();
        assertEquals(0, Backend.store().all("shopCarts", "userId", user.get("id")).size());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void deletingTheWholeDeviceCartLeavesNothingTicked() throws Exception {
        dao.insert(new Product("1790000000103", 1, 1, "", "四分类环保垃圾桶", 59.9, 1, "", false));
        dao.insert(new Product("1790000000104", 1, 7, "", "无患子洗衣液 2kg", 25.9, 1, "", false));
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        settle();
        // In edit mode, select-all ticks both rows, so the delete count reads 2.
        tap(cart.findViewById(R.id.edit_tv));
        tap(cart.findViewById(R.id.allSel_cb));
        assertEquals("删除(2)", text(cart, R.id.submit_tv));
        tap(cart.findViewById(R.id.submit_tv));
        assertEquals(0, dao.loadAll().size());
        assertEquals(0, ((RecyclerView) cart.findViewById(R.id.cart1_cy)).getAdapter().getItemCount());
        // Leaving edit mode after the cart is emptied must show a count of 0 and a total of ¥0.0,
        // not the deleted lines.
        tap(cart.findViewById(R.id.edit_tv));
        assertEquals("结算(0)", text(cart, R.id.submit_tv));
        assertEquals("¥0.0", text(cart, R.id.totalPriceTv));
    }

    @Test
    public void deviceCartDeletesOnlyWhatIsTicked() throws Exception {
        // Three products with ids 1 to 3, each with quantity 1 and price 10.0.
        for (int i = 0; i < 3; i++) {
            dao.insert(new Product("179000000211" + i, 1, 1 + i, "", "商品" + i, 10.0, 1, "", false));
        }
        ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class).setup();
        CartActivity cart = controller.get();
        settle();
        RecyclerView rows = cart.findViewById(R.id.cart1_cy);
        tap(cart.findViewById(R.id.edit_tv));
        for (int i = 0; i < 3; i++) {
            tap(Shop.laidOutRow(rows, i).findViewById(R.id.rb_selected_status));
        }
        // All three rows are already ticked, so select-all clears every tick. The following delete
        // removes nothing and all 3 rows stay.
        tap(cart.findViewById(R.id.allSel_cb));
        tap(cart.findViewById(R.id.submit_tv));
        assertEquals(3, dao.loadAll().size());

        // Select-all ticks all three again. Unticking row 0 leaves two ticked, so the delete keeps
        // just that row.
        tap(cart.findViewById(R.id.allSel_cb));
        tap(Shop.laidOutRow(rows, 0).findViewById(R.id.rb_selected_status));
        tap(cart.findViewById(R.id.submit_tv));
        assertEquals(1, dao.loadAll().size());

        tap(Shop.laidOutRow(rows, 0).findViewById(R.id.rb_selected_status));
        // A full stop and restart clears the tick made just before it. The delete that follows
        // then removes nothing.
        controller.pause().stop().restart().resume();
        assertFalse(((CheckBox) Shop.laidOutRow(rows, 0).findViewById(R.id.rb_selected_status)).isChecked());
        tap(cart.findViewById(R.id.submit_tv));
        assertEquals(1, dao.loadAll().size());
    }

    @Test
    public void guessGridAsksForNoPagePastItsLast() throws Exception {
        int count = ShopScreens.sold("广州市", ShopScreens.in("guess", 2)).size();
        RecyclerView grid = Robolectric.buildActivity(CartActivity.class).setup().get().findViewById(R.id.cart2_cy);
        settle();
        assertEquals(count, grid.getAdapter().getItemCount());
        // Any further request for this list would now be refused and raise the failure toast. That
        // toast not appearing shows that no page past the last was asked for.
        Backend.refusing.add("getGuessYouLike");
        // The last item is bound again, as when it is scrolled back into view.
        grid.getAdapter().notifyItemChanged(count - 1);
        Shop.laidOutRow(grid, count - 1);
        settle();
        assertFalse(ShadowToast.showedToast("获取猜我喜欢列表失败"));
    }

    /** The amount the device has stored for a product of its cart. */
    private int storedAmount(int productId) {
        // Reads the amount with raw SQL through the DAO's table and column names.
        // Try-with-resources closes the cursor. The product must be in the device cart for the
        // first row to exist.
        try (Cursor row = dao.getDatabase().rawQuery("SELECT " + ProductDao.Properties.ProductAmount.columnName + " FROM "
                + ProductDao.TABLENAME + " WHERE " + ProductDao.Properties.ProductId.columnName + " = ?", new String[]{String.valueOf(productId)})) {
            row.moveToFirst();
            return row.getInt(0);
        }
    }
}
