package com.obranix.yet.ui.activity.myself;

import static com.obranix.yet.Ui.lastToast;
import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.nextController;
import static com.obranix.yet.Ui.popup;
import static com.obranix.yet.Ui.pull;
import static com.obranix.yet.Ui.settle;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.BackToHomeTab;
import com.obranix.yet.MeTab;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.ui.activity.myself.activity.SelectTimeActivity;
import com.obranix.yet.ui.activity.myself.activity.withdraw.WithrdawActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The bill (Me tab → 我的账单) for a chosen period and direction, and a record's detail from it. */
@RunWith(AppTestRunner.class)
public class MyselfBillActicityTest {

    @Rule
    public final BackToHomeTab backToHomeTab = new BackToHomeTab();

    private ActivityController<MyselfBillActicity> controller;
    private MyselfBillActicity bill;

    @Before
    public void setUp() throws Exception {
        SignedIn.as("13914000002");
        Main2Activity main = MeTab.open().get();
        tap(main, R.id.rb_bill);
        controller = nextController(main, MyselfBillActicity.class);
        bill = controller.get();
        // This month holds nothing of this user's.
        Wait.until(() -> bill.findViewById(R.id.noDataRl).getVisibility() == View.VISIBLE);
        assertEquals("总支出￥0.0", text(bill, R.id.payTv));
    }

    @Test
    public void billOfChosenPeriodPagesAndFilters() throws Exception {
        choosePeriod(R.id.monthTv, 2025, 3);
        // Seven a page: the rest comes as the list reaches its end.
        List<String> rows = rows(9);
        assertEquals("2025-03", text(bill, R.id.timeTv));
        assertEquals("总支出￥68.5", text(bill, R.id.payTv));
        assertEquals("总收入￥124.38", text(bill, R.id.inTotalTv));
        assertEquals(View.GONE, bill.findViewById(R.id.noDataRl).getVisibility());
        assertEquals("提现 -10.0 2025-03-25 08:05:00", rows.get(0));
        assertEquals("加钱 +100.0 2025-03-02 09:10:00", rows.get(8));

        filter(R.id.incomeTv);
        assertEquals("收入", text(bill, R.id.queryTv));
        assertEquals("[退款 +12.0 2025-03-20 14:12:00, 红包抽奖获得呐吉币 +8.88 2025-03-15 12:30:00, 商品返现 +2.0 2025-03-12 19:20:00, "
                + "投放垃圾获得纳吉币 +1.5 2025-03-10 07:45:00, 加钱 +100.0 2025-03-02 09:10:00]", rows(5).toString());
        filter(R.id.payTv);
        assertEquals("[提现 -10.0 2025-03-25 08:05:00, 减钱 -3.0 2025-03-18 17:00:00, 提现 -20.0 2025-03-08 10:30:00, "
                + "购物 -35.5 2025-03-05 12:00:00]", rows(4).toString());

        choosePeriod(R.id.dayTv, 2025, 3, 18);
        assertEquals("[减钱 -3.0 2025-03-18 17:00:00]", rows(1).toString());
        filter(R.id.allTv);
        choosePeriod(R.id.yearTv, 2025);
        assertEquals("分享积分 +5.0 2025-07-01 20:00:00", rows(10).get(0));
        assertEquals("总收入￥129.38", text(bill, R.id.inTotalTv));
    }

    @Test
    public void recordDetailByType() throws Exception {
        choosePeriod(R.id.monthTv, 2025, 3);
        rows(9);
        WithrdawActivity wechat = open(0);
        Wait.until(() -> "审核中".equals(text(wechat, R.id.order_status_tv)));
        assertEquals("微信", text(wechat, R.id.reim_type_tv));
        assertEquals("¥10.0", text(wechat, R.id.figure_tv));
        assertEquals(View.GONE, wechat.findViewById(R.id.finish_time_tv).getVisibility());

        WithrdawActivity alipay = open(6);
        Wait.until(() -> "提现完成".equals(text(alipay, R.id.order_status_tv)));
        assertEquals("支付宝", text(alipay, R.id.reim_type_tv));
        assertEquals("2025-03-08 10:30:00", text(alipay, R.id.apply_time_tv));
        assertEquals("2025-03-09 16:00:00", text(alipay, R.id.finish_time_tv));
        assertEquals(View.VISIBLE, alipay.findViewById(R.id.finish_time_tv).getVisibility());

        WithrdawActivity purchase = open(7);
        Wait.until(() -> "待收货".equals(text(purchase, R.id.order_status_tv)));
        assertEquals("购物/其他", text(purchase, R.id.bill_type_tv));
        assertEquals("¥35.5", text(purchase, R.id.figure_tv));
        assertEquals(View.GONE, purchase.findViewById(R.id.withdrawal_record_ll).getVisibility());

        for (int position : new int[]{1, 5}) {
            item(position).performClick();
            assertEquals("功能开发中", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(bill).getNextStartedActivity());
        }

        // The detail request is lost: the screen says so.
        Backend.down.add("getTransactionFlowingByid");
        open(6);
        lastToast("失败,请重新选择筛选条件");
    }

