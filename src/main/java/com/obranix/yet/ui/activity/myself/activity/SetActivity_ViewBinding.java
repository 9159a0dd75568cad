/*
 * Binds SetActivity's six view fields by id from a source through a Finder, and gives the back
 * row, cache row and exit text debounced click listeners that all call the target's onClick. The
 * constructor does all of the binding, and unbind undoes it by nulling the fields, removing the
 * three listeners and dropping the target. The three view fields keep the clickable views so
 * unbind can still reach them after the target's fields are cleared. A second unbind throws,
 * because target is already null.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  protected T target;

  private View view2131230821;

  private View view2131230849;

  private View view2131230990;

  public SetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method for that error.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onClick'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.cacheRl, "field 'mCacheRl' and method 'onClick'");
    target.mCacheRl = finder.castView(view, R.id.cacheRl, "field 'mCacheRl'", RelativeLayout.class);
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exitTv, "field 'mExitTv' and method 'onClick'");
    target.mExitTv = finder.castView(view, R.id.exitTv, "field 'mExitTv'", TextView.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCacheSizeTv = finder.findRequiredViewAsType(source, R.id.cacheSizeTv, "field 'mCacheSizeTv'", TextView.class);
    target.mVerTv = finder.findRequiredViewAsType(source, R.id.verTv, "field 'mVerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since every reference is already cleared after the first one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mCacheRl = null;
    target.mExitTv = null;
    target.mCacheSizeTv = null;
    target.mVerTv = null;

    // Listeners are removed through the saved views because the target's matching fields were
    // nulled above.
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;

    this.target = null;
  }
}
