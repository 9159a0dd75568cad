/*
 * Connects a ScheduProgressActivity to its layout: three views are found by id and stored in the
 * activity's fields, and clicks on back_Ll and check_reim_tv both go to onViewClicked. unbind
 * clears those fields and the two listeners, then nulls target so a repeated call throws.
 */
package com.obranix.yet.ui.activity.myself.activity.withdraw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class ScheduProgressActivity_ViewBinding<T extends ScheduProgressActivity> implements Unbinder {
  protected T target;

  /**
   * Two saved views, kept only so unbind can detach their listeners.
   */
  private View view2131230877;

  private View view2131231080;

  public ScheduProgressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_tv gets no click listener, so no view field is kept for it.
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.check_reim_tv, "field 'mCheckReimTv' and method 'onViewClicked'");
    target.mCheckReimTv = finder.castView(view, R.id.check_reim_tv, "field 'mCheckReimTv'", TextView.class);
    view2131231080 = view;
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
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // already set to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mCheckReimTv = null;

    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;

    this.target = null;
  }
}
