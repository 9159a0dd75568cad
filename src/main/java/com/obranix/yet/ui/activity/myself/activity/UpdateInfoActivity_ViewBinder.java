/*
 * Supplies the binder for UpdateInfoActivity: bind returns an UpdateInfoActivity_ViewBinding for
 * the target, used as the Unbinder that later releases its views.
 */
package com.obranix.yet.ui.activity.myself.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateInfoActivity_ViewBinder implements ViewBinder<UpdateInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdateInfoActivity target, Object source) {
    return new UpdateInfoActivity_ViewBinding<>(target, finder, source);
  }
}
