/*
 * Creates a ShopFragment_ViewBinding for a fragment and its view source, returning it as the
 * Unbinder that later clears those bindings.
 */
package com.obranix.yet.ui.fragment.shop.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopFragment_ViewBinder implements ViewBinder<ShopFragment> {
  @Override
  public Unbinder bind(Finder finder, ShopFragment target, Object source) {
    return new ShopFragment_ViewBinding<>(target, finder, source);
  }
}
