/*
 * Wires WithrdawActivity's annotated fields to views found through the given Finder and attaches
 * the back click listener. The constructor does every lookup at once. unbind reverses it, nulling
 * each field and removing the listener, and can run only once per instance. The target and the
 * back view are kept as fields so unbind can reach them.
 */
package com.obranix.yet.ui.activity.myself.activity.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

/**
 * Generic over T so a subclass of the activity can reuse these lookups.
 */
public class WithrdawActivity_ViewBinding<T extends WithrdawActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the click listener set in the constructor.
   */
  private View backLlView;

  public WithrdawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before assigning it.
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    backLlView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls onViewClicked and finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining field gets its lookup and type check in one call, and the ids must match the
    // @BindView annotations.
    target.mWithdrawalRecordLL = finder.findRequiredViewAsType(source, R.id.withdrawal_record_ll, "field 'mWithdrawalRecordLL'", LinearLayout.class);
    target.mWithdrawalLl = finder.findRequiredViewAsType(source, R.id.withed_ll, "field 'mWithdrawalLl'", LinearLayout.class);
    target.mWitchRecordRl = finder.findRequiredViewAsType(source, R.id.witch_rl, "field 'mWitchRecordRl'", RelativeLayout.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mApplyTv = finder.findRequiredViewAsType(source, R.id.apply_tv, "field 'mApplyTv'", TextView.class);
    target.mApplyTimeTv = finder.findRequiredViewAsType(source, R.id.apply_time_tv, "field 'mApplyTimeTv'", TextView.class);
    target.mAuditTv = finder.findRequiredViewAsType(source, R.id.audit_tv, "field 'mAuditTv'", TextView.class);
    target.mAuditTimeTv = finder.findRequiredViewAsType(source, R.id.audit_time_tv, "field 'mAuditTimeTv'", TextView.class);
    target.mFinishTv = finder.findRequiredViewAsType(source, R.id.finish_tv, "field 'mFinishTv'", TextView.class);
    target.mFinishTimeTv = finder.findRequiredViewAsType(source, R.id.finish_time_tv, "field 'mFinishTimeTv'", TextView.class);
    target.mReimTypeTv = finder.findRequiredViewAsType(source, R.id.reim_type_tv, "field 'mReimTypeTv'", TextView.class);
    target.mBillTypeTv = finder.findRequiredViewAsType(source, R.id.bill_type_tv, "field 'mBillTypeTv'", TextView.class);
    target.mCreateTimeTv = finder.findRequiredViewAsType(source, R.id.create_time_tv, "field 'mCreateTimeTv'", TextView.class);
    target.mFigureTv = finder.findRequiredViewAsType(source, R.id.figure_tv, "field 'mFigureTv'", TextView.class);
    target.mDealStatusTv = finder.findRequiredViewAsType(source, R.id.deal_status_tv, "field 'mDealStatusTv'", TextView.class);
    target.mNumNoTv = finder.findRequiredViewAsType(source, R.id.numNo_tv, "field 'mNumNoTv'", TextView.class);
    target.mOrderStatusTv = finder.findRequiredViewAsType(source, R.id.order_status_tv, "field 'mOrderStatusTv'", TextView.class);
    target.mSubmitIv = finder.findRequiredViewAsType(source, R.id.submit_iv, "field 'mSubmitIv'", ImageView.class);
    target.mAuditIv = finder.findRequiredViewAsType(source, R.id.audit_iv, "field 'mAuditIv'", ImageView.class);
    target.mFinishIv = finder.findRequiredViewAsType(source, R.id.finish_iv, "field 'mFinishIv'", ImageView.class);
    target.mNoDataIv = finder.findRequiredViewAsType(source, R.id.no_data_iv, "field 'mNoDataIv'", ImageView.class);
    target.mNoDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'mNoDataTv'", TextView.class);
    // These two fields are plain View, so no cast is needed.
    target.mAuditView = finder.findRequiredView(source, R.id.audit_view, "field 'mAuditView'");
    target.mSumbitView = finder.findRequiredView(source, R.id.sumbit_view, "field 'mSumbitView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.mBackLl = null;
    target.mWithdrawalRecordLL = null;
    target.mWithdrawalLl = null;
    target.mWitchRecordRl = null;
    target.mTitleTv = null;
    target.mApplyTv = null;
    target.mApplyTimeTv = null;
    target.mAuditTv = null;
    target.mAuditTimeTv = null;
    target.mFinishTv = null;
    target.mFinishTimeTv = null;
    target.mReimTypeTv = null;
    target.mBillTypeTv = null;
    target.mCreateTimeTv = null;
    target.mFigureTv = null;
    target.mDealStatusTv = null;
    target.mNumNoTv = null;
    target.mOrderStatusTv = null;
    target.mSubmitIv = null;
    target.mAuditIv = null;
    target.mFinishIv = null;
    target.mNoDataIv = null;
    target.mNoDataTv = null;
    target.mAuditView = null;
    target.mSumbitView = null;

    // Removing the listener stops a late click from reaching onViewClicked after unbind.
    backLlView.setOnClickListener(null);
    backLlView = null;

    this.target = null;
  }
}
