package com.obranix.yet.utils.ActivityUtlis;

import android.app.Activity;
import android.content.Intent;

/**
 * @ClassName : ActivityUtil
 * @Package : com.obranix.yet.utils.ActivityUtlis
 * @Description : 页面跳转工具类
 */

public class ActivityUtil {

    /**
     * Starts target from the given screen and, when finishCurrent is true, closes that screen.
     */
    public static void start(Activity from, Class<?> target, boolean finishCurrent) {
        from.startActivity(new Intent(from, target));
        if (finishCurrent) {
            from.finish();
        }
    }
}
