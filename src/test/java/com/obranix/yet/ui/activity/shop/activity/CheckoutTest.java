package com.obranix.yet.ui.activity.shop.activity;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.popup;
import static com.obranix.yet.Ui.settle;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.text;
import static com.obranix.yet.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.ui.activity.shop.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Checking out: from the cart's chosen lines or "buy now", with the default or a picked address and a remark. */
@RunWith(AppTestRunner.class)
public class CheckoutTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Shop.locatedInHuangpu();
    }

    @Test
    public void ordersChosenCartLinesToPickedAddressAndBuysNow() throws Exception {
        SignedIn.as("13911000003");
        // Row 1 of this user's server cart is product 7 with quantity 2. 51.8 is 2 × 25.9.
        SubmitDetailActivity submit = checkout(1);
        assertEquals("郑可岚", text(submit, R.id.name_tv));
        assertEquals("广东-广州市-黄埔区-科学大道18号A座", text(submit, R.id.address_tv));
        assertEquals("共2件,合计:", text(submit, R.id.totalCount_tv));
        assertEquals("51.8", text(submit, R.id.order_total_tv));

        tap(submit.findViewById(R.id.edit_ads_rl));
        // The address row starts ReceiptAdsActivity for a result. Its intent is captured so the
        // picker can be built from it.
        ShadowActivity.IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        ReceiptAdsActivity addresses = Robolectric.buildActivity(ReceiptAdsActivity.class, pick.intent).setup().get();
        settle();
        // Ticking the check box on the second address, then tapping the edit button, closes the
        // picker with that address as its result.
        tap(Shop.laidOutRow(addresses.findViewById(R.id.ads_cy), 1).findViewById(R.id.nor_ads_cb));
        settle();
        tap(addresses.findViewById(R.id.edit_tv));
        assertTrue(addresses.isFinishing());
        // Robolectric does not deliver results between separately built activities, so the
        // picker's result intent is passed to the submit screen here.
        shadowOf(submit).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("广东-广州市-黄埔区-开创大道9号2栋", text(submit, R.id.address_tv));

        type(submit, R.id.remark_et, "工作日送货");
        tap(submit.findViewById(R.id.ok));
        settle();
        List<Map<String, Object>> orders = Backend.store().all("orders", "userId", 1103);
        assertEquals(1, orders.size());
        Map<String, Object> order = orders.get(0);
        // 1102 is the id of the address picked above, and status 0 is an order that has not been
        // paid yet.
        assertEquals(1102, ((Number) order.get("receiverAddressId")).intValue());
        assertEquals("工作日送货", order.get("remarks"));
        assertEquals(0, ((Number) order.get("status")).intValue());
        assertEquals(51.8, ((Number) order.get("amount")).doubleValue(), 0.001);
        Map<?, ?> line = (Map<?, ?>) ((List<?>) order.get("orderProductAttributes")).get(0);
        assertEquals(7, ((Number) line.get("productId")).intValue());
        assertEquals(2, ((Number) line.get("account")).intValue());
        // Placing the order opens the pay pop-up straight away, with the wallet option showing the
        // order's amount.
        assertEquals("钱包¥51.8", text(popup(), R.id.pay_tv));

        ShopDetailsActivity details = Shop.details(1);
        // The details screen now shows the address picked for the first order, without being
        // asked.
        assertEquals("广东-广州市-黄埔区-开创大道9号2栋", text(details.findViewById(R.id.address_ll), R.id.address_tv));
        tap(details.findViewById(R.id.pay_tv));
        tap(popup().findViewById(R.id.ok));
        // Buying now skips the cart. Confirming the details pop-up goes straight to the submit
        // screen, which shows the single product's price.
        submit = next(details, SubmitDetailActivity.class);
        assertEquals("59.9", text(submit, R.id.order_total_tv));
        tap(submit.findViewById(R.id.ok));
        settle();
        orders = Backend.store().all("orders", "userId", 1103);
        assertEquals(2, orders.size());
        assertEquals(1102, ((Number) orders.get(1).get("receiverAddressId")).intValue());
        assertEquals(59.9, ((Number) orders.get(1).get("amount")).doubleValue(), 0.001);
    }

    @Test
    public void refusesAnOrderWithoutAddress() throws Exception {
        SignedIn.as("13911000004");
        // This account has no address, so placing the order is refused with a toast and no row
        // reaches the orders table.
        SubmitDetailActivity submit = checkout(0);
        tap(submit.findViewById(R.id.ok));
        settle();
        assertEquals("收货地址不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Backend.store().all("orders", "userId", 1104).size());
    }

    /** Opens the cart, ticks one line and checks it out. */
    static SubmitDetailActivity checkout(int row) throws Exception {
        // Shared with PayTest. The signed-in user's server cart must have a line at the given row,
        // and the new submit screen is settled before it is returned.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        settle();
        tap(Shop.laidOutRow(cart.findViewById(R.id.cart1_cy), row).findViewById(R.id.rb_selected_status));
        tap(cart.findViewById(R.id.submit_tv));
        SubmitDetailActivity submit = next(cart, SubmitDetailActivity.class);
        settle();
        return submit;
    }
}
