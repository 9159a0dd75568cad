/*
 * Connects HotSaleActivity's views. The constructor looks up each required view by id, stores it
 * in the activity's field, and gives the back button a debounced click handler that passes the
 * click to onViewClicked. unbind clears those fields and the click listener, and it can run only
 * once.
 */
package com.obranix.yet.ui.activity.shop.activity.hot;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class HotSaleActivity_ViewBinding<T extends HotSaleActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after the target's field has been set to
   * null.
   */
  private View backLlView;

  public HotSaleActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks the id, so every view
    // looked up here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBestShopLl = finder.findRequiredViewAsType(source, R.id.best_shop_ll, "field 'mBestShopLl'", LinearLayout.class);
    target.mTopBestRl = finder.findRequiredViewAsType(source, R.id.top_rl, "field 'mTopBestRl'", RelativeLayout.class);
    target.mHotRy = finder.findRequiredViewAsType(source, R.id.hot_ry, "field 'mHotRy'", RecyclerView.class);
    target.mHotSwip = finder.findRequiredViewAsType(source, R.id.hot_swip, "field 'mHotSwip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mBestShopLl = null;
    target.mTopBestRl = null;
    target.mHotRy = null;
    target.mHotSwip = null;

    backLlView.setOnClickListener(null);
    backLlView = null;

    this.target = null;
  }
}
