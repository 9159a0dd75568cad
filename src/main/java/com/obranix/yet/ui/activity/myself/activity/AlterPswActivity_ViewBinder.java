/*
 * Creates an AlterPswActivity_ViewBinding for the given activity, which looks up its views and
 * attaches its click handlers.
 */
package com.obranix.yet.ui.activity.myself.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlterPswActivity_ViewBinder implements ViewBinder<AlterPswActivity> {
  @Override public Unbinder bind(Finder finder, AlterPswActivity target, Object source) {
    return new AlterPswActivity_ViewBinding<>(target, finder, source);
  }
}
