package com.obranix.yet.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * @ClassName : DelayLoadDialog
 * @Package : com.obranix.yet.widget.dialog
 * @Description : 延时加载dialog. show() only puts the loading dialog up once SHOW_DELAY has passed,
 * so quick requests finish without it; dismiss() before then cancels it.
 */

public class DelayLoadDialog extends LoadingDialog {

    private static final long SHOW_DELAY = 500;

    private final Handler mDelayHandler = new Handler(Looper.getMainLooper());

    private final Runnable mShowRunnable = new Runnable() {
        @Override
        public void run() {
            DelayLoadDialog.super.show();
        }
    };

    public DelayLoadDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        mDelayHandler.removeCallbacks(mShowRunnable);
        mDelayHandler.postDelayed(mShowRunnable, SHOW_DELAY);
    }

    @Override
    public void dismiss() {
        mDelayHandler.removeCallbacks(mShowRunnable);
        super.dismiss();
    }
}
