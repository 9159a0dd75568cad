/*
 * Tests the product details screen: what it shows for a Backend product, its stock where the
 * device is, the signed-in user's addresses and their picker, the quantity pop-up, and sharing
 * through the WeChat SDK. Screens are reached either from the shop tab's guess list or built
 * directly with Shop.details. Pop-ups are read through Ui.popup and popupWindow. Two helpers count
 * the SDK's refusals in the log and format an address the way the screen shows it.
 */
package com.obranix.yet.ui.activity.shop.activity;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.popup;
import static com.obranix.yet.Ui.popupWindow;
import static com.obranix.yet.Ui.row;
import static com.obranix.yet.Ui.settle;
import static com.obranix.yet.Ui.tap;
import static com.obranix.yet.Ui.text;
import static com.obranix.yet.Ui.texts;
import static com.obranix.yet.Ui.type;
import static com.obranix.yet.ui.activity.shop.ShopScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obranix.stub.backend.Backend;
import com.obranix.stub.host.AppTestRunner;
import com.obranix.stub.host.Wait;
import com.obranix.yet.R;
import com.obranix.yet.SignedIn;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.ui.activity.shop.Shop;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.wxapi.WXEntryActivity;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** J6 and J7: a product's details, its stock where the device is, the user's addresses; sharing it to WeChat. */
@RunWith(AppTestRunner.class)
public class ShopDetailsActivityTest {

    @Before
    @After
    public void resetScreenState() {
        // These static fields outlive the activities, so they are reset before and after each test
        // to keep one test's state out of the next.
        ShopDetailsActivity.AdsIndex = 0;
        WXEntryActivity.isWxShare = 0;
        Main2Activity.mSelIndex = 0;
    }

    @Test
    public void detailsShowTheProductItsStockHereAndTheAddresses() throws Exception {
        Map<String, Object> user = SignedIn.as("13910000001");
        // The device is in 天河区 (the Baidu stand-in's place): product 1 is stocked there, product 3 is sold out.
        Main2Activity main = openShopTab();
        RecyclerView guess = main.findViewById(R.id.third_ry);
        // The guess list shows every product in guess 1 sold in 广州市; waiting for that count means
        // the list is complete.
        int liked = sold("广州市", in("guess", 1)).size();
        Wait.until(() -> guess.getAdapter().getItemCount() == liked);
        List<String> listed = texts(guess, R.id.shopDesTv);
        Map<String, Object> product = Backend.store().find("products", "id", 1);
        // Rows are found by product name, since list position need not follow product id.
        row(guess, listed.indexOf(product.get("productName"))).performClick();
        ShopDetailsActivity screen = next(main, ShopDetailsActivity.class);
        TextView name = screen.findViewById(R.id.des_tv);
        // The name fills in only once the details reply arrives.
        Wait.until(() -> name.length() > 0);
        assertEquals(product.get("productName"), name.getText().toString());
        assertEquals("¥" + product.get("price"), text(screen, R.id.discTv));
        // The raw price differs, so it shows struck through by its line.
        assertEquals("¥" + product.get("priceRaw"), text(screen, R.id.priceRawTv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dis_line).getVisibility());
        // The pager holds two pages more than the product has images.
        assertEquals(((Collection<?>) product.get("imgs")).size() + 2, ((ViewPager) screen.findViewById(R.id.vp)).getAdapter().getCount());
        WebView text = screen.findViewById(R.id.slidedetails_behind);
        // The product text is loaded into a WebView with loadDataWithBaseURL, whose last data the
        // shadow keeps.
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains((String) product.get("text")));

        // The user's default address first; the picker chooses another one.
        List<Map<String, Object>> addresses = Backend.store().all("receiverAddresses", "userId", user.get("id"));
        TextView address = screen.findViewById(R.id.address_tv);
        // The screen is expected to show the user's first stored address in dashed form.
        Wait.until(() -> address.getText().toString().equals(dashed(addresses.get(0))));
        tap(screen.findViewById(R.id.address_ll));
        PopupWindow picker = popupWindow();
        RecyclerView rows = picker.getContentView().findViewById(R.id.ads_list_cy);
        Wait.until(() -> rows.getAdapter().getItemCount() == addresses.size());
        Map<String, Object> other = addresses.get(1);
        // Picker rows join the address parts without separators, while the screen's field uses
        // dashes.
        assertEquals("" + other.get("pro") + other.get("city") + other.get("area") + other.get("detailAddress"), text(rows, 1, R.id.adss_tv));
        row(rows, 1).performClick();
        assertFalse(picker.isShowing());
        assertEquals(dashed(other), address.getText().toString());
        // The picked address's id is cached in Share under CACHE_ADS.
        assertEquals(other.get("id"), Share.getInt(ShopDetailsActivity.CACHE_ADS, screen));

        // In stock here: buying opens the quantity pop-up, whose "−" counts down from what was typed.
        Wait.until(() -> {
            // The tap is retried until a pop-up other than the closed picker appears, since the
            // stock answer may not be in at the first tap.
            tap(screen.findViewById(R.id.add_cart_tv));
            return popupWindow() != picker;
        });
        View count = popup();
        type(count, R.id.shop_count_et, "5");
        // "−" takes one from the typed 5, leaving 4.
        count.findViewById(R.id.substract_tv).performClick();
        assertEquals("4", text(count, R.id.shop_count_et));
        assertEquals(View.GONE, screen.findViewById(R.id.sellout_iv).getVisibility());

