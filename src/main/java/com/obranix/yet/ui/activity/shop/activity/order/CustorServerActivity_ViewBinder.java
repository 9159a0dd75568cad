/*
 * ButterKnife calls this factory to bind a CustorServerActivity. It only creates a
 * CustorServerActivity_ViewBinding, whose constructor does all the lookups.
 */
package com.obranix.yet.ui.activity.shop.activity.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustorServerActivity_ViewBinder implements ViewBinder<CustorServerActivity> {
  @Override
  public Unbinder bind(Finder finder, CustorServerActivity target, Object source) {
    return new CustorServerActivity_ViewBinding<>(target, finder, source);
  }
}
