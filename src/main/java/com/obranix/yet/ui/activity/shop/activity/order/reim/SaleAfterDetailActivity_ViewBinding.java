/*
 * Wires SaleAfterDetailActivity's annotated fields to views found in source. The constructor looks
 * up each id, stores the view in the matching field and attaches the back row's click handler, and
 * unbind undoes all of that. The constructor must run before the activity touches those fields,
 * and each binding can be unbound only once.
 */
package com.obranix.yet.ui.activity.shop.activity.order.reim;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class SaleAfterDetailActivity_ViewBinding<T extends SaleAfterDetailActivity>
    implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the back row.
   */
  private View view2131230821;

  public SaleAfterDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails, with the quoted description in its error, when the id is not in the
    // layout, so every bound id has to exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops a repeat that arrives
    // before the previous click has been handled, and then reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mWithrdRl = finder.findRequiredViewAsType(source, R.id.withrd_rl, "field 'mWithrdRl'", RelativeLayout.class);
    target.mFigureTv = finder.findRequiredViewAsType(source, R.id.figure_tv, "field 'mFigureTv'", TextView.class);
    target.mWithdrawalRecordLl = finder.findRequiredViewAsType(source, R.id.withdrawal_record_ll, "field 'mWithdrawalRecordLl'", LinearLayout.class);
    target.mReimTypeTv = finder.findRequiredViewAsType(source, R.id.reim_type_tv, "field 'mReimTypeTv'", TextView.class);
    target.mWitchRl = finder.findRequiredViewAsType(source, R.id.witch_rl, "field 'mWitchRl'", RelativeLayout.class);
    target.mCreateTimeTv = finder.findRequiredViewAsType(source, R.id.create_time_tv, "field 'mCreateTimeTv'", TextView.class);
    target.mNumNoTv = finder.findRequiredViewAsType(source, R.id.numNo_tv, "field 'mNumNoTv'", TextView.class);
    target.mOrderStatusTv = finder.findRequiredViewAsType(source, R.id.order_status_tv, "field 'mOrderStatusTv'", TextView.class);
    target.mWithedLl = finder.findRequiredViewAsType(source, R.id.withed_ll, "field 'mWithedLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mWithrdRl = null;
    target.mFigureTv = null;
    target.mWithdrawalRecordLl = null;
    target.mReimTypeTv = null;
    target.mWitchRl = null;
    target.mCreateTimeTv = null;
    target.mNumNoTv = null;
    target.mOrderStatusTv = null;
    target.mWithedLl = null;

    // Removing the listener means the back row no longer holds the anonymous class that refers to
    // target.
    view2131230821.setOnClickListener(null);
    view2131230821 = null;

    this.target = null;
  }
}
