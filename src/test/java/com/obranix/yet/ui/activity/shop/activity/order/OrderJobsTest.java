/*
 * Drives the order screens against the backend store. Each test signs in as its own account, so
 * the orders it changes are seeded for it alone. fromMeTab, openLine and tabList reach the
 * screens. The private row helper finds an order's row by the order number shown on it, built from
 * orderNo. status reads an order's status back from the store, so each action is checked both on
 * screen and in the stored data. Lists fill after the backend replies, so the tests wait on child
 * counts or texts before asserting.
 */
package com.obranix.yet.ui.activity.shop.activity.order;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.started;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.tapFresh;
import static com.obranix.yet.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.BackToHomeTab;
import com.obranix.yet.MeTab;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.dialog.CustomDialog;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.ui.activity.shop.activity.PurchSuccesActivity;
import com.obranix.yet.ui.activity.shop.activity.SubmitDetailActivity;
import com.obranix.yet.ui.activity.shop.activity.order.reim.SaleAfterDetailActivity;
import com.obranix.yet.ui.fragment.shop.fragment.OrderFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders, order detail, after-sale request and after-sale list, each from the Me tab (seed: orders.json). */
@RunWith(AppTestRunner.class)
public class OrderJobsTest {

    @Rule
    public final BackToHomeTab backToHomeTab = new BackToHomeTab();

    @Test
    public void myOrdersByStatusConfirmPayAndCancel() throws Exception {
        SignedIn.as("13912000001");
        OrderStatusActivity orders = fromMeTab(R.id.rb_rec, OrderStatusActivity.class);
        // 待收货: the paid order (status 1) and the one being picked (12).
        RecyclerView receiving = tabList(orders, 2);
        Wait.until(() -> receiving.getChildCount() == 2);
        // This is the private lookup by order number. It returns null if order 1201 isn't among
        // the rows laid out.
        View paid = row(receiving, 1201);
        assertEquals("待收货", text(paid, R.id.serial_status_tv));
        assertEquals(2, ((RecyclerView) paid.findViewById(R.id.orderNo_cy)).getChildCount());
        // The order has three items across its two product lines, and the total is shown with two
        // decimals.
        assertEquals("共:3件,", text(paid, R.id.total_cou_tv));
        assertEquals("¥119.70", text(paid, R.id.total_tv));
        assertEquals("收货", text(paid, R.id.pay_tv));
        // Confirming receipt drops 1201 from this tab, so only 1202 is left, and the stored status
        // becomes 2.
        tap(paid.findViewById(R.id.pay_tv));
        Wait.until(() -> receiving.getChildCount() == 1 && row(receiving, 1202) != null);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, status(1201));

