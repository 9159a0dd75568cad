/*
 * Turns a colour resource id into a colour and paints the activity's status bar with it, on API 21
 * and newer.
 */
package com.obranix.yet.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

/**
 * @ClassName : StatusBarUtils
 * @Package : com.obranix.yet.utils.statusbar
 * @Description : 状态栏颜色工具类; below API 21 the status bar keeps the theme's colour
 */

public class StatusBarUtils {

    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The window only paints setStatusBarColor's colour when it draws the system bar
            // backgrounds itself and the status bar is not translucent, so both flag changes must
            // come before the colour is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
        }
    }
}
