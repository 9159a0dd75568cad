/*
 * Creates the HotSaleActivity_ViewBinding that connects the activity's views during ButterKnife's
 * binding step.
 */
package com.obranix.yet.ui.activity.shop.activity.hot;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotSaleActivity_ViewBinder implements ViewBinder<HotSaleActivity> {
  @Override
  public Unbinder bind(Finder finder, HotSaleActivity target, Object source) {
    return new HotSaleActivity_ViewBinding<>(target, finder, source);
  }
}
