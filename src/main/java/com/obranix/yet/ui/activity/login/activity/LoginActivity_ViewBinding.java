/*
 * Looks up LoginActivity's views by id, stores them in the activity's fields, and routes clicks on
 * the two tab labels and the WeChat icon to its onClick. The constructor does all the binding at
 * once. unbind reverses it by nulling the activity's fields and removing the listeners, and it may
 * run only once.
 */
package com.obranix.yet.ui.activity.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View accountTvView;

  private View shortcutTvView;

  private View wxIvView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.account_tv, "field 'mAccountTv' and method 'onClick'");
    target.mAccountTv = finder.castView(view, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    accountTvView = view;
    // Butter Knife's debouncing listener drops clicks that follow one another before the main
    // thread re-enables it, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shortcut_tv, "field 'mShortcutTv' and method 'onClick'");
    target.mShortcutTv = finder.castView(view, R.id.shortcut_tv, "field 'mShortcutTv'", TextView.class);
    shortcutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mV1 = finder.findRequiredView(source, R.id.v1, "field 'mV1'");
    target.mV2 = finder.findRequiredView(source, R.id.v2, "field 'mV2'");
    target.mLoginLl = finder.findRequiredViewAsType(source, R.id.login_Ll, "field 'mLoginLl'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.wx_iv, "field 'mWxIv' and method 'onClick'");
    target.mWxIv = finder.castView(view, R.id.wx_iv, "field 'mWxIv'", ImageView.class);
    wxIvView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAccountTv = null;
    target.mShortcutTv = null;
    target.mV1 = null;
    target.mV2 = null;
    target.mLoginLl = null;
    target.mWxIv = null;

    accountTvView.setOnClickListener(null);
    accountTvView = null;
    shortcutTvView.setOnClickListener(null);
    shortcutTvView = null;
    wxIvView.setOnClickListener(null);
    wxIvView = null;

    this.target = null;
  }
}
