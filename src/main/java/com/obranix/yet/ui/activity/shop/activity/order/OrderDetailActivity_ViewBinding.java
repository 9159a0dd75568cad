/*
 * Wires the views of an order detail screen into the fields of an OrderDetailActivity, or a
 * subclass, and sends clicks on seven of those views to the activity's single onViewClicked
 * handler. The constructor finds each view by resource id in the given source through the Finder
 * and casts it to the field's declared type. It also keeps its own reference to every view that
 * gets a listener. unbind reverses this work: it clears every target field, detaches each stored
 * listener and drops the target, so it can succeed only once per binding.
 */
package com.obranix.yet.ui.activity.shop.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Each of these private views received a click listener and is kept only so unbind can remove
   * that listener later.
   */
  private View view2131230916;

  private View view2131231202;

  private View view2131231179;

  private View view2131231178;

  private View view2131230906;

  private View view2131230907;

  private View view2131231177;

  /**
   * Every lookup uses the required variants, so a missing id or a view of the wrong type makes the
   * Finder fail during binding, with the description string naming the field, rather than later
   * when the field is first used.
   */
  public OrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mNumTv = finder.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    target.mNumConTv = finder.findRequiredViewAsType(source, R.id.num_con_tv, "field 'mNumConTv'", TextView.class);
    // Views that carry a listener are fetched first as a plain View and then cast, so the same
    // reference can be stored for unbind and given the listener.
    view = finder.findRequiredView(source, R.id.copy_tv, "field 'mCopyTv' and method 'onViewClicked'");
    target.mCopyTv = finder.castView(view, R.id.copy_tv, "field 'mCopyTv'", TextView.class);
    view2131230916 = view;
    // A DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once. All seven listeners call that same method, which must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTimeTv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mWaitPayTv = finder.findRequiredViewAsType(source, R.id.wait_pay_tv, "field 'mWaitPayTv'", TextView.class);
    target.mTitleRl = finder.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mPhoneTv = finder.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mAddressTv = finder.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mOrderRy = finder.findRequiredViewAsType(source, R.id.order_ry, "field 'mOrderRy'", RecyclerView.class);
    target.mFreigDesTv = finder.findRequiredViewAsType(source, R.id.freig_des_tv, "field 'mFreigDesTv'", TextView.class);
    target.mDiscDesTv = finder.findRequiredViewAsType(source, R.id.disc_des_tv, "field 'mDiscDesTv'", TextView.class);
    target.mFreightTv = finder.findRequiredViewAsType(source, R.id.freight_tv, "field 'mFreightTv'", TextView.class);
    target.OrderNoTimeTv = finder.findRequiredViewAsType(source, R.id.OrderNo_time_tv, "field 'OrderNoTimeTv'", TextView.class);
    target.mAmountTv = finder.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    target.mCouponRl = finder.findRequiredViewAsType(source, R.id.coupon_rl, "field 'mCouponRl'", RelativeLayout.class);
    target.mLogisticRl = finder.findRequiredViewAsType(source, R.id.logistics_rl, "field 'mLogisticRl'", RelativeLayout.class);
    target.mRemarkTv = finder.findRequiredViewAsType(source, R.id.remark_tv, "field 'mRemarkTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.pay_tv, "field 'mPayTv' and method 'onViewClicked'");
    target.mPayTv = finder.castView(view, R.id.pay_tv, "field 'mPayTv'", TextView.class);
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_cancel_tv, "field 'mOrderCancelTv' and method 'onViewClicked'");
    target.mOrderCancelTv = finder.castView(view, R.id.order_cancel_tv, "field 'mOrderCancelTv'", TextView.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_cancel2_tv, "field 'mOrderCance2lTv' and method 'onViewClicked'");
    target.mOrderCance2lTv = finder.castView(view, R.id.order_cancel2_tv, "field 'mOrderCance2lTv'", TextView.class);
    view2131231178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.compled_con_tv, "field 'mCompledConTv' and method 'onViewClicked'");
    target.mCompledConTv = finder.castView(view, R.id.compled_con_tv, "field 'mCompledConTv'", TextView.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.compled_pay_tv, "field 'mCompledPayTv' and method 'onViewClicked'");
    target.mCompledPayTv = finder.castView(view, R.id.compled_pay_tv, "field 'mCompledPayTv'", TextView.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAllocaIv = finder.findRequiredViewAsType(source, R.id.alloca_iv, "field 'mAllocaIv'", ImageView.class);
    target.mAlreayIv = finder.findRequiredViewAsType(source, R.id.alreay_iv, "field 'mAlreayIv'", ImageView.class);
    target.mFrengthv = finder.findRequiredViewAsType(source, R.id.frength_iv, "field 'mFrengthv'", ImageView.class);
    target.mCargoIv = finder.findRequiredViewAsType(source, R.id.cargo_iv, "field 'mCargoIv'", ImageView.class);
    target.mCargoTv = finder.findRequiredViewAsType(source, R.id.cargo_tv, "field 'mCargoTv'", TextView.class);
    target.mFreightIv = finder.findRequiredViewAsType(source, R.id.freight_iv, "field 'mFreightIv'", ImageView.class);
    target.mMaterialsIv = finder.findRequiredViewAsType(source, R.id.materials_iv, "field 'mMaterialsIv'", ImageView.class);
    target.mMaterialsTv = finder.findRequiredViewAsType(source, R.id.materials_tv, "field 'mMaterialsTv'", TextView.class);
    // order_back_ll is bound only for its click and has no field on the target, so after this
    // point the only reference to it is the one stored here.
    view = finder.findRequiredView(source, R.id.order_back_ll, "method 'onViewClicked'");
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and checked first, so a second unbind fails at once with a
    // clear message instead of touching views that were already released.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity no longer holds the view tree through its fields, and
    // any later access to one of them sees null.
    target.mNumTv = null;
    target.mNumConTv = null;
    target.mCopyTv = null;
    target.mTimeTv = null;
    target.mWaitPayTv = null;
    target.mTitleRl = null;
    target.mNameTv = null;
    target.mPhoneTv = null;
    target.mAddressTv = null;
    target.mOrderRy = null;
    target.mFreigDesTv = null;
    target.mDiscDesTv = null;
    target.mFreightTv = null;
    target.OrderNoTimeTv = null;
    target.mAmountTv = null;
    target.mCouponRl = null;
    target.mLogisticRl = null;
    target.mRemarkTv = null;
    target.mPayTv = null;
    target.mOrderCancelTv = null;
    target.mOrderCance2lTv = null;
    target.mCompledConTv = null;
    target.mCompledPayTv = null;
    target.mAllocaIv = null;
    target.mAlreayIv = null;
    target.mFrengthv = null;
    target.mCargoIv = null;
    target.mCargoTv = null;
    target.mFreightIv = null;
    target.mMaterialsIv = null;
    target.mMaterialsTv = null;

    // Each listener is an anonymous object that captures target, so it is removed to stop the
    // views from keeping the activity reachable.
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;

    // Nulling target last marks the binding as used, and any further unbind throws.
    this.target = null;
  }
}
