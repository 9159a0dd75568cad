/*
 * Supplies the binder for UpdateBindPhoneActivity: bind wraps the target and view source in an
 * UpdateBindPhoneActivity_ViewBinding and returns it as the Unbinder used for later release.
 */
package com.obranix.yet.ui.activity.myself.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateBindPhoneActivity_ViewBinder implements ViewBinder<UpdateBindPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdateBindPhoneActivity target, Object source) {
    return new UpdateBindPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
