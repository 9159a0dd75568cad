/*
 * Gives ButterKnife a ViewBinder for ShopCategroyActivity whose bind call returns a new
 * ShopCategroyActivity_ViewBinding over the target and source.
 */
package com.obranix.yet.ui.activity.shop.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCategroyActivity_ViewBinder implements ViewBinder<ShopCategroyActivity> {
  @Override public Unbinder bind(Finder finder, ShopCategroyActivity target, Object source) {
    return new ShopCategroyActivity_ViewBinding<>(target, finder, source);
  }
}
