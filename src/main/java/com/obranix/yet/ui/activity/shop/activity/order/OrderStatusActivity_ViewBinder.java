/*
 * Factory that creates an OrderStatusActivity_ViewBinding for the given target; the returned
 * Unbinder is what clears those bindings later.
 */
package com.obranix.yet.ui.activity.shop.activity.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderStatusActivity_ViewBinder implements ViewBinder<OrderStatusActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderStatusActivity target, Object source) {
    return new OrderStatusActivity_ViewBinding<>(target, finder, source);
  }
}
