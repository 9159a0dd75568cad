/*
 * Gives ButterKnife the binder for AlterLoginPswActivity. bind just builds
 * AlterLoginPswActivity_ViewBinding, which does the lookup and wiring.
 */
package com.obranix.yet.ui.activity.myself.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlterLoginPswActivity_ViewBinder implements ViewBinder<AlterLoginPswActivity> {
  @Override
  public Unbinder bind(Finder finder, AlterLoginPswActivity target, Object source) {
    return new AlterLoginPswActivity_ViewBinding<>(target, finder, source);
  }
}
