/*
 * ButterKnife's ViewBinder entry point for SelectTimeActivity, creating a
 * SelectTimeActivity_ViewBinding whose returned Unbinder later releases the bound views.
 */
package com.obranix.yet.ui.activity.myself.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectTimeActivity_ViewBinder implements ViewBinder<SelectTimeActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectTimeActivity target, Object source) {
    return new SelectTimeActivity_ViewBinding<>(target, finder, source);
  }
}
