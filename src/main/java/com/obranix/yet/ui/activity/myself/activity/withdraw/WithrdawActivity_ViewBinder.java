/*
 * Butter Knife entry point for WithrdawActivity: bind creates a WithrdawActivity_ViewBinding,
 * which does the view lookups and is returned as the Unbinder.
 */
package com.obranix.yet.ui.activity.myself.activity.withdraw;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithrdawActivity_ViewBinder implements ViewBinder<WithrdawActivity> {
  @Override public Unbinder bind(Finder finder, WithrdawActivity target, Object source) {
    return new WithrdawActivity_ViewBinding<>(target, finder, source);
  }
}
