package com.obranix.yet.app;

import android.app.Application;

/**
 * @ClassName : YIApplication
 * @Package : com.obranix.yet.app
 * @Description : 应用入口, the process-wide context every screen and request reaches through getInstance()
 */

public class YIApplication extends Application {

    private static YIApplication instance;

    public static YIApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
