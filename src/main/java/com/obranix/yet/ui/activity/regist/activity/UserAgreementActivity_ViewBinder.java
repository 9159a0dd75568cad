/*
 * Binds a UserAgreementActivity by creating a UserAgreementActivity_ViewBinding; the Unbinder it
 * returns later releases those views and the click listener.
 */
package com.obranix.yet.ui.activity.regist.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserAgreementActivity_ViewBinder implements ViewBinder<com.obranix.yet.ui.activity.regist.activity.UserAgreementActivity> {
  @Override
  public Unbinder bind(Finder finder, com.obranix.yet.ui.activity.regist.activity.UserAgreementActivity target, Object source) {
    return new UserAgreementActivity_ViewBinding<>(target, finder, source);
  }
}