        // Sold out here: the mark shows, buying is refused; price and raw price are equal, so no raw price.
        Map<String, Object> soldOut = Backend.store().find("products", "id", 3);
        // Product 3 is opened from the same guess list on the main screen.
        row(guess, listed.indexOf(soldOut.get("productName"))).performClick();
        ShopDetailsActivity soldOutPage = next(main, ShopDetailsActivity.class);
        Wait.until(() -> soldOutPage.findViewById(R.id.sellout_iv).getVisibility() == View.VISIBLE
                && ((TextView) soldOutPage.findViewById(R.id.des_tv)).length() > 0);
        assertEquals(View.INVISIBLE, soldOutPage.findViewById(R.id.priceRawTv).getVisibility());
        assertEquals(View.INVISIBLE, soldOutPage.findViewById(R.id.dis_line).getVisibility());
        PopupWindow last = popupWindow();
        tap(soldOutPage.findViewById(R.id.add_cart_tv));
        assertEquals("商品没有库存量,请选择其他商品", ShadowToast.getTextOfLatestToast());
        tap(soldOutPage.findViewById(R.id.pay_tv));
        assertEquals("该商品没有库存量,请切换购买其他商品", ShadowToast.getTextOfLatestToast());
        // Neither refused tap opened a new pop-up.
        assertEquals(last, popupWindow());
    }

    @Test
    public void shareHandsTheProductPageToTheWeChatSdk() throws Exception {
        Backend.start();
        // Shop.details builds the screen for product 1 directly, without the shop tab.
        ShopDetailsActivity screen = Shop.details(1);
        Wait.until(() -> ((TextView) screen.findViewById(R.id.des_tv)).length() > 0);
        // Each share target is tapped in turn; choosing one closes the pop-up and sets isWxShare
        // to 1.
        for (int scene : new int[]{R.id.wx_ix, R.id.circle_iv}) {
            tap(screen.findViewById(R.id.share_tv));
            PopupWindow share = popupWindow();
            share.getContentView().findViewById(scene).performClick();
            assertFalse(share.isShowing());
            assertEquals(1, WXEntryActivity.isWxShare);
        }
        // No WeChat app is installed here: the SDK answers both requests itself.
        Wait.until(() -> refusals() == 2);
    }

    @Test
    public void firstFixBringsTheStockAndAnEmptyCountPlusIsOne() throws Exception {
        Backend.start();
        ShopDetailsActivity screen = Shop.details(1);
        // No place saved yet: the location service the screen starts saves its first fix only now.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The screen started the location service; it is built from that same Intent and given one
        // start command.
        Robolectric.buildService(MyLocationService.class, service).create().startCommand(0, 1);
        // Waits until the service has saved its area in Share.
        Wait.until(() -> !Share.getString(MyLocationService.LOCATION_AREA, screen).isEmpty());
        // settle lets the stock request made for the new place come back before buying is tapped.
        settle();
        tap(screen.findViewById(R.id.add_cart_tv));
        assertNotNull(popupWindow());
        View count = popup();
        // An empty count plus "+" gives 1, so the empty box counts as 0.
        type(count, R.id.shop_count_et, "");
        count.findViewById(R.id.add_shop_tv).performClick();
        assertEquals("1", text(count, R.id.shop_count_et));
    }

    @Test
    public void aPickedAddressThatIsGoneLeavesTheFirst() throws Exception {
        // This user has three addresses; the third one, picked below, is id 3103.
        SignedIn.as("13931000001");
        ShopDetailsActivity screen = Shop.details(1);
        tap(screen.findViewById(R.id.address_ll));
        RecyclerView rows = popup().findViewById(R.id.ads_list_cy);
        Wait.until(() -> rows.getAdapter().getItemCount() == 3);
        row(rows, 2).performClick();
        // The picked address is deleted elsewhere; the picker opened again lists two and is closed.
        Backend.store().table("receiverAddresses").remove(Backend.store().find("receiverAddresses", "id", 3103));
        tap(screen.findViewById(R.id.address_ll));
        RecyclerView left = popup().findViewById(R.id.ads_list_cy);
        Wait.until(() -> left.getAdapter().getItemCount() == 2);
        popupWindow().dismiss();
        // With the picked address gone, the field falls back to the first address.
        assertEquals("广东-广州市-天河区-体育西路1号", text(screen, R.id.address_tv));
    }

    private static long refusals() {
        // Counts the SDK's log lines that start with "sendReq failed", one per share request it
        // answers itself.
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().filter(log -> log.msg.startsWith("sendReq failed")).count();
    }

    private static String dashed(Map<String, Object> address) {
        // Joins province, city, district and detail with "-", as the screen's address field shows
        // them.
        return address.get("pro") + "-" + address.get("city") + "-" + address.get("area") + "-" + address.get("detailAddress");
    }
}
