/*
 * Connects a WithdrawActivity to its layout: a WebView and a title view are stored in the
 * activity, and clicks on back_Ll go to onClick. unbind clears both fields and that listener, then
 * nulls target so a repeated unbind throws.
 */
package com.obranix.yet.ui.activity.shop.activity.withdraw;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  private View view2131230877;

  public WithdrawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mWbWithDraw = finder.findRequiredViewAsType(source, R.id.wb_with, "field 'mWbWithDraw'", WebView.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // back_Ll is looked up only for its click, so no activity field receives it, and the
    // description names just the method.
    view = finder.findRequiredView(source, R.id.back_Ll, "method 'onClick'");
    view2131230877 = view;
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

    target.mWbWithDraw = null;
    target.mTitleTv = null;

    view2131230877.setOnClickListener(null);
    view2131230877 = null;

    this.target = null;
  }
}
