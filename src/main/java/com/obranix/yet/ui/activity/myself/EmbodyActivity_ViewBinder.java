/*
 * Gives Butter Knife the binding for EmbodyActivity by building an EmbodyActivity_ViewBinding from
 * the target, finder and source.
 */
package com.obranix.yet.ui.activity.myself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class EmbodyActivity_ViewBinder implements ViewBinder<EmbodyActivity> {
  @Override
  public Unbinder bind(Finder finder, EmbodyActivity target, Object source) {
    return new EmbodyActivity_ViewBinding<>(target, finder, source);
  }
}
