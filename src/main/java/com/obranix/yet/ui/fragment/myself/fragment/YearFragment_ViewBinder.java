/*
 * Butter Knife entry point for YearFragment: it creates a YearFragment_ViewBinding and returns it
 * as the Unbinder.
 */
package com.obranix.yet.ui.fragment.myself.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YearFragment_ViewBinder implements ViewBinder<YearFragment> {
  @Override public Unbinder bind(Finder finder, YearFragment target, Object source) {
    return new YearFragment_ViewBinding<>(target, finder, source);
  }
}
