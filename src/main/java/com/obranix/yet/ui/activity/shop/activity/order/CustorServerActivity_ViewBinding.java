/*
 * Binds CustorServerActivity's views and clicks. The constructor looks up each required view by id
 * and casts it into the matching target field. It gives the five clickable views a debouncing
 * listener that forwards to target.onViewClicked. Those five views are also kept here, so unbind
 * can null the target's fields, detach the listeners and drop the target; a second unbind throws.
 */
package com.obranix.yet.ui.activity.shop.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class CustorServerActivity_ViewBinding<T extends CustorServerActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one of the five clickable views, so unbind can remove its listener.
   */
  private View view2131230821;

  private View view2131230800;

  private View view2131231115;

  private View view2131231023;

  private View view2131230909;

  public CustorServerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout. The string names the field and the
    // method for that error message.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, and that
    // state is shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read use findRequiredViewAsType, which does the lookup and the cast in
    // one call. They are not kept here because they have no listener to remove.
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTypeDesTv = finder.findRequiredViewAsType(source, R.id.type_des_tv, "field 'mTypeDesTv'", TextView.class);
    target.mMonTv = finder.findRequiredViewAsType(source, R.id.mon_tv, "field 'mMonTv'", TextView.class);
    target.mPhoneTv = finder.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    // The confirm text view is also clickable; its clicks reach the submit case of onViewClicked.
    view = finder.findRequiredView(source, R.id.apply_comfirm_tv, "field 'mComfirmTv' and method 'onViewClicked'");
    target.mComfirmTv = finder.castView(view, R.id.apply_comfirm_tv, "field 'mComfirmTv'", TextView.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelReimIv = finder.findRequiredViewAsType(source, R.id.sel_reim_iv, "field 'mSelReimIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.mon_rl, "field 'mMonRl' and method 'onViewClicked'");
    target.mMonRl = finder.castView(view, R.id.mon_rl, "field 'mMonRl'", RelativeLayout.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGoodTv = finder.findRequiredViewAsType(source, R.id.good_tv, "field 'mGoodTv'", TextView.class);
    target.mSelSaleIv = finder.findRequiredViewAsType(source, R.id.sel_sale_iv, "field 'mSelSaleIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.good_rl, "field 'mGoodRl' and method 'onViewClicked'");
    target.mGoodRl = finder.castView(view, R.id.good_rl, "field 'mGoodRl'", RelativeLayout.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.consact_ll, "field 'mConsactLl' and method 'onViewClicked'");
    target.mConsactLl = finder.castView(view, R.id.consact_ll, "field 'mConsactLl'", LinearLayout.class);
    view2131230909 = view;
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
    // A null target means unbind has already run, so a second call throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mBackLl = null;
    target.mTitleTv = null;
    target.mTypeDesTv = null;
    target.mMonTv = null;
    target.mPhoneTv = null;
    target.mComfirmTv = null;
    target.mSelReimIv = null;
    target.mMonRl = null;
    target.mGoodTv = null;
    target.mSelSaleIv = null;
    target.mGoodRl = null;
    target.mConsactLl = null;

    // Removing each listener breaks the link that the anonymous listener holds from the view back
    // to target.
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;

    // Clearing target marks this binding as spent for the check above.
    this.target = null;
  }
}
