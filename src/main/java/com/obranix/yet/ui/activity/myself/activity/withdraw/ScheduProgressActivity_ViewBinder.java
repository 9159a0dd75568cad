/*
 * Builder that creates a ScheduProgressActivity_ViewBinding for the target; calling the returned
 * Unbinder releases the bindings.
 */
package com.obranix.yet.ui.activity.myself.activity.withdraw;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScheduProgressActivity_ViewBinder implements ViewBinder<ScheduProgressActivity> {
  @Override
  public Unbinder bind(Finder finder, final ScheduProgressActivity target, Object source) {
    return new ScheduProgressActivity_ViewBinding<>(target, finder, source);
  }
}
