/*
 * Wires Main2Activity's annotated view fields to the views found under source, and clears them
 * again on unbind. Each lookup is required, so a missing id or wrong view type fails at bind time
 * with an error naming the field.
 */
package com.obranix.yet.ui.activity.main.activity;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class Main2Activity_ViewBinding<T extends Main2Activity> implements Unbinder {

  protected T target;

  public Main2Activity_ViewBinding(T target, Finder finder, Object source) {

    this.target = target;
    target.mRbIndex = finder.findRequiredViewAsType(source, R.id.rb_index,
        "field 'mRbIndex'", RadioButton.class);

    target.mRbShop = finder.findRequiredViewAsType(source, R.id.rb_shop,
        "field 'mRbShop'", RadioButton.class);

    target.mRbMyself = finder.findRequiredViewAsType(source, R.id.rb_myself,
        "field 'mRbMyself'", RadioButton.class);

    target.mRgNav = finder.findRequiredViewAsType(source, R.id.rg_nav,
        "field 'mRgNav'", RadioGroup.class);

    // Fetched as a plain View because the field is typed View, so no type check applies.
    target.mBotmview = finder.findRequiredView(source, R.id.butom_view, "field 'mBotmview'");

    target.mFlMainContent = finder.findRequiredViewAsType(source, R.id.fl_main_content,
        "field 'mFlMainContent'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRbIndex = null;
    target.mRbShop = null;
    target.mRbMyself = null;
    target.mRgNav = null;
    target.mBotmview = null;
    target.mFlMainContent = null;

    this.target = null;
  }
}
