/*
 * Connects an AccountPswFragment to its layout: the constructor looks up six views by resource id,
 * stores them in the fragment's fields, and routes clicks on four of them to the fragment's
 * onClick. unbind clears those fields and listeners and then nulls target, so it can run only once
 * per binding and throws on a second call.
 */
package com.obranix.yet.ui.activity.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class AccountPswFragment_ViewBinding<T extends AccountPswFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is what marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * This and the next three fields each keep a clickable view, so unbind can still detach its
   * listener after the fragment's own field for it is nulled.
   */
  private View view2131231168;

  private View view2131231169;

  private View view2131231170;

  private View view2131230919;

  public AccountPswFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mUseEt = finder.findRequiredViewAsType(source, R.id.use_et, "field 'mUseEt'", EditText.class);
    target.mPswEt = finder.findRequiredViewAsType(source, R.id.psw_et, "field 'mPswEt'", EditText.class);
    // findRequiredView fails when the id is missing from source, so a layout change that drops one
    // of these ids breaks binding here rather than later.
    view = finder.findRequiredView(source, R.id.visi_iv, "field 'mVisiIv' and method 'onClick'");
    target.mVisiIv = finder.castView(view, R.id.visi_iv, "field 'mVisiIv'", ImageView.class);
    view2131231168 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the first one has been
    // handled, so rapid taps on these views reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetpsw_tv, "field 'mForgetpswTv' and method 'onClick'");
    target.mForgetpswTv = finder.castView(view, R.id.forgetpsw_tv, "field 'mForgetpswTv'", TextView.class);
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.regist_tv, "field 'mRegistTv' and method 'onClick'");
    target.mRegistTv = finder.castView(view, R.id.regist_tv, "field 'mRegistTv'", TextView.class);
    view2131231170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginTv, "field 'mLoginTv' and method 'onClick'");
    target.mLoginTv = finder.castView(view, R.id.loginTv, "field 'mLoginTv'", TextView.class);
    view2131230919 = view;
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

    target.mUseEt = null;
    target.mPswEt = null;
    target.mVisiIv = null;
    target.mForgetpswTv = null;
    target.mRegistTv = null;
    target.mLoginTv = null;

    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;

    this.target = null;
  }
}
