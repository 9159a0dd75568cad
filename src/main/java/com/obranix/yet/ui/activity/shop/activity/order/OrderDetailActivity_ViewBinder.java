/*
 * A Butter Knife view binder that returns a new OrderDetailActivity_ViewBinding built from the
 * target activity, the finder and the source.
 */
package com.obranix.yet.ui.activity.shop.activity.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailActivity_ViewBinder implements ViewBinder<OrderDetailActivity> {
  @Override public Unbinder bind(Finder finder, OrderDetailActivity target, Object source) {
    return new OrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
