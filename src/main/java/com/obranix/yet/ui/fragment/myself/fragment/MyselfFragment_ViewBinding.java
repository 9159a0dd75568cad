/*
 * Connects a MyselfFragment to its layout in two groups. Five views are stored in fragment fields
 * with no listeners, and six others get click listeners that all call the fragment's onClick
 * without being stored in the fragment. unbind nulls the five fields, detaches the six listeners
 * and nulls target, so calling it twice throws IllegalStateException.
 */
package com.obranix.yet.ui.fragment.myself.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class MyselfFragment_ViewBinding<T extends MyselfFragment> implements Unbinder {
  /**
   * Non-null until unbind finishes; that null is what the guard in unbind checks.
   */
  protected T target;

  /**
   * This field and the five below hold the views for the clickable ids, user_iv through tv_ads.
   * The fragment has no fields for them, so these are the only references unbind can use to remove
   * the listeners.
   */
  private View view2131231183;

  private View view2131231182;

  private View view2131231199;

  private View view2131231200;

  private View view2131231201;

  private View view2131231198;

  public MyselfFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each of these five lookups throws when its id is absent or the view is not of the requested
    // class, so a layout change breaks binding here.
    target.mBalanTv = finder.findRequiredViewAsType(source, R.id.balanTv, "field 'mBalanTv'", TextView.class);
    target.mMoreCheckRl = finder.findRequiredViewAsType(source, R.id.check_more_rl, "field 'mMoreCheckRl'", RelativeLayout.class);
    target.mRgOrder = finder.findRequiredViewAsType(source, R.id.rg_order, "field 'mRgOrder'", RadioGroup.class);
    target.mRgVt = finder.findRequiredViewAsType(source, R.id.rg_vt, "field 'mRgVt'", RadioGroup.class);
    target.mMyTopRl = finder.findRequiredViewAsType(source, R.id.my_top_rl2, "field 'mMyTopRl'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.user_iv, "method 'onClick'");
    view2131231183 = view;
    // Debouncing means a burst of taps on any of these six views reaches onClick once; the
    // fragment tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_ll, "method 'onClick'");
    view2131231182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cus, "method 'onClick'");
    view2131231199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my, "method 'onClick'");
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pro, "method 'onClick'");
    view2131231201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ads, "method 'onClick'");
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mBalanTv = null;
    target.mMoreCheckRl = null;
    target.mRgOrder = null;
    target.mRgVt = null;
    target.mMyTopRl = null;

    // Removing each listener drops the view's reference to its anonymous listener, which itself
    // holds target, so the views no longer keep the fragment reachable.
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
    view2131231182.setOnClickListener(null);
    view2131231182 = null;
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;

    this.target = null;
  }
}
