/*
 * Tests the receipt-address list screen and the add/edit screen it opens, checking both the views
 * and the rows the local Backend keeps under "receiverAddresses". Each test starts a fresh Backend
 * and signs in its own phone number, so each user begins with a known set of addresses. Taps and
 * typing go through the Ui helpers, and settle() lets server replies land before toasts, views and
 * stored rows are checked. The private helpers read a row's default checkbox, read a stored
 * address's status, and drive the region picker dialog by child position.
 */
package com.obranix.yet.ui.activity.shop.activity;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.settle;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.text;
import static com.obranix.yet.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.ui.activity.shop.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Receipt addresses: the list with its default, deleting, picking one; adding and editing one. */
@RunWith(AppTestRunner.class)
public class ReceiptAddressTest {

    @Before
    public void setUp() throws Exception {
        // A fresh Backend per test keeps deletions and status changes from leaking into the next
        // test.
        Backend.start();
    }

    @Test
    public void setsDefaultDeletesAndPicksTheTickedAddress() throws Exception {
        SignedIn.as("13911000009");
        ReceiptAdsActivity screen = Robolectric.buildActivity(ReceiptAdsActivity.class).setup().get();
        settle();
        RecyclerView list = screen.findViewById(R.id.ads_cy);
        // This user has three addresses; row 0 shows province, city, district and detail run
        // together and is ticked as the default.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("广东广州市黄埔区丰乐北路1号", text(Shop.laidOutRow(list, 0), R.id.address_tv));
        assertTrue(ticked(list, 0));

        // Ticking row 1 makes it the default; the asserts show that status 0 marks the default
        // (1108) and 1 an ordinary address (1107).
        tap(Shop.laidOutRow(list, 1).findViewById(R.id.nor_ads_cb));
        settle();
        assertEquals("更换默认地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, status(1108));
        assertEquals(1, status(1107));
        assertFalse(ticked(list, 0));
        assertTrue(ticked(list, 1));

        // Deleting row 2 removes address 1109 from the store, and the adapter drops to two rows.
        tap(Shop.laidOutRow(list, 2).findViewById(R.id.del_tv));
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.store().find("receiverAddresses", "id", 1109));
        assertEquals(2, list.getAdapter().getItemCount());

        // The screen's own edit_tv returns the default address as the result: its id under "mads2"
        // (1108, now default) and its detail under "adres2".
        tap(screen.findViewById(R.id.edit_tv));
        Intent picked = shadowOf(screen).getResultIntent();
        assertEquals(1108, picked.getIntExtra("mads2", 0));
        assertEquals("丰乐北路2号", picked.getStringExtra("adres2"));
    }

