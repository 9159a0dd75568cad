/*
 * Binds OpinionActivity's five views into its fields and routes taps on okTv and back_Ll, through
 * debouncing listeners, to target.onClick, which picks the action by view id. The two clickable
 * views are also kept privately so unbind can detach their listeners after nulling the target
 * fields. A second unbind throws because target is already null.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class OpinionActivity_ViewBinding<T extends OpinionActivity> implements Unbinder {
  protected T target;

  private View view2131231166;

  private View view2131230821;

  public OpinionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mOpinionEt = finder.findRequiredViewAsType(source, R.id.opinion_et, "field 'mOpinionEt'", EditText.class);
    // One lookup supplies both the field value and the listener owner, and the description names
    // both uses, so an error for a missing id reports each of them.
    view = finder.findRequiredView(source, R.id.okTv, "field 'mOkTv' and method 'onClick'");
    target.mOkTv = finder.castView(view, R.id.okTv, "field 'mOkTv'", TextView.class);
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.mCountTv = finder.findRequiredViewAsType(source, R.id.countTv, "field 'mCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading target first makes a repeated unbind fail fast instead of dereferencing the cleared
    // view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOpinionEt = null;
    target.mOkTv = null;
    target.mBackLl = null;
    target.mTitleTv = null;
    target.mCountTv = null;

    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;

    this.target = null;
  }
}
