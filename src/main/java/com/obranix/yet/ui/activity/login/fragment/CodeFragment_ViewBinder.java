/*
 * Butter Knife ViewBinder that returns a new CodeFragment_ViewBinding for a CodeFragment target as
 * its Unbinder.
 */
package com.obranix.yet.ui.activity.login.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CodeFragment_ViewBinder implements ViewBinder<CodeFragment> {
  @Override
  public Unbinder bind(Finder finder, CodeFragment target, Object source) {
    return new CodeFragment_ViewBinding<>(target, finder, source);
  }
}
