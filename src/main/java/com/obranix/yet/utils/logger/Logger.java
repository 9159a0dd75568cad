package com.obranix.yet.utils.logger;

import android.util.Log;

/**
 * @ClassName : Logger
 * @Package : com.obranix.yet.utils.logger
 * @Description : 日志工具类, writes through android.util.Log under the given tag
 */

public class Logger {

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
