/*
 * Creates a ChangePerDataActivity_ViewBinding, which does all the view lookups and click wiring
 * for ChangePerDataActivity.
 */
package com.obranix.yet.ui.activity.myself.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePerDataActivity_ViewBinder implements ViewBinder<ChangePerDataActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePerDataActivity target, Object source) {
    return new ChangePerDataActivity_ViewBinding<>(target, finder, source);
  }
}
