/*
 * Butter Knife entry point for ForgetPswActivity: it hands the finder and source to a new
 * ForgetPswActivity_ViewBinding, which does the binding.
 */
package com.obranix.yet.ui.activity.forgetpsw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPswActivity_ViewBinder implements ViewBinder<ForgetPswActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPswActivity target, Object source) {
    return new ForgetPswActivity_ViewBinding<>(target, finder, source);
  }
}
