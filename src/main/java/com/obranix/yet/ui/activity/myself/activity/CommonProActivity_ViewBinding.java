/*
 * Wires a CommonProActivity's layout into its fields and click handler through ButterKnife. The
 * constructor looks up each required view by id and assigns it to the matching target field. It
 * attaches a debouncing click listener to seven clickable views, all of which forward to
 * target.onViewClicked. Those seven views are kept in private fields so that unbind can later
 * detach their listeners; unbind then nulls every bound field and the target, so an instance can
 * be unbound only once.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class CommonProActivity_ViewBinding<T extends CommonProActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the distrib view is also
   * stored in the target's mDistrib field, while the other six are bound for clicks alone.
   */
  private View view2131230968;

  private View view2131230821;

  private View view2131231355;

  private View view2131231197;

  private View view2131231258;

  private View view2131231512;

  private View view2131231329;

  /**
   * Each findRequired call throws an exception that names the quoted field or method when the id
   * is missing from source or, for the AsType and castView forms, has the wrong class, so a layout
   * that drops one of these ids fails here at construction rather than later.
   */
  public CommonProActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDistribIv = finder.findRequiredViewAsType(source, R.id.distrib_iv, "field 'mDistribIv'", ImageView.class);
    // The distrib view is fetched once as a plain View, then cast for the field and reused for the
    // listener, so the field and the click target are the same instance.
    view = finder.findRequiredView(source, R.id.distrib, "field 'mDistrib' and method 'onViewClicked'");
    target.mDistrib = finder.castView(view, R.id.distrib, "field 'mDistrib'", RelativeLayout.class);
    view2131230968 = view;
    // ButterKnife's debouncing listener lets one click through and ignores further clicks, across
    // all such listeners, until its reset runs on the next main-thread pass, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDistribRl = finder.findRequiredViewAsType(source, R.id.distrib_rl, "field 'mDistribRl'", RelativeLayout.class);
    // Bound as a plain View, so no class check is made for this field or the other View-typed
    // fields below.
    target.mDistribVi = finder.findRequiredView(source, R.id.distrib_vi, "field 'mDistribVi'");
    target.mSignTv = finder.findRequiredViewAsType(source, R.id.sign_tv, "field 'mSignTv'", TextView.class);
    target.mSignIv = finder.findRequiredViewAsType(source, R.id.sign_iv, "field 'mSignIv'", ImageView.class);
    target.mSignView = finder.findRequiredView(source, R.id.sign_view, "field 'mSignView'");
    target.mOrderRl = finder.findRequiredViewAsType(source, R.id.order_rl, "field 'mOrderRl'", RelativeLayout.class);
    target.mOrderView = finder.findRequiredView(source, R.id.order_view, "field 'mOrderView'");
    target.mPayIv = finder.findRequiredViewAsType(source, R.id.pay_iv, "field 'mPayIv'", ImageView.class);
    target.mImgArrow = finder.findRequiredViewAsType(source, R.id.img_arrow, "field 'mImgArrow'", ImageView.class);
    target.mPayRl = finder.findRequiredViewAsType(source, R.id.pay_rl, "field 'mPayRl'", RelativeLayout.class);
    target.mPayView = finder.findRequiredView(source, R.id.pay_view, "field 'mPayView'");
    target.mRefIv = finder.findRequiredViewAsType(source, R.id.ref_iv, "field 'mRefIv'", ImageView.class);
    target.mRefRl = finder.findRequiredViewAsType(source, R.id.ref_rl, "field 'mRefRl'", RelativeLayout.class);
    target.mRefView = finder.findRequiredView(source, R.id.ref_view, "field 'mRefView'");
    target.mWithIv = finder.findRequiredViewAsType(source, R.id.with_iv, "field 'mWithIv'", ImageView.class);
    target.mWithRl = finder.findRequiredViewAsType(source, R.id.with_rl, "field 'mWithRl'", RelativeLayout.class);
    target.mServIv = finder.findRequiredViewAsType(source, R.id.serv_iv, "field 'mServIv'", ImageView.class);
    target.mWithView = finder.findRequiredView(source, R.id.with_view, "field 'mWithView'");
    target.mCustomerTv = finder.findRequiredViewAsType(source, R.id.customer_tv, "field 'mCustomerTv'", TextView.class);
    target.mServRl = finder.findRequiredViewAsType(source, R.id.serv_rl, "field 'mServRl'", RelativeLayout.class);
    target.mServView = finder.findRequiredView(source, R.id.serv_view, "field 'mServView'");
    // The remaining six views have no field in the target; they are bound only to route clicks to
    // the same onViewClicked, which receives the clicked view so it can tell them apart.
    view = finder.findRequiredView(source, R.id.back_Ll, "method 'onViewClicked'");
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign, "method 'onViewClicked'");
    view2131231355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ref, "method 'onViewClicked'");
    view2131231258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.with, "method 'onViewClicked'");
    view2131231512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.serv, "method 'onViewClicked'");
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target before clearing anything, so a second call, made after target was set to
    // null, throws here instead of failing on the cleared fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mDistribIv = null;
    target.mDistrib = null;
    target.mDistribRl = null;
    target.mDistribVi = null;
    target.mSignTv = null;
    target.mSignIv = null;
    target.mSignView = null;
    target.mOrderRl = null;
    target.mOrderView = null;
    target.mPayIv = null;
    target.mImgArrow = null;
    target.mPayRl = null;
    target.mPayView = null;
    target.mRefIv = null;
    target.mRefRl = null;
    target.mRefView = null;
    target.mWithIv = null;
    target.mWithRl = null;
    target.mServIv = null;
    target.mWithView = null;
    target.mCustomerTv = null;
    target.mServRl = null;
    target.mServView = null;

    // Detaching each listener releases the anonymous listener, which holds the target, before the
    // view reference itself is dropped.
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131231355.setOnClickListener(null);
    view2131231355 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131231512.setOnClickListener(null);
    view2131231512 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;

    // Clearing target last marks this binding as spent.
    this.target = null;
  }
}
