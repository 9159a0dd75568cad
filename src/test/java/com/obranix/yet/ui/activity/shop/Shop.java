package com.obranix.yet.ui.activity.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obranix.stub.host.Wait;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.ui.activity.shop.activity.ShopDetailsActivity;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/** Test helper for the shop's jobs: the device's place, waiting for replies, rows and pop-ups on screen. */
public final class Shop {

    private Shop() {
    }

    /** The place the device's last location fix saved (where the h11 seed keeps stock). */
    public static void locatedInHuangpu() {
        Share.saveString(MyLocationService.LOCATION_PROVICE, "广东", YIApplication.getInstance());
        Share.saveString(MyLocationService.LOCATION_CITY, "广州市", YIApplication.getInstance());
        Share.saveString(MyLocationService.LOCATION_AREA, "黄埔区", YIApplication.getInstance());
    }

    /** Runs the main looper until no request is under way and every reply has been handled. */
    public static void settle() throws Exception {
        Wait.until(() -> {
            if (calls() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return calls() == 0;
        });
    }

    private static int calls() throws Exception {
        Field field = HttpUtil.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        return client == null ? 0 : client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
    }

    public static ShopDetailsActivity details(int productId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtra("productId", productId);
        ShopDetailsActivity activity = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Taps a view as a user does: the click, then what it posts (ButterKnife takes one click a frame). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at an adapter position, laid out as on screen. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The content of the pop-up window shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
