/*
 * Factory that ButterKnife calls to bind a PurchSuccesActivity; the binding it returns later
 * releases those views.
 */
package com.obranix.yet.ui.activity.shop.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PurchSuccesActivity_ViewBinder implements ViewBinder<PurchSuccesActivity> {
  @Override
  public Unbinder bind(Finder finder, PurchSuccesActivity target, Object source) {
    return new PurchSuccesActivity_ViewBinding<>(target, finder, source);
  }
}
