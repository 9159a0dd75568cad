/*
 * Connects a WxSelUserActivity to two text views, old_tv and new_tv. It stores them in the
 * activity and sends clicks on either one to onViewClicked, which receives the clicked view to
 * tell the two apart. unbind reverses both steps once, then nulls target.
 */
package com.obranix.yet.ui.activity.regist.activity.wx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class WxSelUserActivity_ViewBinding<T extends WxSelUserActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set below; the next field plays the same role for
   * new_tv.
   */
  private View view2131231145;

  private View view2131231146;

  public WxSelUserActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.old_tv, "field 'mOldTv' and method 'onViewClicked'");
    target.mOldTv = finder.castView(view, R.id.old_tv, "field 'mOldTv'", TextView.class);
    view2131231145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_tv, "field 'mNewTv' and method 'onViewClicked'");
    target.mNewTv = finder.castView(view, R.id.new_tv, "field 'mNewTv'", TextView.class);
    view2131231146 = view;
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
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Fields are cleared before listeners and target is nulled last, so the check above makes a
    // second unbind fail fast.
    target.mOldTv = null;
    target.mNewTv = null;

    view2131231145.setOnClickListener(null);
    view2131231145 = null;
    view2131231146.setOnClickListener(null);
    view2131231146 = null;

    this.target = null;
  }
}
