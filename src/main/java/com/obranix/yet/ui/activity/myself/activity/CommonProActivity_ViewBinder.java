/*
 * Creates a CommonProActivity_ViewBinding, which binds CommonProActivity's annotated views and
 * routes its clicks to onViewClicked.
 */
package com.obranix.yet.ui.activity.myself.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonProActivity_ViewBinder implements ViewBinder<CommonProActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonProActivity target, Object source) {
    return new CommonProActivity_ViewBinding<>(target, finder, source);
  }
}
