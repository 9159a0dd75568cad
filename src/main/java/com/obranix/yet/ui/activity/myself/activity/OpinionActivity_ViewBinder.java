package com.obranix.yet.ui.activity.myself.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding for OpinionActivity. The returned Unbinder undoes it.
 */
public final class OpinionActivity_ViewBinder implements ViewBinder<OpinionActivity> {
  @Override
  public Unbinder bind(Finder finder, OpinionActivity target, Object source) {
    return new OpinionActivity_ViewBinding<>(target, finder, source);
  }
}
