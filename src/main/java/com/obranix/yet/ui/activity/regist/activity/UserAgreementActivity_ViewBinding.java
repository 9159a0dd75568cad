/*
 * Wires the agreement screen's views into its activity's fields and routes back-button clicks to
 * onClick. unbind reverses this and may run only once.
 */
package com.obranix.yet.ui.activity.regist.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so that unbind can still detach its listener after the target's field is
   * cleared.
   */
  private View view2131230821;

  public UserAgreementActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the error raised when the layout
    // lacks this view.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onClick'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mWb = finder.findRequiredViewAsType(source, R.id.wb, "field 'mWb'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mWb = null;

    view2131230821.setOnClickListener(null);
    view2131230821 = null;

    this.target = null;
  }
}
