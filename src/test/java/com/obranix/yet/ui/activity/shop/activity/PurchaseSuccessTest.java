/*
 * Drives the purchase-success screen under Robolectric against the local Backend, with a user
 * signed in. A cart screen is built first so the last step can check that it finishes too. The
 * success screen is then started with the order id and amount. The test checks the shown amount,
 * opens the paid order's detail screen, then taps back and expects all three activities to be
 * finishing.
 */
package com.obranix.yet.ui.activity.shop.activity;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.settle;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.ui.activity.shop.Shop;
import com.obranix.yet.ui.activity.shop.activity.order.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The purchase-success screen after paying an order: its amount, the order's detail, back to the tabs. */
@RunWith(AppTestRunner.class)
public class PurchaseSuccessTest {

    @Test
    public void showsAmountOpensThePaidOrderAndGoesBackToTheTabs() throws Exception {
        Backend.start();
        SignedIn.as("13911000008");
        // The cart activity is built only so its finishing state can be checked at the end.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        Bundle paid = new Bundle();
        paid.putString("orderId", "1101");
        paid.putString("money", "72.4");
        // The screen reads its data from a Bundle nested under the "bundle" extra, not from
        // top-level extras; both values are strings, and "72.4" is expected to show as "¥72.4".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchSuccesActivity.class).putExtra("bundle", paid);
        PurchSuccesActivity success = Robolectric.buildActivity(PurchSuccesActivity.class, intent).setup().get();
        assertEquals("¥72.4", text(success, R.id.purch_money_tv));

        tap(success.findViewById(R.id.order_check_tv));
        OrderDetailActivity order = next(success, OrderDetailActivity.class);
        // settle lets the detail screen's order reply arrive before its number and status are
        // read.
        settle();
        assertEquals("NJ202612011020301101", text(order, R.id.num_con_tv));
        assertEquals("配货中", text(order, R.id.wait_pay_tv));

        // Only the success screen's button is tapped, yet the asserts expect the cart and order
        // detail activities to finish as well.
        tap(success.findViewById(R.id.back_index_tv));
        assertTrue(success.isFinishing());
        assertTrue(cart.isFinishing());
        assertTrue(order.isFinishing());
    }
}
