/*
 * Wires the views of SubmitDetailActivity's layout into its fields and sends clicks from four of
 * them to its onViewClicked. The constructor finds each view by id in source through the Finder,
 * casts it to the field's type and stores it on target. The four clickable views are also kept in
 * the numbered view fields so that unbind can detach their listeners. unbind may run only once: it
 * nulls every bound field, removes the four listeners and drops target.
 */
package com.obranix.yet.ui.activity.shop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

/**
 * T may be any subclass of SubmitDetailActivity, because every access goes through the fields it
 * inherits.
 */
public class SubmitDetailActivity_ViewBinding<T extends SubmitDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Back view, kept only so that unbind can remove its click listener; the other three numbered
   * fields do the same for the address, coupon and ok views.
   */
  private View view2131230821;

  private View view2131230972;

  private View view2131230920;

  private View view2131231163;

  public SubmitDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no back_Ll, so a missing
    // view fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    // The clicked view is passed to onViewClicked, so that method has to tell the four sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_ads_rl, "field 'mEditAdsRl' and method 'onViewClicked'");
    target.mEditAdsRl = finder.castView(view, R.id.edit_ads_rl, "field 'mEditAdsRl'", RelativeLayout.class);
    view2131230972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get a field but no listener, so findRequiredViewAsType finds and casts them in
    // one call, and nothing is kept for unbind.
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mPhoneTv = finder.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mAddressTv = finder.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mRemarkEt = finder.findRequiredViewAsType(source, R.id.remark_et, "field 'mRemarkEt'", EditText.class);
    target.mOrderRy = finder.findRequiredViewAsType(source, R.id.order_ry, "field 'mOrderRy'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.coupon_rl, "field 'mCouponRl' and method 'onViewClicked'");
    target.mCouponRl = finder.castView(view, R.id.coupon_rl, "field 'mCouponRl'", RelativeLayout.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFreightTv = finder.findRequiredViewAsType(source, R.id.freight_tv, "field 'mFreightTv'", TextView.class);
    target.mRemarkTv = finder.findRequiredViewAsType(source, R.id.remark_tv, "field 'mRemarkTv'", TextView.class);
    target.mTotalTv = finder.findRequiredViewAsType(source, R.id.total_tv, "field 'mTotalTv'", TextView.class);
    target.mTotalCountTv = finder.findRequiredViewAsType(source, R.id.totalCount_tv, "field 'mTotalCountTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.ok, "field 'mOk' and method 'onViewClicked'");
    target.mOk = finder.castView(view, R.id.ok, "field 'mOk'", TextView.class);
    view2131231163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderTotalTv = finder.findRequiredViewAsType(source, R.id.order_total_tv, "field 'mOrderTotalTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind throws here instead of running on
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mEditAdsRl = null;
    target.mTitleTv = null;
    target.mNameTv = null;
    target.mPhoneTv = null;
    target.mAddressTv = null;
    target.mRemarkEt = null;
    target.mOrderRy = null;
    target.mCouponRl = null;
    target.mFreightTv = null;
    target.mRemarkTv = null;
    target.mTotalTv = null;
    target.mTotalCountTv = null;
    target.mOk = null;
    target.mOrderTotalTv = null;

    // Each anonymous listener holds target, so removing the listeners stops the views from keeping
    // the activity reachable.
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;

    this.target = null;
  }
}
