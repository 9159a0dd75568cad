/*
 * Hands the activity, finder and source to a new ZxingScanViewActivity_ViewBinding, whose
 * constructor does the binding; the returned Unbinder undoes it.
 */
package com.obranix.yet.ui.activity.home.activty;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZxingScanViewActivity_ViewBinder implements ViewBinder<ZxingScanViewActivity> {
  @Override
  public Unbinder bind(Finder finder, ZxingScanViewActivity target, Object source) {
    return new ZxingScanViewActivity_ViewBinding<>(target, finder, source);
  }
}
