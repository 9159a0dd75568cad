/*
 * Walks the withdrawal screen end to end against the backend store. One test goes from the Me tab
 * through the agreement link, SMS code, way and account to the progress and detail screens, then
 * checks the stored transaction and the user's balance. The other drives confirmAmount through
 * each hint the screen or server gives, in the order the checks fire. The user map from
 * SignedIn.as reflects the backend's later balance change, so balances are read before a
 * withdrawal and compared after.
 */
package com.obranix.yet.ui.activity.myself;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.started;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.text;
import static com.obranix.yet.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.BackToHomeTab;
import com.obranix.yet.MeTab;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.ui.activity.myself.activity.withdraw.ScheduProgressActivity;
import com.obranix.yet.ui.activity.myself.activity.withdraw.WithrdawActivity;
import com.obranix.yet.ui.activity.regist.activity.AgreementActivity;
import com.obranix.yet.ui.activity.regist.activity.wx.WxOldUserActivity;
import com.obranix.yet.utils.share.Share;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Withdrawing money: Me tab → 提现 → confirm → progress, and the screen's checks and the server's refusal. */
@RunWith(AppTestRunner.class)
public class EmbodyActivityTest {

    @Rule
    public final BackToHomeTab backToHomeTab = new BackToHomeTab();

    @Test
    public void withdrawToAlipayShowsItsProgress() throws Exception {
        String phone = "13914000000";
        Map<String, Object> user = SignedIn.as(phone);
        // Read now, before the withdrawal lowers it by 20.
        double before = ((Number) user.get("balance")).doubleValue();
        Main2Activity main = MeTab.open().get();
        tap(main, R.id.rb_with);
        EmbodyActivity embody = next(main, EmbodyActivity.class);
        assertEquals("提现", text(embody, R.id.title_tv));
        tap(embody, R.id.des_tv);
        // The agreement text under the form opens its own screen.
        started(embody, AgreementActivity.class);

        type(embody, R.id.phone_et, phone);
        MeTab.smsCode(embody, phone);

        type(embody, R.id.money_et, "20");
        tap(embody, R.id.agree_rl);
        // The user looks at both ways before settling on Alipay.
        tap(embody, R.id.alipay_rl);
        tap(embody, R.id.wx_rl);
        tap(embody, R.id.alipay_rl);
        type(embody, R.id.account_et, "zhouly@example.com");
        type(embody, R.id.name_et, "周立言");
        tap(embody, R.id.okTv);
        ShadowDialog.getLatestDialog().findViewById(R.id.continTv).performClick();
        // The withdrawal request answers asynchronously, and next needs the progress screen
        // already started.
        Wait.until(() -> shadowOf(embody).peekNextStartedActivity() != null);
        ScheduProgressActivity progress = next(embody, ScheduProgressActivity.class);

        // This account's records in the store under userId 1400; the last is the one just made.
        List<Map<String, Object>> records = Backend.store().all("transactions", "userId", 1400);
        Map<String, Object> record = records.get(records.size() - 1);
        assertEquals(1, record.get("transactionType"));
        // withdraw 0 marks Alipay here, while the WeChat withdrawal in the other test stores 1.
        assertEquals(0, record.get("withdraw"));
        assertEquals("zhouly@example.com", record.get("deposit"));
        assertEquals(20.0, ((Number) record.get("amount")).doubleValue(), 0.001);
        assertEquals(before - 20, ((Number) user.get("balance")).doubleValue(), 0.001);

        tap(progress, R.id.check_reim_tv);
        WithrdawActivity detail = next(progress, WithrdawActivity.class);
        Wait.until(() -> "审核中".equals(text(detail, R.id.order_status_tv)));
        assertEquals("提现", text(detail, R.id.bill_type_tv));
        assertEquals("支付宝", text(detail, R.id.reim_type_tv));
        // The amount 20 is shown as ¥20.0, the double with one decimal.
        assertEquals("¥20.0", text(detail, R.id.figure_tv));
        assertEquals(record.get("createTime"), text(detail, R.id.apply_time_tv));
    }

    @Test
    public void checksOnScreenAndRefusalByServer() throws Exception {
        Map<String, Object> user = SignedIn.as("13914000001");
        EmbodyActivity embody = Robolectric.buildActivity(EmbodyActivity.class).setup().get();
        // Counted before any attempt, so get(records) below is the first record added, and an
        // unchanged count proves a refusal wrote none.
        int records = Backend.store().all("transactions", "userId", 1401).size();
        assertEquals("提现金额不能为空", confirmAmount(embody, ""));
        // The agreement is checked after a non-empty amount and before the minimum.
        assertEquals("请先勾选提现协议", confirmAmount(embody, "10"));
        tap(embody, R.id.agree_rl);
        assertEquals("提现金额不能少于5元", confirmAmount(embody, "4.99"));
        // A lone '.' gets the same minimum hint as 4.99.
        assertEquals("提现金额不能少于5元", confirmAmount(embody, "."));
        // This amount passes the on-screen checks, but WeChat, the starting way, is not bound yet.
        assertEquals("未绑定微信,请使用支付宝提现/先绑定微信", confirmAmount(embody, "12.5"));

        // The device as after a WeChat sign-in bound this account: WeChat is the way chosen at the start.
        Share.saveInt(WxOldUserActivity.mOpenId2Phone, 1, YIApplication.getInstance());
        double balance = ((Number) user.get("balance")).doubleValue();
        // One more than the balance is refused by the server, with no record written.
        assertEquals("提现失败/金额不足", confirmAmount(embody, String.valueOf(balance + 1)));
        assertEquals(records, Backend.store().all("transactions", "userId", 1401).size());
        // Now that WeChat is bound, 12.5 goes through to the progress screen.
        confirmAmount(embody, "12.5");
        started(embody, ScheduProgressActivity.class);
        Map<String, Object> record = Backend.store().all("transactions", "userId", 1401).get(records);
        assertEquals(1, record.get("withdraw"));
        assertEquals(balance - 12.5, ((Number) user.get("balance")).doubleValue(), 0.001);

        tap(embody, R.id.alipay_rl);
        type(embody, R.id.account_et, "wurx@example.com");
        // Alipay with an account but no name is stopped on the screen.
        assertEquals("请填写支付宝账号/姓名", confirmAmount(embody, "6"));
    }

    /** Types an amount, taps 确认提现 and, when the confirm dialog opens, 继续; returns the hint shown. */
    private static String confirmAmount(EmbodyActivity embody, String amount) throws Exception {
        // Cleared so a toast from an earlier attempt cannot end the wait below.
        ShadowToast.reset();
        type(embody, R.id.money_et, amount);
        Dialog before = ShadowDialog.getLatestDialog();
        tap(embody, R.id.okTv);
        // Only a changed latest dialog means this tap opened the confirm dialog.
        if (ShadowDialog.getLatestDialog() != before) {
            ShadowDialog.getLatestDialog().findViewById(R.id.continTv).performClick();
        }
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null || shadowOf(embody).peekNextStartedActivity() != null);
        // Null when the tap started an activity without a toast.
        return ShadowToast.getTextOfLatestToast();
    }
}
