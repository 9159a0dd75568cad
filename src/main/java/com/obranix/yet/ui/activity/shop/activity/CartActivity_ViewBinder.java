/*
 * Adapts CartActivity to ButterKnife's ViewBinder interface. Each bind call returns a new
 * CartActivity_ViewBinding as the Unbinder.
 */
package com.obranix.yet.ui.activity.shop.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("all")
public final class CartActivity_ViewBinder implements ViewBinder<CartActivity> {
  @Override
  public Unbinder bind(Finder finder, CartActivity target, Object source) {
    return new CartActivity_ViewBinding<>(target, finder, source);
  }
}
