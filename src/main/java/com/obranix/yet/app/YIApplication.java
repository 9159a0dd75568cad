/*
 * Builds process-wide state at startup: onCreate stores this object as the static instance,
 * initializes LitePal and the Baidu map SDK, then opens a greenDAO session on cart.db. Before
 * onCreate runs, getInstance and getDaoSession both return null.
 */
package com.obranix.yet.app;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.obranix.greendao.gen.DaoMaster;
import com.obranix.greendao.gen.DaoSession;

import org.litepal.LitePal;

/**
 * @ClassName : YIApplication
 * @Package : com.obranix.yet.app
 * @Description : 应用入口, the process-wide context every screen and request reaches through getInstance()
 */

public class YIApplication extends Application {

    private static final String DB_NAME = "cart.db";//购物车本地数据库

    private static YIApplication instance;

    private DaoSession mDaoSession;

    public static YIApplication getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        SDKInitializer.initialize(this);
        // Opened writable so the one shared session can both read and write.
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, DB_NAME).getWritableDb()).newSession();
    }
}
