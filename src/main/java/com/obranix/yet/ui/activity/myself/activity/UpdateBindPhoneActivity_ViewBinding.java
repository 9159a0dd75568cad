/*
 * Connects UpdateBindPhoneActivity's annotated fields to its layout views and routes clicks on the
 * back, code, next and captcha views to its onClick. The constructor looks up each view in source
 * and assigns it to the matching target field. unbind reverses that by clearing the fields and the
 * four click listeners, and it may run only once per instance.
 */
package com.obranix.yet.ui.activity.myself.activity;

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

public class UpdateBindPhoneActivity_ViewBinding<T extends UpdateBindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are also kept here, apart from the target's fields, so unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View view2131230821;

  private View view2131231489;

  private View view2131231135;

  private View view2131231057;

  public UpdateBindPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the text names the field and
    // method for that error.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onClick'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the activity's shared
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPhoneEt = finder.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mPhoneLl = finder.findRequiredViewAsType(source, R.id.phone_ll, "field 'mPhoneLl'", LinearLayout.class);
    target.mCodeEt = finder.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    target.mImgtxtEt = finder.findRequiredViewAsType(source, R.id.img_txt_et, "field 'mImgtxtEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.veri_tv, "field 'mVeriTv' and method 'onClick'");
    target.mVeriTv = finder.castView(view, R.id.veri_tv, "field 'mVeriTv'", TextView.class);
    view2131231489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCodeLl = finder.findRequiredViewAsType(source, R.id.code_ll, "field 'mCodeLl'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onClick'");
    target.mNextTv = finder.castView(view, R.id.next_tv, "field 'mNextTv'", TextView.class);
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgtxt, "field 'mImgtxtIv' and method 'onClick'");
    target.mImgtxtIv = finder.castView(view, R.id.imgtxt, "field 'mImgtxtIv'", ImageView.class);
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFailValiTv = finder.findRequiredViewAsType(source, R.id.fail_tv, "field 'mFailValiTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mPhoneEt = null;
    target.mPhoneLl = null;
    target.mCodeEt = null;
    target.mImgtxtEt = null;
    target.mVeriTv = null;
    target.mCodeLl = null;
    target.mNextTv = null;
    target.mImgtxtIv = null;
    target.mFailValiTv = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131231489.setOnClickListener(null);
    view2131231489 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;

    this.target = null;
  }
}
