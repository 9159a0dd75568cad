/*
 * Butter Knife entry point for FindPswActivity: it hands the finder and source to a new
 * FindPswActivity_ViewBinding, which does the binding.
 */
package com.obranix.yet.ui.activity.forgetpsw.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindPswActivity_ViewBinder implements ViewBinder<FindPswActivity> {
  @Override
  public Unbinder bind(Finder finder, FindPswActivity target, Object source) {
    return new FindPswActivity_ViewBinding<>(target, finder, source);
  }
}