        ((TabLayout) orders.findViewById(R.id.tab)).getTabAt(1).select();
        // tabList checks that the select() call above made tab 1 the current tab.
        RecyclerView unpaid = tabList(orders, 1);
        Wait.until(() -> unpaid.getChildCount() == 1);
        View order = row(unpaid, 1200);
        assertEquals("¥99.80", text(order, R.id.total_tv));
        // The payment screen shows the amount due without a currency sign or trailing zero: 99.8
        // for the row's ¥99.80.
        tap(order.findViewById(R.id.pay_tv));
        SubmitDetailActivity pay = next(orders, SubmitDetailActivity.class);
        TextView due = pay.findViewById(R.id.order_total_tv);
        Wait.until(() -> "99.8".equals(due.getText().toString()));
        // The row view held from before the payment screen opened is used again. Cancelling
        // deletes the order, the tab goes empty and the stored status becomes 10.
        tap(order.findViewById(R.id.cancel_tv));
        View empty = ((View) unpaid.getParent()).findViewById(R.id.nodata_tv);
        Wait.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10, status(1200));
    }

    @Test
    public void orderDetailShowsOrderPaysConfirmsCallsAndAsksAfterSale() throws Exception {
        SignedIn.as("13912000002");
        OrderStatusActivity orders = fromMeTab(R.id.rb_pay, OrderStatusActivity.class);
        RecyclerView unpaid = tabList(orders, 1);
        Wait.until(() -> unpaid.getChildCount() == 1);
        // openLine reaches the detail screen by tapping the order's first product line, not the
        // row itself.
        OrderDetailActivity detail = openLine(orders, row(unpaid, 1211));
        assertEquals("待付款", text(detail, R.id.wait_pay_tv));
        tap(detail.findViewById(R.id.pay_tv));
        // The order id travels in a bundle under the data extra, keyed by
        // SubmitDetailActivity.mOrderIndex.
        Intent pay = started(detail, SubmitDetailActivity.class);
        assertEquals(1211, pay.getBundleExtra("data").getInt(SubmitDetailActivity.mOrderIndex));

        ((TabLayout) orders.findViewById(R.id.tab)).getTabAt(2).select();
        RecyclerView receiving = tabList(orders, 2);
        Wait.until(() -> receiving.getChildCount() == 2);
        // detail is reassigned here, so the wait lambdas capture the final copy shown instead; a
        // lambda can capture only effectively final locals.
        detail = openLine(orders, row(receiving, 1210));
        OrderDetailActivity shown = detail;
        // The shown name signals that the detail reply has been bound. The other fields are read
        // only after it appears.
        Wait.until(() -> text(shown, R.id.name_tv).equals("周若宁"));
        assertEquals(orderNo(1210), text(detail, R.id.num_con_tv));
        assertEquals("2026-12-13 18:45:10", text(detail, R.id.OrderNo_time_tv));
        assertEquals("待收货", text(detail, R.id.wait_pay_tv));
        assertEquals("广东-广州市-天河区-体育西路11号", text(detail, R.id.address_tv));
        // The product lines sit in a list nested in the first row of order_ry.
        RecyclerView lines = ((RecyclerView) detail.findViewById(R.id.order_ry)).getChildAt(0).findViewById(R.id.de_cy);
        assertEquals(2, lines.getChildCount());
        assertEquals("¥64.30", text(detail, R.id.total_price_tv));
        assertEquals("放门卫室", text(detail, R.id.remmark_tv));
        // The contact button starts a dial intent whose data is a tel: URI.
        tap(detail.findViewById(R.id.compled_con_tv));
        assertEquals("tel:000-00000000", shadowOf(detail).getNextStartedActivity().getDataString());
        // On an order waiting for receipt, pay_tv confirms it: the screen shows 已完成 and the stored
        // status becomes 2.
        tap(detail.findViewById(R.id.pay_tv));
        Wait.until(() -> text(shown, R.id.wait_pay_tv).equals("已完成"));
        assertEquals(2, status(1210));
        // On this order, order_cancel_tv opens the after-sale request screen.
        tap(detail.findViewById(R.id.order_cancel_tv));
        started(detail, CustorServerActivity.class);

        // "查看订单" on the payment result screen opens the paid order.
        Bundle result = new Bundle();
        // The result screen reads the order id as a string under the PurchSuccesActivity.OrderId
        // key, inside the bundle extra.
        result.putString(PurchSuccesActivity.OrderId, "1212");
        // setup() runs create, start and resume, so the screen can be tapped straight away.
        PurchSuccesActivity paid = Robolectric.buildActivity(PurchSuccesActivity.class, new Intent().putExtra("bundle", result)).setup().get();
        tap(paid.findViewById(R.id.order_check_tv));
        OrderDetailActivity after = next(paid, OrderDetailActivity.class);
        Wait.until(() -> text(after, R.id.num_con_tv).equals(orderNo(1212)));
        assertEquals("配货中", text(after, R.id.wait_pay_tv));
    }

    @Test
    public void afterSaleNeedsATypeThenClosesTheOrderScreens() throws Exception {
        SignedIn.as("13912000003");
        OrderStatusActivity orders = fromMeTab(R.id.rb_fin, OrderStatusActivity.class);
        RecyclerView done = tabList(orders, 3);
        Wait.until(() -> done.getChildCount() == 1);
        OrderDetailActivity detail = openLine(orders, row(done, 1220));
        Wait.until(() -> text(detail, R.id.name_tv).equals("吴思远"));
        tap(detail.findViewById(R.id.order_cancel2_tv));
        CustorServerActivity apply = next(detail, CustorServerActivity.class);
        // Confirming with no type chosen must only toast and leave the screen open.
        tap(apply.findViewById(R.id.apply_comfirm_tv));
        assertEquals("请选择售后类型", ShadowToast.getTextOfLatestToast());
        // Refund picked and unpicked: still nothing chosen. Then refund, goods, refund: refund is chosen.
        tap(apply.findViewById(R.id.mon_rl));
        tap(apply.findViewById(R.id.mon_rl));
        tapFresh(apply, R.id.apply_comfirm_tv);
        assertEquals("请选择售后类型", ShadowToast.getTextOfLatestToast());
        for (int type : new int[] {R.id.mon_rl, R.id.good_rl, R.id.mon_rl}) {
            tap(apply.findViewById(type));
        }
        // The chosen state is checked through the resource the background bitmap was made from,
        // btn_selected.
        BitmapDrawable picked = (BitmapDrawable) apply.findViewById(R.id.sel_reim_iv).getBackground();
        assertEquals(R.mipmap.btn_selected, shadowOf(picked.getBitmap()).getCreatedFromResId());
        tap(apply.findViewById(R.id.apply_comfirm_tv));
        // The dialog appears once the request is stored, and the order's stored status is then 5.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertEquals(5, status(1220));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.ok_reimLl));
        // OK on the dialog closes the request screen and also the detail and order screens behind
        // it.
        Wait.until(() -> apply.isFinishing() && detail.isFinishing() && orders.isFinishing());
    }

    @Test
    public void afterSaleListFiltersByKeywordAndOpensDetail() throws Exception {
        SignedIn.as("13912000004");
        ReimbActivity reim = fromMeTab(R.id.rb_reim, ReimbActivity.class);
        RecyclerView list = reim.findViewById(R.id.reim_cy);
        // The refund (5) and the exchange (4) applied for; not the completed order.
        Wait.until(() -> list.getChildCount() == 2);
        // 1231 is the exchange request, shown as 申请换货.
        assertEquals("申请换货", text(row(list, 1231), R.id.reim_status_tv));
        EditText key = reim.findViewById(R.id.key_et);
        // The list filters as the text changes, with no button to press; 坚果 matches only the
        // products of order 1230.
        key.setText("坚果");
        Wait.until(() -> list.getChildCount() == 1 && row(list, 1230) != null);
        View refund = row(list, 1230);
        assertEquals("申请退款", text(refund, R.id.reim_status_tv));
        // Tapping a product line inside the row opens that order's after-sale detail.
        tap(((RecyclerView) refund.findViewById(R.id.evey_cy)).getChildAt(0));
        SaleAfterDetailActivity sale = next(reim, SaleAfterDetailActivity.class);
        assertEquals("申请退款", text(sale, R.id.reim_type_tv));
        assertEquals("2026-12-02 10:30:00", text(sale, R.id.create_time_tv));
        assertEquals(orderNo(1230), text(sale, R.id.numNo_tv));
        // The amount shows as ¥ followed by Double.toString, so 68.0 rather than 68.00.
        assertEquals("¥68.0", text(sale, R.id.figure_tv));
        // A keyword that matches nothing hides the list and shows nodata_tv instead.
        key.setText("榨汁杯");
        Wait.until(() -> reim.findViewById(R.id.nodata_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void recreatedTabsLoadAndAnOrderWithoutLinesGetsAClearedRow() throws Exception {
        SignedIn.as("13932000001");
        // mOrderType is static, so it is set before the build to choose the opening tab; 1 is the
        // tab that tabList checks below.
        OrderStatusActivity.mOrderType = 1;
        ActivityController<OrderStatusActivity> screen = Robolectric.buildActivity(OrderStatusActivity.class).setup();
        RecyclerView first = tabList(screen.get(), 1);
        Wait.until(() -> first.getChildCount() == 2);
        // recreate() rebuilds the screen, and the tab's list must load again in the new instance.
        OrderStatusActivity orders = screen.recreate().get();
        RecyclerView unpaid = tabList(orders, 1);
        Wait.until(() -> unpaid.getChildCount() == 2);
        // Cancelling 3200 leaves 3201, an order with no product lines. Its row must show its own
        // number and keep state_Rl hidden.
        tap(row(unpaid, 3200).findViewById(R.id.cancel_tv));
        Wait.until(() -> status(3200) == 10 && unpaid.getChildCount() == 1);
        View left = unpaid.getChildAt(0);
        assertEquals("订单编号:" + orderNo(3201), text(left, R.id.num_tv));
        assertEquals(View.GONE, left.findViewById(R.id.state_Rl).getVisibility());
    }

    @Test
    public void refundTabListsAfterSaleOrders() throws Exception {
        SignedIn.as("13932000002");
        OrderStatusActivity orders = Robolectric.buildActivity(OrderStatusActivity.class).setup().get();
        // The refund fragment is built directly from its tab title and added over the content
        // view. commitNow makes its view exist before the next line runs.
        OrderFragment refunds = OrderFragment.newInstance("退款/售后", orders);
        orders.getSupportFragmentManager().beginTransaction().add(android.R.id.content, refunds).commitNow();
        // This marks the fragment visible, as a pager does for its current page, and the list is
        // then waited on.
        refunds.setUserVisibleHint(true);
        RecyclerView list = refunds.getView().findViewById(R.id.order_ry);
        Wait.until(() -> list.getChildCount() > 0);
        // The three after-sale orders, not the completed one.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("退款售后", text(row(list, 3210), R.id.serial_status_tv));
    }

    @Test
    public void afterSaleRowsShowOnlyTheirOwnOrder() throws Exception {
        SignedIn.as("13932000002");
        ReimbActivity reim = Robolectric.buildActivity(ReimbActivity.class).setup().get();
        RecyclerView list = reim.findViewById(R.id.reim_cy);
        Wait.until(() -> list.getChildCount() == 3);
        EditText key = reim.findViewById(R.id.key_et);
        key.setText("坚果");
        Wait.until(() -> list.getChildCount() == 1 && row(list, 3210) != null);
        key.setText("抽纸");
        Wait.until(() -> list.getChildCount() == 1 && row(list, 3211) != null);
        // An exchange row shows 换货售后 and has no background on its status icon.
        assertEquals("换货售后", text(row(list, 3211), R.id.reim_status_tv));
        assertNull(row(list, 3211).findViewById(R.id.reim_status_iv).getBackground());
        // An empty key lists every after-sale order again.
        key.setText("");
        Wait.until(() -> row(list, 3212) != null);
        View none = row(list, 3212);
        // 3212 has no product lines, so its nested list is empty and its status text is blank.
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.evey_cy)).getChildCount());
        assertEquals("", text(none, R.id.reim_status_tv));
    }

    /** Opens the Me tab and taps one of its buttons; returns the screen it starts. */
    private static <T extends Activity> T fromMeTab(int button, Class<T> screen) {
        Main2Activity main = MeTab.open().get();
        // tap(main, button) taps the button found by id on the main screen; next then returns the
        // activity it started.
        tap(main, button);
        return next(main, screen);
    }

    /** Taps the first product line of an order row. */
    private static OrderDetailActivity openLine(OrderStatusActivity orders, View row) {
        tap(((RecyclerView) row.findViewById(R.id.orderNo_cy)).getChildAt(0));
        return next(orders, OrderDetailActivity.class);
    }

    private static RecyclerView tabList(OrderStatusActivity orders, int tab) {
        // The assertion ensures the list returned belongs to the tab the screen is showing.
        assertTrue(((TabLayout) orders.findViewById(R.id.tab)).getTabAt(tab).isSelected());
        // The page is looked up by the tag FragmentPagerAdapter gives it, with the tab position as
        // its item id.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab)
                .getView().findViewById(R.id.order_ry);
    }

    /** The row of a list showing this order's number, or null. */
    private static View row(RecyclerView list, int orderId) throws Exception {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Order rows carry num_tv and after-sale rows carry num2_tv. Either way the number is
            // matched together with its 订单编号: prefix.
            TextView number = row.findViewById(R.id.num_tv) != null ? row.findViewById(R.id.num_tv) : row.findViewById(R.id.num2_tv);
            if (number.getText().toString().equals("订单编号:" + orderNo(orderId))) {
                return row;
            }
        }
        return null;
    }

    private static String orderNo(int id) throws Exception {
        return (String) Backend.store().find("orders", "id", id).get("orderNo");
    }

    private static int status(int id) throws Exception {
        // The value is read through Number, so it gives the same int whether the store holds it as
        // an Integer, a Long or a Double.
        return ((Number) Backend.store().find("orders", "id", id).get("status")).intValue();
    }
}
