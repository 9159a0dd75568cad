/*
 * Gives Butter Knife a factory that binds Main2Activity's views by building a
 * Main2Activity_ViewBinding for the target, finder and source.
 */
package com.obranix.yet.ui.activity.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Main2Activity_ViewBinder implements ViewBinder<Main2Activity> {

  @Override
  public Unbinder bind(Finder finder, Main2Activity target, Object source) {
    return new Main2Activity_ViewBinding<>(target, finder, source);
  }
}
