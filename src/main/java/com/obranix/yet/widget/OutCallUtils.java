package com.obranix.yet.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

/**
 * @ClassName : OutCallUtils
 * @Package : com.obranix.yet.widget
 * @Description : 拨打电话. Calls the number directly when CALL_PHONE is granted, otherwise opens
 * the dialer with the number filled in.
 */

public class OutCallUtils {

    public static void callPhone(Context context, String phone) {
        boolean canCall = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