    @Test
    public void failedRefreshOrNextPageIsTakenAgain() throws Exception {
        choosePeriod(R.id.monthTv, 2025, 3);
        RecyclerView list = bill.findViewById(R.id.list_recycler);
        Wait.until(() -> list.getAdapter().getItemCount() == 7);
        settle();
        Backend.down.add("pageTransactionFlowingCondition");
        pull(bill.findViewById(R.id.bill_swip));
        lastToast("失败,请重新选择筛选条件");
        Backend.down.clear();
        // The next page is refused; asked for again (as from the footer's retry), it comes.
        Backend.refusing.add("pageTransactionFlowingCondition");
        ShadowToast.reset();
        list.scrollToPosition(6);
        lastToast("失败,请重新选择筛选条件");
        Backend.refusing.clear();
        list.getAdapter().notifyItemChanged(6);
        assertEquals("加钱 +100.0 2025-03-02 09:10:00", rows(9).get(8));
    }

    @Test
    public void rowOfAnUnnamedTypeShowsItsOwnRecord() throws Exception {
        SignedIn.as("13920000001");
        controller = Robolectric.buildActivity(MyselfBillActicity.class).setup();
        bill = controller.get();
        choosePeriod(R.id.monthTv, 2025, 5);
        // Type 12, which this app has no name for, shows its own record, not the row's above.
        assertEquals("[购物 -35.0 2025-05-02 12:00:00, 新活动 6.0 2025-05-01 12:00:00]", rows(2).toString());
    }

    /** Opens 选择时间, picks the tab and turns its wheels (year, month, day), and confirms. */
    private void choosePeriod(int tab, int... wheels) throws Exception {
        tap(bill, R.id.timeLl);
        ShadowActivity.IntentForResult request = shadowOf(bill).getNextStartedActivityForResult();
        shadowOf(bill).clearNextStartedActivities();
        controller.pause().stop();
        SelectTimeActivity select = Robolectric.buildActivity(SelectTimeActivity.class, request.intent).setup().get();
        tap(select, tab);
        ViewGroup pickDate = select.findViewById(R.id.pickDate);
        for (int i = 0; i < wheels.length; i++) {
            // Where a turned wheel comes to rest: the picker takes the value and tells its listener.
            ReflectionHelpers.callInstanceMethod(pickDate.getChildAt(2 * i), "setValueInternal",
                    ClassParameter.from(int.class, wheels[i]), ClassParameter.from(boolean.class, true));
        }
        tap(select, R.id.okTv);
        shadowOf(bill).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Each first page is in before the list is laid out (else a load-more asked meanwhile takes it as the next page):
        // the result's, then onResume's.
        settle();
        controller.restart().resume();
        settle();
    }

    /** Picks 全部, 收入 or 支出 in the filter popup and waits for the list it asks for (or a later request races it). */
    private void filter(int option) throws Exception {
        tap(bill, R.id.allLl);
        tap(popup(), option);
        settle();
    }

    /** Scrolls down the list until it holds the expected number of rows; each as "name amount time". */
    private List<String> rows(int expected) throws Exception {
        RecyclerView list = bill.findViewById(R.id.list_recycler);
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == expected;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(expected, list.getAdapter().getItemCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < expected; i++) {
            View row = item(i);
            rows.add(text(row, R.id.billNameTv) + " " + text(row, R.id.acountTv) + " " + text(row, R.id.curTimeTv));
        }
        return rows;
    }

    /** The row at a position, scrolled into view. */
    private View item(int position) {
        RecyclerView list = bill.findViewById(R.id.list_recycler);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private WithrdawActivity open(int position) {
        item(position).performClick();
        return next(bill, WithrdawActivity.class);
    }
}
