/*
 * Gives ButterKnife the binder for AlrBindPhoneActivity. bind only constructs
 * AlrBindPhoneActivity_ViewBinding, whose constructor does all the view lookup and click wiring.
 */
package com.obranix.yet.ui.activity.myself.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlrBindPhoneActivity_ViewBinder implements ViewBinder<AlrBindPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, AlrBindPhoneActivity target, Object source) {
    return new AlrBindPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
