/*
 * Gives ButterKnife a ViewBinder for ShopDetailsActivity whose bind call returns a new
 * ShopDetailsActivity_ViewBinding over the target and source.
 */
package com.obranix.yet.ui.activity.shop.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopDetailsActivity_ViewBinder implements ViewBinder<ShopDetailsActivity> {
  @Override public Unbinder bind(Finder finder, ShopDetailsActivity target, Object source) {
    return new ShopDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
