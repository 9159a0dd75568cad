package com.obranix.yet.ui.activity.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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
        SubmitDetailActivity submit = checkout(1);
        assertEquals("郑可岚", Shop.text(submit, R.id.name_tv));
        assertEquals("广东-广州市-黄埔区-科学大道18号A座", Shop.text(submit, R.id.address_tv));
        assertEquals("共2件,合计:", Shop.text(submit, R.id.totalCount_tv));
        assertEquals("51.8", Shop.text(submit, R.id.order_total_tv));

        Shop.tap(submit.findViewById(R.id.edit_ads_rl));
        ShadowActivity.IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        ReceiptAdsActivity addresses = Robolectric.buildActivity(ReceiptAdsActivity.class, pick.intent).setup().get();
        Shop.settle();
        Shop.tap(Shop.row(addresses.findViewById(R.id.ads_cy), 1).findViewById(R.id.nor_ads_cb));
        Shop.settle();
        Shop.tap(addresses.findViewById(R.id.edit_tv));
        assertTrue(addresses.isFinishing());
        shadowOf(submit).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("广东-广州市-黄埔区-开创大道9号2栋", Shop.text(submit, R.id.address_tv));

        ((EditText) submit.findViewById(R.id.remark_et)).setText("工作日送货");
        Shop.tap(submit.findViewById(R.id.ok));
        Shop.settle();
        List<Map<String, Object>> orders = Backend.store().all("orders", "userId", 1103);
        assertEquals(1, orders.size());
        Map<String, Object> order = orders.get(0);
        assertEquals(1102, ((Number) order.get("receiverAddressId")).intValue());
        assertEquals("工作日送货", order.get("remarks"));
        assertEquals(0, ((Number) order.get("status")).intValue());
        assertEquals(51.8, ((Number) order.get("amount")).doubleValue(), 0.001);
        Map<?, ?> line = (Map<?, ?>) ((List<?>) order.get("orderProductAttributes")).get(0);
        assertEquals(7, ((Number) line.get("productId")).intValue());
        assertEquals(2, ((Number) line.get("account")).intValue());
        assertEquals("钱包¥51.8", Shop.text(Shop.popup(), R.id.pay_tv));

        ShopDetailsActivity details = Shop.details(1);
        assertEquals("广东-广州市-黄埔区-开创大道9号2栋", Shop.text(details.findViewById(R.id.address_ll), R.id.address_tv));
        Shop.tap(details.findViewById(R.id.pay_tv));
        Shop.tap(Shop.popup().findViewById(R.id.ok));
        Intent buyNow = shadowOf(details).getNextStartedActivity();
        submit = Robolectric.buildActivity(SubmitDetailActivity.class, buyNow).setup().get();
        assertEquals("59.9", Shop.text(submit, R.id.order_total_tv));
        Shop.tap(submit.findViewById(R.id.ok));
        Shop.settle();
        orders = Backend.store().all("orders", "userId", 1103);
        assertEquals(2, orders.size());
        assertEquals(1102, ((Number) orders.get(1).get("receiverAddressId")).intValue());
        assertEquals(59.9, ((Number) orders.get(1).get("amount")).doubleValue(), 0.001);
    }

    @Test
    public void refusesAnOrderWithoutAddress() throws Exception {
        SignedIn.as("13911000004");
        SubmitDetailActivity submit = checkout(0);
        Shop.tap(submit.findViewById(R.id.ok));
        Shop.settle();
        assertEquals("收货地址不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Backend.store().all("orders", "userId", 1104).size());
    }

    /** Opens the cart, ticks one line and checks it out. */
    static SubmitDetailActivity checkout(int row) throws Exception {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        Shop.settle();
        Shop.tap(Shop.row(cart.findViewById(R.id.cart1_cy), row).findViewById(R.id.rb_selected_status));
        Shop.tap(cart.findViewById(R.id.submit_tv));
        SubmitDetailActivity submit = Robolectric.buildActivity(SubmitDetailActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        Shop.settle();
        return submit;
    }
}
