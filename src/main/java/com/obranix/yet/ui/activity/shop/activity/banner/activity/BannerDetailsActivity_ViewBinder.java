/*
 * Creates the BannerDetailsActivity view binding for a target and source, and returns it as the
 * Unbinder that later clears it.
 */
package com.obranix.yet.ui.activity.shop.activity.banner.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BannerDetailsActivity_ViewBinder implements ViewBinder<BannerDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, BannerDetailsActivity target, Object source) {
    return new BannerDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
