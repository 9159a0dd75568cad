/*
 * Base screen that gives each subclass a logger and tag named after its runtime class, a
 * main-thread message handler, an exit receiver, and automatic view binding. Messages posted to
 * mHandler pass through BaseAHandler, which holds the screen only weakly so a queued message never
 * keeps a dead screen in memory, and are then handed to handleUIMessage.
 */
package com.obranix.yet.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.obranix.yet.utils.logger.Logger;

import java.lang.ref.WeakReference;

/**
 * @ClassName : BaseActivity
 * @Package : com.obranix.yet.base.activity
 * @Description : 基Activity类
 */

public abstract class BaseActivity extends AppCompatActivity {

    protected Logger logger = new Logger(getClass().getSimpleName());

    protected String TAG = getClass().getSimpleName();

    /**
     * Posted to from network threads; every message reaches handleUIMessage on the main thread,
     * also after finish().
     */
    protected Handler mHandler = new BaseAHandler(this);

    private static class BaseAHandler extends Handler {
        private final WeakReference<BaseActivity> mActivity;

        private BaseAHandler(BaseActivity activity) {
            // The main looper is fixed here, so handleMessage runs on the UI thread whichever
            // thread builds the handler.
            super(Looper.getMainLooper());
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Null once the screen has been garbage-collected; the message is then dropped.
            BaseActivity activity = mActivity.get();
            if (activity != null) {
                activity.handleUIMessage(msg);
            }
        }
    }

    /**
     * 退出广播: closes this screen. Subclasses register and unregister it themselves.
     */
    protected BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Binding must follow inflation, since ButterKnife looks up views in the layout just set;
        // only this int overload binds.
        super.setContentView(layoutResID);
        // 绑定View
        ButterKnife.bind(this);
    }

    /**
     * Empty by default; subclasses override it to update views from posted messages.
     */
    protected void handleUIMessage(Message msg) {
    }

    protected int getResColor(int colorResId) {
        return ContextCompat.getColor(this, colorResId);
    }
}
