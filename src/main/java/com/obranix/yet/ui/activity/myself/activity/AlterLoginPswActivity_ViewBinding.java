/*
 * Finds the activity's seven bound views in source and assigns them to its @BindView fields. It
 * routes clicks on the back and ok views to onClick through debouncing listeners. Those two views
 * are also stored here, so unbind can remove their listeners after nulling every target field.
 * unbind then clears target, so calling it a second time throws.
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

public class AlterLoginPswActivity_ViewBinding<T extends AlterLoginPswActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the back view's listener. view2131231168 does the same for the
   * ok view.
   */
  private View view2131230821;

  private View view2131231168;

  public AlterLoginPswActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if activity_alter_login_psw lacks the id. The
    // layout must therefore contain every id bound below.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onClick'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    // Debouncing drops rapid repeat taps, so one tap on ok cannot send the password request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // The text fields need no listener. They are only looked up and cast, and
    // findRequiredViewAsType throws if the view is not the stated class.
    target.mPswEt = finder.findRequiredViewAsType(source, R.id.psw_et, "field 'mPswEt'", EditText.class);
    target.mPswLl = finder.findRequiredViewAsType(source, R.id.psw_ll, "field 'mPswLl'", LinearLayout.class);
    target.mVeripswEt = finder.findRequiredViewAsType(source, R.id.veripsw_et, "field 'mVeripswEt'", EditText.class);
    target.mVeripswLl = finder.findRequiredViewAsType(source, R.id.veripsw_ll, "field 'mVeripswLl'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ok_tv, "field 'mOkTv' and method 'onClick'");
    target.mOkTv = finder.castView(view, R.id.ok_tv, "field 'mOkTv'", TextView.class);
    view2131231168 = view;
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
    // Reached on any second unbind, because the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mPswEt = null;
    target.mPswLl = null;
    target.mVeripswEt = null;
    target.mVeripswLl = null;
    target.mOkTv = null;

    // Listeners are removed before the stored views are dropped, so the views keep no reference to
    // the activity through the click handlers.
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;

    this.target = null;
  }
}
