/*
 * Creates an OrderFragment_ViewBinding for the target, which looks up the fragment's views in the
 * given source.
 */
package com.obranix.yet.ui.fragment.shop.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderFragment_ViewBinder implements ViewBinder<OrderFragment> {
  @Override public Unbinder bind(Finder finder, OrderFragment target, Object source) {
    return new OrderFragment_ViewBinding<>(target, finder, source);
  }
}
