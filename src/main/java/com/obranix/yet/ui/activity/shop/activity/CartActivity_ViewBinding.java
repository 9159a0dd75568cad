/*
 * Wires CartActivity's view fields and click handling. The constructor finds each required view in
 * source through the Finder and stores it, cast, in the matching target field. For the back, edit,
 * submit, login and select-all views it also installs a debouncing listener that forwards to
 * target.onViewClicked. unbind reverses this only once: it nulls every target field, detaches the
 * five listeners, then drops the target.
 */
package com.obranix.yet.ui.activity.shop.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class CartActivity_ViewBinding<T extends CartActivity> implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * The five clickable views are kept here so unbind can still reach them to remove listeners
   * after the target's fields are nulled.
   */
  private View backLlView;

  private View editTvView;

  private View submitTvView;

  private View loginTvView;

  private View allSelCbView;

  public CartActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method in that failure.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    backLlView = view;
    // Rapid repeated taps are debounced before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step.
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.edit_tv, "field 'mEditTv' and method 'onViewClicked'");
    target.mEditTv = finder.castView(view, R.id.edit_tv, "field 'mEditTv'", TextView.class);
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCartEditCy = finder.findRequiredViewAsType(source, R.id.cart2_cy, "field 'mCartEditCy'", RecyclerView.class);
    target.mNoticeRl = finder.findRequiredViewAsType(source, R.id.notice_rl, "field 'mNoticeRl'", RelativeLayout.class);
    target.mDesTv = finder.findRequiredViewAsType(source, R.id.desTv, "field 'mDesTv'", TextView.class);
    target.mGuessRl = finder.findRequiredViewAsType(source, R.id.guess_rl, "field 'mGuessRl'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = finder.castView(view, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTotalTv = finder.findRequiredViewAsType(source, R.id.total_tv, "field 'mTotalTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.loginTv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = finder.castView(view, R.id.loginTv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.allSel_cb, "field 'mAllSelCb' and method 'onViewClicked'");
    target.mAllSelCb = finder.castView(view, R.id.allSel_cb, "field 'mAllSelCb'", CheckBox.class);
    allSelCbView = view;
    // All five views share one handler, so onViewClicked must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTotalPriceTv = finder.findRequiredViewAsType(source, R.id.totalPriceTv, "field 'mTotalPriceTv'", TextView.class);
    target.mCart_swip = finder.findRequiredViewAsType(source, R.id.cart_swip, "field 'mCart_swip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mEditTv = null;
    target.mCartEditCy = null;
    target.mNoticeRl = null;
    target.mDesTv = null;
    target.mGuessRl = null;
    target.mSubmitTv = null;
    target.mTotalTv = null;
    target.loginTv = null;
    target.mAllSelCb = null;
    target.mTotalPriceTv = null;
    target.mCart_swip = null;

    // Listeners are removed through the stored views because the target fields were already set to
    // null above.
    backLlView.setOnClickListener(null);
    backLlView = null;
    editTvView.setOnClickListener(null);
    editTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    allSelCbView.setOnClickListener(null);
    allSelCbView = null;

    // Cleared last, so a later unbind call hits the guard above.
    this.target = null;
  }
}
