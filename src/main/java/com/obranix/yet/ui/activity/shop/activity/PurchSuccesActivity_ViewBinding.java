/*
 * Binds PurchSuccesActivity's seven views from a layout source. Clicks on four of them (back,
 * order check, amount and back-to-home) go to the activity's onViewClicked. Each clickable view is
 * also kept in a private field so that unbind can remove its listener before it nulls the target's
 * fields and the target itself. Calling unbind a second time throws.
 */
package com.obranix.yet.ui.activity.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class PurchSuccesActivity_ViewBinding<T extends PurchSuccesActivity> implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * These hold the same objects as the matching target fields and stay reachable here after
     * those fields are cleared.
     */
    private View backLlView;
    private View purchMoneyTvView;
    private View orderCheckTvView;
    private View backIndexTvView;

    public PurchSuccesActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Required lookup: a missing id fails binding with this text in the message, and castView
        // enforces the LinearLayout type.
        view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
        target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
        backLlView = view;
        // Debounced, so a quick double tap triggers onViewClicked once; the activity switches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mPurchIv = finder.findRequiredViewAsType(source, R.id.purch_iv, "field 'mPurchIv'", ImageView.class);
        target.mPurchTv = finder.findRequiredViewAsType(source, R.id.purch_tv, "field 'mPurchTv'", TextView.class);
        view = finder.findRequiredView(source, R.id.order_check_tv, "field 'mOrderCheckTv' and method 'onViewClicked'");
        target.mOrderCheckTv = finder.castView(view, R.id.order_check_tv, "field 'mOrderCheckTv'", TextView.class);
        orderCheckTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The amount view is wired for clicks even though the activity's case for this id does
        // nothing.
        view = finder.findRequiredView(source, R.id.purch_money_tv, "field 'mPurchMoneyTv' and method 'onViewClicked'");
        target.mPurchMoneyTv = finder.castView(view, R.id.purch_money_tv, "field 'mPurchMoneyTv'", TextView.class);
        purchMoneyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back_index_tv, "field 'mBackIndexTv' and method 'onViewClicked'");
        target.mBackIndexTv = finder.castView(view, R.id.back_index_tv, "field 'mBackIndexTv'", TextView.class);
        backIndexTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Enforces single use: once the bindings are cleared, they cannot be released again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mBackLl = null;
        target.mTitleTv = null;
        target.mPurchIv = null;
        target.mPurchTv = null;
        target.mOrderCheckTv = null;
        target.mPurchMoneyTv = null;
        target.mBackIndexTv = null;

        // Removing the listeners breaks the view-to-activity references that the anonymous
        // listeners captured.
        backLlView.setOnClickListener(null);
        backLlView = null;
        orderCheckTvView.setOnClickListener(null);
        orderCheckTvView = null;
        purchMoneyTvView.setOnClickListener(null);
        purchMoneyTvView = null;
        backIndexTvView.setOnClickListener(null);
        backIndexTvView = null;

        this.target = null;
    }
}
