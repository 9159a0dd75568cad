/*
 * Factory that creates a ReimbActivity_ViewBinding for the given target and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.obranix.yet.ui.activity.shop.activity.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReimbActivity_ViewBinder implements ViewBinder<ReimbActivity> {
  @Override
  public Unbinder bind(Finder finder, ReimbActivity target, Object source) {
    return new ReimbActivity_ViewBinding<>(target, finder, source);
  }
}