    @Test
    public void editsTheDefaultAndAddsAnAddress() throws Exception {
        // The returned user map supplies the id that stored addresses carry as userId.
        Map<String, Object> user = SignedIn.as("13911000010");
        ReceiptAdsActivity screen = Robolectric.buildActivity(ReceiptAdsActivity.class).setup().get();
        settle();
        // Row 0's edit opens the editor in edit mode, prefilled with the address's phone.
        tap(Shop.laidOutRow(screen.findViewById(R.id.ads_cy), 0).findViewById(R.id.edit_tv));
        NewAdasActivity edit = next(screen, NewAdasActivity.class);
        assertEquals("编辑收货信息", text(edit, R.id.title_tv));
        assertEquals("13911000010", text(edit, R.id.tel_et));
        // Unticking 默认 asks nothing of the server (it is refused here, so a request would show); ticking it asks.
        Backend.refusing.add("updateReceiverAddressStatus");
        tap(edit.findViewById(R.id.nor_iv));
        settle();
        assertNotEquals("更新默认地址失败", ShadowToast.getTextOfLatestToast());
        tap(edit.findViewById(R.id.nor_iv));
        settle();
        assertEquals("更新默认地址失败", ShadowToast.getTextOfLatestToast());
        // Refusals are cleared so the save request below goes through.
        Backend.refusing.clear();
        type(edit, R.id.detailEt, "石化路9号");
        tap(edit.findViewById(R.id.save_tv));
        settle();
        assertTrue(edit.isFinishing());
        // The save replaces the row: id 1110 is gone and a row with the new detail exists for this
        // user; after the two taps the tick is on again, so its status is 0.
        assertNull(Backend.store().find("receiverAddresses", "id", 1110));
        Map<String, Object> edited = Backend.store().find("receiverAddresses", "detailAddress", "石化路9号");
        assertEquals(user.get("id"), edited.get("userId"));
        assertEquals(0, ((Number) edited.get("status")).intValue());

        tap(screen.findViewById(R.id.new_ads_ll));
        NewAdasActivity add = next(screen, NewAdasActivity.class);
        assertEquals("新增收货信息", text(add, R.id.title_tv));
        // This phone number has only ten digits, so once the region is filled the save is refused
        // for the number instead.
        type(add, R.id.use_et, "沈明远");
        type(add, R.id.tel_et, "1391100001");
        type(add, R.id.detailEt, "石化路11号");
        tap(add.findViewById(R.id.save_tv));
        // With no region picked, the save is refused for missing fields before the phone is
        // checked.
        assertEquals("收货信息填写不全", ShadowToast.getTextOfLatestToast());
        // Positions 2, 0, 5 pick the third province, the first city and the sixth district; provTv
        // shows them joined by dashes.
        pickRegion(add, 2, 0, 5);
        assertEquals("广东省-广州市-黄埔区", text(add, R.id.provTv));
        tap(add.findViewById(R.id.save_tv));
        assertEquals("输入的手机号码有误", ShadowToast.getTextOfLatestToast());
        type(add, R.id.tel_et, "13911000010");
        // Ticking 默认 on a still unsaved address asks the server nothing; the save carries it.
        tap(add.findViewById(R.id.nor_iv));
        settle();
        assertEquals("输入的手机号码有误", ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.save_tv));
        settle();
        assertEquals("新增/编辑地址成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> added = Backend.store().find("receiverAddresses", "detailAddress", "石化路11号");
        // The province is stored as "广东", without the suffix that provTv shows.
        assertEquals("广东", added.get("pro"));
        assertEquals("广州市", added.get("city"));
        assertEquals("黄埔区", added.get("area"));
        // The new address was ticked, so it is the default (0); the earlier default, read through
        // the map fetched before, has dropped to 1.
        assertEquals(0, ((Number) added.get("status")).intValue());
        assertEquals(1, ((Number) edited.get("status")).intValue());
        // The user has three addresses: the edited one and the new one among them.
        assertEquals(3, Backend.store().all("receiverAddresses", "userId", user.get("id")).size());

        // The region picked for the last address is not taken for the next one, nor when the picker is cancelled.
        tap(screen.findViewById(R.id.new_ads_ll));
        NewAdasActivity another = next(screen, NewAdasActivity.class);
        type(another, R.id.use_et, "沈明远");
        type(another, R.id.tel_et, "13911000010");
        type(another, R.id.detailEt, "石化路12号");
        tap(another.findViewById(R.id.save_tv));
        settle();
        assertEquals("收货信息填写不全", ShadowToast.getTextOfLatestToast());
        // The latest dialog is recorded so the wait below can tell when a new picker has opened.
        Dialog last = ShadowDialog.getLatestDialog();
        // The tap is retried until a new dialog shows, because the picker opens only once its
        // region data is read.
        Wait.until(() -> {
            tap(another.findViewById(R.id.prov_rl));
            return ShadowDialog.getLatestDialog() != last;
        });
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Child 0 of the header row is tapped, cancelling; pickRegion confirms with child 2.
        tap(((ViewGroup) root.getChildAt(0)).getChildAt(0));
        tap(another.findViewById(R.id.save_tv));
        settle();
        assertEquals("收货信息填写不全", ShadowToast.getTextOfLatestToast());
        // The cancelled picker left the region empty, so nothing was saved and the count stays at
        // three.
        assertEquals(3, Backend.store().all("receiverAddresses", "userId", user.get("id")).size());
    }

    /** Opens the region picker once province.json is read and chooses province, city and district by position. */
    private static void pickRegion(NewAdasActivity screen, int... choice) throws Exception {
        // prov_rl is tapped only while no dialog exists, so retries do not open a second picker.
        Wait.until(() -> {
            if (ShadowDialog.getLatestDialog() == null) {
                tap(screen.findViewById(R.id.prov_rl));
            }
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // The dialog content's first child is the picker root: child 0 is the header with its
        // buttons, child 1 holds one ListView per column.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup columns = (ViewGroup) root.getChildAt(1);
        // Columns are clicked left to right, one per value in choice; each value is passed both as
        // position and as id.
        for (int i = 0; i < choice.length; i++) {
            ((ListView) columns.getChildAt(i)).performItemClick(null, choice[i], choice[i]);
        }
        // Child 2 of the header confirms the choice.
        tap(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }

    /**
     * The row must be laid out for its checkbox to be found, which Shop.laidOutRow provides.
     */
    private static boolean ticked(RecyclerView list, int row) {
        return ((CheckBox) Shop.laidOutRow(list, row).findViewById(R.id.nor_ads_cb)).isChecked();
    }

    /**
     * Reads the status through the Backend store; find returns null for a deleted address, so
     * calling this for one fails.
     */
    private static int status(int addressId) throws Exception {
        return ((Number) Backend.store().find("receiverAddresses", "id", addressId).get("status")).intValue();
    }
}
