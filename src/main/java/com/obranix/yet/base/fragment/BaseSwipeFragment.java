/*
 * Fragment counterpart of the swipe activity: it binds a SwipeRefreshLayout from the fragment's
 * view, routes swipes to the abstract onRefresh and lets subclasses show or hide the spinner.
 * Binding by id works only after onCreateView has returned, when getView is non-null. This binding
 * sets no progress offset, so the layout keeps its default spinner position.
 */
package com.obranix.yet.base.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.obranix.yet.utils.logger.Logger;

/**
 * @ClassName : BaseSwipeFragment
 * @Package : com.obranix.yet.base.fragment
 * @Description : 具备刷新监听的Fragment
 */

public abstract class BaseSwipeFragment extends BaseFragment {
    protected SwipeRefreshLayout refreshLayout;


    /**
     * 支持多个刷新layout，每次绑定后，返回各自的layout
     *
     * @param refreshLayoutId
     */
    public SwipeRefreshLayout bindRefreshLayout(int refreshLayoutId) {

        // Returns null without binding while no view exists yet; refreshLayout then stays unset,
        // and start and stop do nothing.
        return getView() != null ? bindRefreshLayout((SwipeRefreshLayout) getView().findViewById(refreshLayoutId)) : null;
    }

    public SwipeRefreshLayout bindRefreshLayout(SwipeRefreshLayout refreshLayout) {
        // Rebinding replaces the field, so later start and stop calls affect only this layout.
        this.refreshLayout = refreshLayout;
        this.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Logger.i("location=", " ------------------------------------ OnRefresh ----------------------------------------");
                BaseSwipeFragment.this.onRefresh();
            }
        });
        return this.refreshLayout;
    }

    public void startRefresh() {
        startRefresh(true);
    }

    public void startRefresh(boolean isFirstRefresh) {
        if (refreshLayout != null) {
            // True defers to the layout's message queue, shows the spinner and calls onRefresh
            // directly, because setting refreshing in code does not call the listener; false only
            // shows the spinner.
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

    /**
     * Does nothing before binding; when no refresh is showing, it just leaves the spinner hidden.
     */
    public void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }


    /**
     * Called for both swipes and first refreshes; the spinner stays until stopRefresh.
     */
    public abstract void onRefresh();

}
