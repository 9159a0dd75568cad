/*
 * ButterKnife binder factory: for a DayFragment and view source it returns a
 * DayFragment_ViewBinding, whose unbind clears the bound picker field again.
 */
package com.obranix.yet.ui.fragment.myself.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DayFragment_ViewBinder implements ViewBinder<DayFragment> {
  @Override public Unbinder bind(Finder finder, DayFragment target, Object source) {
    return new DayFragment_ViewBinding<>(target, finder, source);
  }
}
