/*
 * Checks that the Me tab of Main2Activity shows the signed-in user's name, phone, balance, coins
 * and avatar as the Backend serves them. It also checks that the tab keeps those figures when the
 * network is gone, that it fills them again after the activity is recreated, and that it reports a
 * failed profile request with a toast. A third test starts from an expired token and checks two
 * things: the tab clears the token, and each guarded control opens LoginActivity while two others
 * only toast. Helpers from Ui, MeTab and SignedIn drive the screen and sign users in, and label
 * reads the caption laid out beside a figure.
 */
package com.obranix.yet.ui.fragment.myself.fragment;

import static com.obranix.yet.Ui.lastToast;
import static com.obranix.yet.Ui.started;
import static com.obranix.yet.Ui.tapFresh;
import static com.obranix.yet.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.BackToHomeTab;
import com.obranix.yet.MeTab;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.utils.share.Share;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The Me tab's profile summary and its login gate. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyselfFragmentTest {

    @Rule
    public final BackToHomeTab backToHomeTab = new BackToHomeTab();

    @Test
    public void profileShowsServedFiguresAndKeepsThemOffline() throws Exception {
        // SignedIn.as returns the user's row as a map, and the expected name and phone are read
        // from it rather than written into the test.
        Map<String, Object> withAvatar = SignedIn.as("13913000001");
        ActivityController<Main2Activity> main = MeTab.open();
        TextView name = main.get().findViewById(R.id.name_tv);
        TextView phone = main.get().findViewById(R.id.phone_tv);
        TextView balance = main.get().findViewById(R.id.moneyTv);
        TextView coins = main.get().findViewById(R.id.balanceTv);
        ImageView avatar = main.get().findViewById(R.id.user_iv);
        // MeTab.loaded is given a condition: the bitmap in user_iv matches the image served as
        // avatar-1.png. The text figures are asserted only after that call.
        MeTab.loaded(() -> MeTab.served("avatar-1.png").sameAs(MeTab.shown(avatar)));
        assertEquals(withAvatar.get("realityName"), name.getText().toString());
        assertEquals(withAvatar.get("phone"), phone.getText().toString());
        // Figures are compared as text, so the one-decimal form, with a whole 9 shown as 9.0, is
        // part of what is checked.
        assertEquals("66.5", balance.getText().toString());
        assertEquals("余额(元)", label(balance));
        assertEquals("9.0", coins.getText().toString());
        assertEquals("呐吉币", label(coins));

        // Another user, without an avatar, on the same device; then the network goes away.
        Map<String, Object> noAvatar = SignedIn.as("13913000002");
        // Pausing and resuming the same controller makes the tab show the newly signed-in user.
        // The wait is needed because the name changes only once the reply comes in.
        main.pause().resume();
        TextView name2 = main.get().findViewById(R.id.name_tv);
        Wait.until(() -> name2.getText().toString().equals(noAvatar.get("realityName")));
        // With the active network set to null through Robolectric's ConnectivityManager shadow,
        // the device reports no connection, and the next resume must leave the second user's
        // figures in place.
        shadowOf((ConnectivityManager) YIApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.pause().resume();
        assertEquals(noAvatar.get("realityName"), text(main.get(), R.id.name_tv));
        assertEquals(noAvatar.get("phone"), text(main.get(), R.id.phone_tv));
        assertEquals("12.0", text(main.get(), R.id.moneyTv));
        assertEquals("3.5", text(main.get(), R.id.balanceTv));
    }

    @Test
    public void profileComesBackWhenTheScreenIsRebuilt() throws Exception {
        Map<String, Object> user = SignedIn.as("13920000001");
        ActivityController<Main2Activity> main = MeTab.open(user);
        // The device is turned: the system builds the screen and its Me tab anew.
        main.recreate();
        // main.get() is called inside the lambda because recreate replaces the activity, and a
        // view looked up earlier would belong to the destroyed instance.
        Wait.until(() -> text(main.get(), R.id.name_tv).equals(user.get("realityName")));
        // The profile request is lost: the tab says so.
        Backend.down.add("getUserInfo");
        // Backend.down makes getUserInfo answer HTTP 503, and this resume sends the request whose
        // failure lastToast expects.
        main.pause().resume();
        lastToast("获取个人信息失败");
    }

    @Test
    public void expiredOrMissingSessionLeadsToLogin() throws Exception {
        // The tab starts with a token in token_cache. The wait passes only once the app has set it
        // to an empty string, and only then is LoginActivity expected.
        Share.saveString("token_cache", "expired-token", YIApplication.getInstance());
        Main2Activity main = MeTab.open().get();
        Wait.until(() -> "".equals(Share.getString("token_cache", YIApplication.getInstance())));
        started(main, LoginActivity.class);

        // Each control is tapped and checked on its own, so a failure points at the id in hand.
        int[] needLogin = {R.id.user_iv, R.id.check_more_rl, R.id.rb_pay, R.id.rb_rec, R.id.rb_fin, R.id.rb_reim, R.id.rb_with, R.id.rb_bill, R.id.tv_ads};
        for (int id : needLogin) {
            tapFresh(main, id);
            started(main, LoginActivity.class);
        }
        // These two do not lead to login: each tap must leave the latest toast with the given
        // text.
        for (int id : new int[]{R.id.rb_group, R.id.rb_coup}) {
            tapFresh(main, id);
            assertEquals("功能开发中..", ShadowToast.getTextOfLatestToast());
        }
        // Robolectric's getNextStartedActivity gives null once no started intent is left unread,
        // so the last two taps opened no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The caption beside a figure. */
    private static String label(TextView figure) {
        // The caption is the figure's sibling in the same parent: index 1 when the figure is child
        // 0, otherwise index 0. For example, a box holding moneyTv then its caption yields child
        // 1. The caption must sit at index 0 or 1 and be a TextView, or the cast throws or a wrong
        // child is read.
        ViewGroup box = (ViewGroup) figure.getParent();
        return ((TextView) box.getChildAt(box.indexOfChild(figure) == 0 ? 1 : 0)).getText().toString();
    }
}
