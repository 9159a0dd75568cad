/*
 * Binds the back button, banner image, product grid and refresh layout of BannerDetailsActivity to
 * its fields by id, and sends back-button clicks to onViewClicked. Only the back view is kept, so
 * that unbind can remove its listener after it nulls the four fields. A second unbind throws
 * because target has already been cleared.
 */
package com.obranix.yet.ui.activity.shop.activity.banner.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class BannerDetailsActivity_ViewBinding<T extends BannerDetailsActivity> implements Unbinder {
  protected T target;

  private View view2131230821;

  public BannerDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no back_Ll, so a missing view fails at bind
    // time.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call and are not kept for unbind.
    target.mCvIv = finder.findRequiredViewAsType(source, R.id.cv_iv, "field 'mCvIv'", ImageView.class);
    target.mBannerRy = finder.findRequiredViewAsType(source, R.id.banner_ry, "field 'mBannerRy'", RecyclerView.class);
    target.mBanSwip = finder.findRequiredViewAsType(source, R.id.ban_swip, "field 'mBanSwip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mCvIv = null;
    target.mBannerRy = null;
    target.mBanSwip = null;

    // Removing the listener drops its reference to target, so the view no longer keeps the
    // activity reachable.
    view2131230821.setOnClickListener(null);
    view2131230821 = null;

    this.target = null;
  }
}
