/*
 * Looks up the activity's views in source, stores them in its @BindView fields, and routes clicks
 * on the back and update views to onViewClicked through debouncing listeners. The two clickable
 * views are kept so unbind can detach their listeners. unbind then nulls every field and may run
 * only once per binding.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class AlrBindPhoneActivity_ViewBinding<T extends AlrBindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view2131230821;

  private View view2131231473;

  public AlrBindPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the layout lacks the id, so
    // activity_alr_bind_phone must contain every id bound here.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap cannot start the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPhoneTv = finder.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.update_phone_tv, "field 'mUpdatePhoneTv' and method 'onViewClicked'");
    target.mUpdatePhoneTv = finder.castView(view, R.id.update_phone_tv, "field 'mUpdatePhoneTv'", TextView.class);
    view2131231473 = view;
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
    // target is nulled at the end of the first call, so a second unbind always lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mPhoneTv = null;
    target.mUpdatePhoneTv = null;

    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131231473.setOnClickListener(null);
    view2131231473 = null;

    this.target = null;
  }
}
