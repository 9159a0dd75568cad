/*
 * Connects a CodeFragment to its layout: the constructor finds nine views by resource id, assigns
 * each to the fragment field named in its description string, and sends clicks on five of them to
 * the fragment's onClick. unbind clears all nine fields, removes the five listeners and nulls
 * target, so a second unbind throws IllegalStateException.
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

public class CodeFragment_ViewBinding<T extends CodeFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; the null check there relies on it.
   */
  protected T target;

  /**
   * This field and the four below each hold one clickable view, kept only so unbind can remove its
   * click listener.
   */
  private View view2131231172;

  private View view2131231169;

  private View view2131231170;

  private View view2131230919;

  private View view2131230886;

  public CodeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPhoneEt = finder.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    // The description string names both the field and the method; findRequiredView uses it in its
    // failure message when the id is absent.
    view = finder.findRequiredView(source, R.id.codeTv, "field 'mCodeTv' and method 'onClick'");
    target.mCodeTv = finder.castView(view, R.id.codeTv, "field 'mCodeTv'", TextView.class);
    view2131231172 = view;
    // All five listeners call the same target.onClick, so the fragment must tell the views apart
    // by the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPswEt = finder.findRequiredViewAsType(source, R.id.psw_et, "field 'mPswEt'", EditText.class);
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
    target.mImgTxtEt = finder.findRequiredViewAsType(source, R.id.imgTxt_et, "field 'mImgTxtEt'", EditText.class);
    // The imgtxt view is found as a plain View first and then cast to ImageView, so the cast step
    // fails if the layout uses a different type for that id.
    view = finder.findRequiredView(source, R.id.imgtxt, "field 'mImgtxtIv' and method 'onClick'");
    target.mImgtxtIv = finder.castView(view, R.id.imgtxt, "field 'mImgtxtIv'", ImageView.class);
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mFailValiTv is looked up but given no listener, so unbind only nulls it.
    target.mFailValiTv = finder.findRequiredViewAsType(source, R.id.fail_tv, "field 'mFailValiTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mPhoneEt = null;
    target.mCodeTv = null;
    target.mPswEt = null;
    target.mForgetpswTv = null;
    target.mRegistTv = null;
    target.mLoginTv = null;
    target.mImgTxtEt = null;
    target.mImgtxtIv = null;
    target.mFailValiTv = null;

    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;

    this.target = null;
  }
}
