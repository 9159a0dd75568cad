/*
 * Assigns OrderFragment's three view fields by id from the source, failing when a required view is
 * absent or of the wrong type, and sets them back to null on unbind.
 */
package com.obranix.yet.ui.fragment.shop.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  public OrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mOrderRy = finder.findRequiredViewAsType(source, R.id.order_ry, "field 'mOrderRy'", RecyclerView.class);
    target.mNoDataTv = finder.findRequiredViewAsType(source, R.id.nodata_tv, "field 'mNoDataTv'", TextView.class);
    target.mNoDataIv = finder.findRequiredViewAsType(source, R.id.nodata_iv, "field 'mNoDataIv'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderRy = null;
    target.mNoDataTv = null;
    target.mNoDataIv = null;

    this.target = null;
  }
}
