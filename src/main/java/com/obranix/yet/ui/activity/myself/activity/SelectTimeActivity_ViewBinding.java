/*
 * Binds SelectTimeActivity's nine layout views into its fields and attaches debouncing click
 * listeners to back_Ll, okTv, yearTv, monthTv and dayTv. Each listener forwards to target.onClick,
 * which chooses the action by view id. These five clickable views are fields of the target and are
 * also held privately so unbind can remove their listeners. unbind nulls the fields, the listener
 * references and then the target, which makes a repeated call throw.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class SelectTimeActivity_ViewBinding<T extends SelectTimeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept solely for unbind; each holds the same instance that is assigned to the matching target
   * field.
   */
  private View view2131230821;

  private View view2131231166;

  private View view2131231531;

  private View view2131231121;

  private View view2131230929;

  /**
   * A required id that is absent from source, or present with a class other than the one
   * requested, throws at construction with the quoted description in the message, so construction
   * stops at the first bad id.
   */
  public SelectTimeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onClick'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    // Debouncing drops a second click that arrives before the main-thread reset, so a double tap
    // on okTv sends one result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.okTv, "field 'mOkTv' and method 'onClick'");
    target.mOkTv = finder.castView(view, R.id.okTv, "field 'mOkTv'", TextView.class);
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yearTv, "field 'mYearTv' and method 'onClick'");
    target.mYearTv = finder.castView(view, R.id.yearTv, "field 'mYearTv'", TextView.class);
    view2131231531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.monthTv, "field 'mMonthTv' and method 'onClick'");
    target.mMonthTv = finder.castView(view, R.id.monthTv, "field 'mMonthTv'", TextView.class);
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dayTv, "field 'mDayTv' and method 'onClick'");
    target.mDayTv = finder.castView(view, R.id.dayTv, "field 'mDayTv'", TextView.class);
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three containers are bound without click handling; fg_bill_content is the container
    // whose content the activity's fragment transactions replace.
    target.mTime2Ll = finder.findRequiredViewAsType(source, R.id.time2Ll, "field 'mTime2Ll'", LinearLayout.class);
    target.mFgBillContent = finder.findRequiredViewAsType(source, R.id.fg_bill_content, "field 'mFgBillContent'", LinearLayout.class);
    target.mContentLl = finder.findRequiredViewAsType(source, R.id.contentLl, "field 'mContentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the
    // already-cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mOkTv = null;
    target.mYearTv = null;
    target.mMonthTv = null;
    target.mDayTv = null;
    target.mTime2Ll = null;
    target.mFgBillContent = null;
    target.mContentLl = null;

    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231531.setOnClickListener(null);
    view2131231531 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;

    this.target = null;
  }
}
