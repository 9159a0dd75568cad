/*
 * Fills the four bound view fields of OrderStatusActivity from the source by resource id and sends
 * clicks on the back layout to onViewClicked. unbind clears those fields and removes the one
 * listener through the reference kept here. It then drops the target, so a second call throws.
 */
package com.obranix.yet.ui.activity.shop.activity.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class OrderStatusActivity_ViewBinding<T extends OrderStatusActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the back layout's click listener.
   */
  private View view2131230821;

  public OrderStatusActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // These lookups are required, so a missing back_Ll, title_tv, viewpager or tab fails binding
    // with a message naming the field.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mViewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTab = finder.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and calling it again is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mViewpager = null;
    target.mTab = null;

    view2131230821.setOnClickListener(null);
    view2131230821 = null;

    this.target = null;
  }
}
