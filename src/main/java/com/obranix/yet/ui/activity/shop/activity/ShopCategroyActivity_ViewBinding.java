/*
 * Binds the views of ShopCategroyActivity's layout to its fields and sends clicks on the sear_tv
 * and cancelTv views to onViewClicked; unbind undoes this. The constructor does every lookup, and
 * it keeps the two clickable views in fields so that unbind can detach their listeners.
 */
package com.obranix.yet.ui.activity.shop.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class ShopCategroyActivity_ViewBinding<T extends ShopCategroyActivity> implements Unbinder {
  protected T target;

  private View view2131231307;

  private View view2131230852;

  public ShopCategroyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source; the string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.sear_tv, "field 'mSearTv' and method 'onViewClicked'");
    target.mSearTv = finder.castView(view, R.id.sear_tv, "field 'mSearTv'", TextView.class);
    view2131231307 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the rest, with the clicked
    // view, to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancelTv, "field 'mCancelTv' and method 'onViewClicked'");
    target.mCancelTv = finder.castView(view, R.id.cancelTv, "field 'mCancelTv'", TextView.class);
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are looked up and cast in one call each, with no click handling.
    target.mCateTopRy = finder.findRequiredViewAsType(source, R.id.cate_top_ry, "field 'mCateTopRy'", RecyclerView.class);
    target.mCateTwoRy = finder.findRequiredViewAsType(source, R.id.cate_two_ry, "field 'mCateTwoRy'", RecyclerView.class);
    target.mCate_swip = finder.findRequiredViewAsType(source, R.id.reclar_swip, "field 'mCate_swip'", SwipeRefreshLayout.class);
    target.mNoDataTv = finder.findRequiredViewAsType(source, R.id.nodata_tv, "field 'mNoDataTv'", TextView.class);
    target.mNoDataIv = finder.findRequiredViewAsType(source, R.id.nodata_iv, "field 'mNoDataIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearTv = null;
    target.mCancelTv = null;
    target.mCateTopRy = null;
    target.mCateTwoRy = null;
    target.mCate_swip = null;
    target.mNoDataTv = null;
    target.mNoDataIv = null;

    // The listeners are removed so the views no longer reference the target.
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;

    this.target = null;
  }
}
