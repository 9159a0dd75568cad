/*
 * Abstract activity that connects a SwipeRefreshLayout to the subclass's onRefresh hook. A
 * subclass binds a layout by id or by instance, which stores it in the shared refreshLayout field
 * and sets colors, listener and spinner offset. startRefresh and stopRefresh then show or hide the
 * spinner on whichever layout was bound last. Before any binding, the null checks make both of
 * them do nothing.
 */
package com.obranix.yet.base.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;

import com.obranix.yet.utils.logger.Logger;

public abstract class BaseSwipeActivity extends BaseActivity {

    protected SwipeRefreshLayout refreshLayout;


    /**
     * 支持多个刷新layout，每次绑定后，返回各自的layout
     *
     * @param refreshLayoutId
     */
    public SwipeRefreshLayout bindRefreshLayout(int refreshLayoutId) {
        // The id must resolve to a SwipeRefreshLayout in the current content view; any other view
        // type fails the cast, and a null result fails at setColorSchemeResources in the other
        // overload.
        return bindRefreshLayout((SwipeRefreshLayout) findViewById(refreshLayoutId));
    }

    public SwipeRefreshLayout bindRefreshLayout(SwipeRefreshLayout refreshLayout) {
        // Rebinding replaces the field, so start and stop act only on the latest layout, while
        // earlier layouts keep their own listener.
        this.refreshLayout = refreshLayout;
        this.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Logger.i("location=", " ------------------------------------ OnRefresh ----------------------------------------");
                BaseSwipeActivity.this.onRefresh();
            }
        });
        // Converts 24 dp to pixels for the spinner's end position; at a density of 3.0 that is 72
        // px, with start offset 0 and no scaling.
        this.refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        return this.refreshLayout;
    }

    public void startRefresh() {
        startRefresh(true);
    }

    public void startRefresh(boolean isFirstRefresh) {
        if (refreshLayout != null) {
            // True posts the work so it runs after the layout is attached, shows the spinner and
            // calls onRefresh itself, since setting refreshing in code does not fire the listener;
            // false only shows the spinner and leaves loading to the caller.
            if (isFirstRefresh) {
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.i("location=", " ------------------------------------ OnRefresh ----------------------------------------");
                        refreshLayout.setRefreshing(true);
                        onRefresh();
                    }
                });
            } else {
                refreshLayout.setRefreshing(true);
            }
        }
    }

    public void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }


    /**
     * Runs for user swipes and for first refreshes; the spinner stays visible until stopRefresh is
     * called.
     */
    public abstract void onRefresh();
}
