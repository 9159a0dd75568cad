/*
 * Links RegistActivity to the view-binding library: bind returns a new RegistActivity_ViewBinding,
 * which wires the activity's views and clicks.
 */
package com.obranix.yet.ui.activity.regist.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegistActivity_ViewBinder implements ViewBinder<RegistActivity> {
  @Override
  public Unbinder bind(Finder finder, RegistActivity target, Object source) {
    return new RegistActivity_ViewBinding<>(target, finder, source);
  }
}
