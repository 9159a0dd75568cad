package com.obranix.yet.ui.activity.shop.activity;

import static com.obranix.yet.Ui.popup;
import static com.obranix.yet.Ui.settle;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obranix.greendao.entity.Product;
import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.login.fragment.AccountPswFragment;
import com.obranix.yet.ui.activity.shop.Shop;
import com.obranix.yet.utils.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Adding a product to the cart from its details: the server's cart when signed in, the device's cart when not. */
@RunWith(AppTestRunner.class)
public class AddToCartTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Shop.locatedInHuangpu();
    }

    @Test
    public void addsToServerCartSignedInAndToDeviceCartSignedOut() throws Exception {
        Map<String, Object> user = SignedIn.as("13911000001");
        ShopDetailsActivity details = Shop.details(10);
        // 9 is more than product 10's stock, so nothing is added. The single server line read
        // below holds only the 2 from the next add.
        add(details, "9");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        add(details, "2");
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> line = Backend.store().all("shopCarts", "userId", user.get("id")).get(0);
        assertEquals(10, ((Number) line.get("productId")).intValue());
        assertEquals(2, ((Number) line.get("productAmount")).intValue());

        // Blanking the saved token signs the app out. A fresh details screen is then built so that
        // it starts in the signed-out state.
        Share.saveString(AccountPswFragment.TOKEN_CACHE, "", YIApplication.getInstance());
        details = Shop.details(10);
        add(details, "3");
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        add(details, "1");
        assertEquals("再次添加购物车成功", ShadowToast.getTextOfLatestToast());
        // 3 + 1 = 4 is accepted but 4 + 2 = 6 is refused, so the device line stays at 4 and the
        // stock is 4 or 5.
        add(details, "2");
        assertEquals("添加的商品数量已经超过库存量", ShadowToast.getTextOfLatestToast());
        List<Product> device = YIApplication.getInstance().getDaoSession().getProductDao().loadAll();
        assertEquals(1, device.size());
        assertEquals(10, device.get(0).getProductId());
        assertEquals(4, device.get(0).getProductAmount());
        // The signed-out adds never reach the server: the user still has the one line from before.
        assertEquals(1, Backend.store().all("shopCarts", "userId", user.get("id")).size());
    }

    private static void add(ShopDetailsActivity details, String count) throws Exception {
        tap(details.findViewById(R.id.add_cart_tv));
        View popup = popup();
        type(popup, R.id.shop_count_et, count);
        tap(popup.findViewById(R.id.ok));
        settle();
    }
}
