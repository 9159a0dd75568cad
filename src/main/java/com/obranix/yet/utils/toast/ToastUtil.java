package com.obranix.yet.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * @ClassName : ToastUtil
 * @Package : com.obranix.yet.utils.toast
 * @Description : 提示工具类, shows a short toast through the application context
 */

public class ToastUtil {

    public static void showHint(Context ctx, String msg) {
        Toast.makeText(ctx.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showHint(Context ctx, int resId) {
        showHint(ctx, ctx.getString(resId));
    }
}
