package com.obranix.yet.ui.activity.shop.activity;

import static com.obranix.yet.ui.activity.shop.activity.CheckoutTest.checkout;
import static com.obranix.yet.Ui.popup;
import static com.obranix.yet.Ui.settle;
import static com.obranix.yet.Ui.started;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.ui.activity.shop.Shop;
import com.obranix.yet.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Paying a new order from the pay pop-up: wallet, coins, coins with WeChat for the rest, WeChat. */
@RunWith(AppTestRunner.class)
public class PayTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Shop.locatedInHuangpu();
    }

    @Test
    public void walletPaysWhenItHoldsTheAmount() throws Exception {
        Map<String, Object> user = SignedIn.as("13911000005");
        SubmitDetailActivity submit = order(0);
        View pay = choose(0);
        assertEquals("钱包¥59.9", text(pay, R.id.pay_tv));
        tap(pay.findViewById(R.id.pay_tv));
        settle();
        assertEquals("钱包支付成功", ShadowToast.getTextOfLatestToast());
        // 40.1 + 59.9 = 100.0, so the wallet is charged exactly the order's amount, and the order
        // moves from 0 to status 12.
        assertEquals(40.1, money(user, "balance"), 0.001);
        Map<String, Object> order = last(user);
        assertEquals(12, ((Number) order.get("status")).intValue());
        Intent success = started(submit, PurchSuccesActivity.class);
        assertEquals("59.9", success.getBundleExtra("bundle").getString("money"));
        assertEquals(String.valueOf(order.get("id")), success.getBundleExtra("bundle").getString("orderId"));
        // Paying by wallet leaves one line in this user's server cart.
        assertEquals(1, Backend.store().all("shopCarts", "userId", user.get("id")).size());

        // A second order of the same 59.9 line is more than the 40.1 left. The balance stays the
        // same and the new order stays at status 0.
        order(0);
        tap(choose(0).findViewById(R.id.pay_tv));
        settle();
        assertEquals("钱包不足", ShadowToast.getTextOfLatestToast());
        assertEquals(40.1, money(user, "balance"), 0.001);
        assertEquals(0, ((Number) last(user).get("status")).intValue());
    }

    @Test
    public void coinsPayAndTopUpWithWeChatUntilTheRestIsDeclined() throws Exception {
        Map<String, Object> user = SignedIn.as("13911000006");
        order(0);
        tap(choose(1).findViewById(R.id.pay_tv));
        settle();
        assertEquals("呐吉币支付成功", ShadowToast.getTextOfLatestToast());
        // The coins cover the whole order, leaving 10.1.
        assertEquals(10.1, money(user, "protectionMoney"), 0.001);
        assertEquals(12, ((Number) last(user).get("status")).intValue());

        SubmitDetailActivity submit = order(0);
        tap(choose(1).findViewById(R.id.pay_tv));
        settle();
        // The next 25.9 order is 10.1 more than the coins hold, so all 10.1 is taken and the 15.80
        // remainder is offered through WeChat in a dialog.
        assertEquals("¥15.80", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.residTv));
        assertEquals(0, money(user, "protectionMoney"), 0.001);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.okTv));
        settle();
        // Confirming the remainder creates a WeChat payment of 15.8 on the order and makes the
        // submit screen the listener for WeChat's answer.
        assertSame(submit, WXPayEntryActivity.mWxPayListener);
        assertEquals(15.8, money(last(user), "wxMoney"), 0.001);
        answerFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL);
        settle();
        assertTrue(ShadowToast.showedToast("微信支付取消/失败"));
        // Cancelling in WeChat shows the WeChat failure toast and then cancels the mixed payment.
        // The 10.1 coins are refunded and the order stays unpaid.
        assertEquals("混合支付取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10.1, money(user, "protectionMoney"), 0.001);
        assertEquals(0, ((Number) last(user).get("status")).intValue());
    }

    @Test
    public void weChatPayGoesToWeChatAndOnlyItsAnswerCountsAsPaid() throws Exception {
        Map<String, Object> user = SignedIn.as("13911000007");
        SubmitDetailActivity submit = order(0);
        View pay = choose(2);
        assertEquals("微信支付¥25.0", text(pay, R.id.pay_tv));
        tap(pay.findViewById(R.id.pay_tv));
        settle();
        assertSame(submit, WXPayEntryActivity.mWxPayListener);
        assertEquals(25.0, money(last(user), "wxMoney"), 0.001);
        // Starting a WeChat payment records 25.0 as the order's WeChat amount, but the order stays
        // at status 0 until WeChat answers.
        assertEquals(0, ((Number) last(user).get("status")).intValue());

        answerFromWeChat(BaseResp.ErrCode.ERR_OK);
        settle();
        assertEquals("微信支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(submit.isFinishing());
        // Only after WeChat's success answer does the submit screen finish and the user's server
        // cart become empty.
        assertEquals(0, Backend.store().all("shopCarts", "userId", user.get("id")).size());
    }

    @Test
    public void aReopenedPopUpPaysTheSameOrderInFullToTheCent() throws Exception {
        Map<String, Object> user = SignedIn.as("13921000001");
        SubmitDetailActivity submit = order(0);
        // The pay pop-up is closed without paying, then submit is tapped again. This must reopen
        // payment for the same order instead of placing a second one.
        tap(popup().findViewById(R.id.delRl));
        tap(submit.findViewById(R.id.ok));
        settle();
        assertEquals(1, Backend.store().all("orders", "userId", user.get("id")).size());
        View pay = choose(2);
        // The WeChat option must show the full 12.34 and record exactly 12.34 (within the 0.001
        // tolerance), not a rounded amount.
        assertEquals("微信支付¥12.34", text(pay, R.id.pay_tv));
        tap(pay.findViewById(R.id.pay_tv));
        settle();
        assertEquals(12.34, money(last(user), "wxMoney"), 0.001);
    }

    /** Checks out the cart's line at this row and places the order; the pay pop-up opens. */
    private static SubmitDetailActivity order(int row) throws Exception {
        SubmitDetailActivity submit = checkout(row);
        tap(submit.findViewById(R.id.ok));
        settle();
        return submit;
    }

    /** Chooses a way in the pay pop-up: 0 wallet, 1 coins, 2 WeChat. */
    private static View choose(int way) {
        View popup = popup();
        // The ways list is laid out so that the row at this position exists before it is tapped.
        // The pop-up itself is returned so its pay button can be read and tapped.
        tap(Shop.laidOutRow(popup.findViewById(R.id.ways_revy), way));
        return popup;
    }

    /** What WeChat hands back to its pay entry after the user paid or declined (WeChat itself is not here). */
    private static void answerFromWeChat(int errCode) {
        // Only create is run on the entry. onResp is then called directly with a PayResp carrying
        // only the error code, and the answer reaches whichever screen is registered as the static
        // listener.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
    }

    private static Map<String, Object> last(Map<String, Object> user) throws Exception {
        List<Map<String, Object>> orders = Backend.store().all("orders", "userId", user.get("id"));
        // Relies on the store listing a user's orders in the order they were placed. The user must
        // have at least one order.
        return orders.get(orders.size() - 1);
    }

    private static double money(Map<String, Object> row, String field) {
        return ((Number) row.get(field)).doubleValue();
    }
}
