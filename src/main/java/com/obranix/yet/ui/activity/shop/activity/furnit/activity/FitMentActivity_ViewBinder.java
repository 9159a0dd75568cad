/*
 * Lets ButterKnife's Finder-based binding create a FitMentActivity_ViewBinding for a given
 * activity and view source.
 */
package com.obranix.yet.ui.activity.shop.activity.furnit.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FitMentActivity_ViewBinder implements ViewBinder<FitMentActivity> {
  @Override public Unbinder bind(Finder finder, final FitMentActivity target, Object source) {
    return new FitMentActivity_ViewBinding<>(target, finder, source);
  }
}
