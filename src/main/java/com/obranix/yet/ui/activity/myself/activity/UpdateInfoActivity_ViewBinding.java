/*
 * Wires an UpdateInfoActivity's views to its fields and sends clicks on three of them to its
 * onViewClicked. The constructor looks up each required view in source through the Finder and
 * assigns it to the target. For each clickable view it also keeps the view in a private field, so
 * unbind can later remove its listener. unbind may run at most once after construction: it nulls
 * the target's fields, removes the listeners and drops the target.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class UpdateInfoActivity_ViewBinding<T extends UpdateInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the back view; the other two view
   * fields do the same for the edit and image views.
   */
  private View view2131230821;

  private View view2131230975;

  private View view2131231487;

  public UpdateInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    // The debouncing listener forwards each click to the one shared onViewClicked, so that method
    // must tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.edit_tv, "field 'mEditTv' and method 'onViewClicked'");
    target.mEditTv = finder.castView(view, R.id.edit_tv, "field 'mEditTv'", TextView.class);
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAmendEt = finder.findRequiredViewAsType(source, R.id.amend_et, "field 'mAmendEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.vacum_iv, "field 'mVacumIv' and method 'onViewClicked'");
    target.mVacumIv = finder.castView(view, R.id.vacum_iv, "field 'mVacumIv'", ImageView.class);
    view2131231487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here, before it touches any cleared field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mEditTv = null;
    target.mAmendEt = null;
    target.mVacumIv = null;

    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131231487.setOnClickListener(null);
    view2131231487 = null;

    this.target = null;
  }
}
