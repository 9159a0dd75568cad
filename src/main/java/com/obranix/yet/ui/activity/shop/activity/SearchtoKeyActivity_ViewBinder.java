/*
 * Gives SearchtoKeyActivity a ViewBinder whose bind creates a SearchtoKeyActivity_ViewBinding and
 * returns it as the Unbinder that later releases the views.
 */
package com.obranix.yet.ui.activity.shop.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchtoKeyActivity_ViewBinder implements ViewBinder<SearchtoKeyActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchtoKeyActivity target, Object source) {
    return new SearchtoKeyActivity_ViewBinding<>(target, finder, source);
  }
}
