/*
 * Covers registration in two steps: the registration screen (phone, captcha, SMS code, password,
 * agreement), then the details screen. stepOne and stepTwo are public so other tests can reuse
 * them. The happy path ends with the new record stored, the user signed in, and a password login
 * with the same password. pickRow, pickFrom, lists and find search the view tree by text, because
 * picker rows and dialog columns have no usable ids.
 */
package com.obranix.yet.ui.activity.regist.activity;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.popup;
import static com.obranix.yet.Ui.settle;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.text;
import static com.obranix.yet.Ui.toast;
import static com.obranix.yet.Ui.type;
import static com.obranix.yet.ui.activity.login.Steps.passwordLogin;
import static com.obranix.yet.ui.activity.login.Steps.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.login.Steps;
import com.obranix.yet.ui.activity.login.activity.LoginActivity;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.utils.encrypsw.EncryUtil;
import com.obranix.yet.utils.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Registering: phone, captcha, SMS code, password and agreement, then the personal details. */
@RunWith(AppTestRunner.class)
public class RegistActivityTest {

    @Before
    public void setUp() throws Exception {
        Steps.fresh();
    }

    @Test
    public void newUserRegistersAndLogsInWithThatPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.regist_tv);
        // Step one runs on the registration screen opened from login; step two fills in details
        // for the new user.
        DetailsActivity details = stepOne(next(login, RegistActivity.class), "13908000010", "regpass10");
        stepTwo(details, "陈安然");
        // Finishing registration also closes the login screen it started from.
        assertTrue(login.isFinishing());
        Map<String, Object> user = Backend.store().find("users", "phone", "13908000010");
        assertEquals(SignedIn.user(), user);
        // The backend stores the MD5 of the password, not the password itself.
        assertEquals(EncryUtil.getEncodeByMD5("regpass10"), user.get("password"));
        // One joined string checks every details field; the age range picked as 30~40 is stored as
        // 3.
        assertEquals("浙江省|杭州市|西湖区|文三新村|5-2-301|3", user.get("province") + "|" + user.get("city") + "|"
                + user.get("district") + "|" + user.get("plot") + "|" + user.get("addrss") + "|" + user.get("age"));
        // A fresh password login with the same credentials must lead to the main screen.
        LoginActivity again = passwordLogin("13908000010", "regpass10");
        Wait.until(again::isFinishing);
        next(again, Main2Activity.class);
    }

    @Test
    public void incompleteOrBadPasswordsAreRefused() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.user_et, "13800000001");
        // Typing an already registered number is enough to show the warning.
        toast("该手机号已注册");
        type(regist, R.id.code_et, "123456");
        type(regist, R.id.psw_et, "12345");
        type(regist, R.id.veripsw_et, "12345");
        // Fails as incomplete because the agreement is not yet ticked.
        tap(regist, R.id.next_tv);
        toast("填写的用户信息不全");
        tap(regist, R.id.agree_rl);
        tap(regist, R.id.next_tv);
        // With the agreement ticked, the 5-digit password is refused next, then a mismatch of two
        // 6-digit passwords.
        toast("密码最少6位数");
        type(regist, R.id.psw_et, "123456");
        type(regist, R.id.veripsw_et, "123457");
        tap(regist, R.id.next_tv);
        toast("两次输入的密码不一致");
        // None of the refused attempts started another screen.
        assertNull(shadowOf(regist).getNextStartedActivity());
    }

    /** Step 1 on the registration screen; returns the details screen it opens. */
    public static DetailsActivity stepOne(RegistActivity regist, String phone, String password) throws Exception {
        // The agreement link text is checked before the flow starts.
        assertEquals("<<示例商城用户注册协议>>", text(regist, R.id.des_tv));
        // The shared smsCode step fills in the phone and captcha, taps the send button and returns
        // the code the backend issued.
        String code = smsCode(regist, R.id.user_et, R.id.img_text_et, R.id.veri_tv, phone);
        toast("该手机号可以注册");
        type(regist, R.id.code_et, code);
        type(regist, R.id.psw_et, password);
        type(regist, R.id.veripsw_et, password);
        tap(regist, R.id.agree_rl);
        tap(regist, R.id.next_tv);
        toast("验证成功");
        return next(regist, DetailsActivity.class);
    }

    /** Step 2: name, age, region, plot and house number, then "完成注册". */
    public static void stepTwo(DetailsActivity details, String name) throws Exception {
        TextView region = details.findViewById(R.id.provTv);
        // The region label is filled only after the region data loads, so the picker is not opened
        // before then.
        Wait.until(() -> region.length() > 0);
        // Taps again until a dialog appears, since early taps may not open the picker.
        Wait.until(() -> {
            tap(details, R.id.prov_rl);
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // The province, city and district are picked in order, because each pick fills the next
        // column.
        for (String option : new String[]{"浙江省", "杭州市", "西湖区"}) {
            pickFrom(picker.getWindow().getDecorView(), option);
        }
        find(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("浙江省-杭州市-西湖区", region.getText().toString());
        tap(details, R.id.plot_rl);
        // Picking a plot stores it under SAVE_ADDRESSDETAIL straight away.
        pickRow("文三新村");
        assertEquals("文三新村", Share.getString(DetailsActivity.SAVE_ADDRESSDETAIL, YIApplication.getInstance()));
        // Opening the list again and closing it keeps the pick stored.
        tap(details, R.id.plot_rl);
        // Lets the popup show before its close button is tapped.
        settle();
        tap(popup(), R.id.delRl);
        assertEquals("文三新村", Share.getString(DetailsActivity.SAVE_ADDRESSDETAIL, YIApplication.getInstance()));
        tap(details, R.id.age_rl);
        pickRow("30岁~40岁");
        type(details, R.id.use_et, name);
        type(details, R.id.ridge_et, "5");
        type(details, R.id.ele_et, "2");
        type(details, R.id.room_et, "301");
        tap(details, R.id.okTv);
        toast("注册成功");
        assertTrue(details.isFinishing());
    }

    /** Taps the row with this text in the list of the popup shown last. */
    private static void pickRow(String text) throws Exception {
        View content = popup();
        Wait.until(() -> find(content, text) != null);
        View row = find(content, text);
        // Climbs from the matched text to the RecyclerView's direct child, which is the row that
        // takes the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static void pickFrom(View root, String text) {
        // Searches every ListView in the dialog and clicks the first item equal to the text,
        // passing its position as the id; fails if no column has it.
        for (ListView column : lists(root, new ArrayList<>())) {
            for (int i = 0; i < column.getCount(); i++) {
                if (text.equals(column.getItemAtPosition(i))) {
                    column.performItemClick(null, i, i);
                    return;
                }
            }
        }
        throw new AssertionError("no option " + text);
    }

    private static List<ListView> lists(View view, List<ListView> found) {
        // Depth-first, and does not look inside a ListView once it is found.
        if (view instanceof ListView) {
            found.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static View find(View view, String text) {
        // Depth-first: returns the first TextView whose text matches exactly, or null when none
        // does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
