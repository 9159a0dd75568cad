/*
 * Fills the phone-binding screen's view fields from the layout and sends clicks on five of those
 * views to onViewClicked. Each clickable view is also kept in a private field, so unbind can
 * detach its listener after clearing the target's fields. unbind works once, and a second call
 * throws.
 */
package com.obranix.yet.ui.activity.regist.activity.wx;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class WxOldUserActivity_ViewBinding<T extends WxOldUserActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields holds one view whose listener this binding set, in the order the
   * constructor finds them: phone field, next, back, code button and captcha image.
   */
  private View view2131231526;

  private View view2131231135;

  private View view2131230821;

  private View view2131231489;

  private View view2131231057;

  public WxOldUserActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field and the method if the layout has no
    // such view, and castView then checks that the view is an EditText.
    view = finder.findRequiredView(source, R.id.wx_phone_et, "field 'mWxPhoneEt' and method 'onViewClicked'");
    target.mWxPhoneEt = finder.castView(view, R.id.wx_phone_et, "field 'mWxPhoneEt'", EditText.class);
    view2131231526 = view;
    // DebouncingOnClickListener filters quick repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call and are not kept here,
    // because unbind has no listener to remove from them.
    target.mWxPhoneLl = finder.findRequiredViewAsType(source, R.id.wx_phone_ll, "field 'mWxPhoneLl'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onViewClicked'");
    target.mNextTv = finder.castView(view, R.id.next_tv, "field 'mNextTv'", TextView.class);
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mImgtxtEt = finder.findRequiredViewAsType(source, R.id.img_txt_et, "field 'mImgtxtEt'", EditText.class);
    target.mCodeEt = finder.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    // The code button gets the same forwarding, but whether it can be clicked is set by the
    // activity's countdown, not here.
    view = finder.findRequiredView(source, R.id.veri_tv, "field 'mVeriTv' and method 'onViewClicked'");
    target.mVeriTv = finder.castView(view, R.id.veri_tv, "field 'mVeriTv'", TextView.class);
    view2131231489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeLl = finder.findRequiredViewAsType(source, R.id.code_ll, "field 'mCodeLl'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.imgtxt, "field 'mImgtxtIv' and method 'onViewClicked'");
    target.mImgtxtIv = finder.castView(view, R.id.imgtxt, "field 'mImgtxtIv'", ImageView.class);
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFailValiTv = finder.findRequiredViewAsType(source, R.id.fail_tv, "field 'mFailValiTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first, and the views kept below still hold their references, so
    // their listeners can be removed afterwards.
    target.mWxPhoneEt = null;
    target.mWxPhoneLl = null;
    target.mNextTv = null;
    target.mBackLl = null;
    target.mTitleTv = null;
    target.mImgtxtEt = null;
    target.mCodeEt = null;
    target.mVeriTv = null;
    target.mCodeLl = null;
    target.mImgtxtIv = null;
    target.mFailValiTv = null;

    view2131231526.setOnClickListener(null);
    view2131231526 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131231489.setOnClickListener(null);
    view2131231489 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;

    // Dropping target last makes the guard above fail on any later call.
    this.target = null;
  }
}
