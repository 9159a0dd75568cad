package com.obranix.yet.ui.activity.shop;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obranix.yet.Ui;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.ui.activity.shop.activity.ShopDetailsActivity;
import com.obranix.yet.utils.share.Share;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper for the shop's jobs: the device's place, a product's details, rows of lists laid out as on screen. */
public final class Shop {

    private Shop() {
    }

    /** The place the device's last location fix saved (where the cart-checkout seed keeps stock). */
    public static void locatedInHuangpu() {
        Share.saveString(MyLocationService.LOCATION_PROVICE, "广东", YIApplication.getInstance());
        Share.saveString(MyLocationService.LOCATION_CITY, "广州市", YIApplication.getInstance());
        Share.saveString(MyLocationService.LOCATION_AREA, "黄埔区", YIApplication.getInstance());
    }

    public static ShopDetailsActivity details(int productId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtra("productId", productId);
        ShopDetailsActivity activity = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup().get();
        Ui.settle();
        return activity;
    }

    /** The row view at an adapter position, the list laid out as on screen (lists of pop-ups and cart screens). */
    public static View laidOutRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
