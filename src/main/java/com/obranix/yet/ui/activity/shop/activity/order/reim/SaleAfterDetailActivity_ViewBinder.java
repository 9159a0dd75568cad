/*
 * Creates the view binding for a SaleAfterDetailActivity and returns it as the Unbinder the caller
 * later uses to release the bound views.
 */
package com.obranix.yet.ui.activity.shop.activity.order.reim;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleAfterDetailActivity_ViewBinder
    implements ViewBinder<SaleAfterDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, SaleAfterDetailActivity target, Object source) {
    return new SaleAfterDetailActivity_ViewBinding<>(target, finder, source);
  }
}
