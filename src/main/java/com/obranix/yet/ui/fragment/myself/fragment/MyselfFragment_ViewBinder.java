/*
 * ButterKnife binder factory that returns a MyselfFragment_ViewBinding for the given fragment and
 * view source as its Unbinder.
 */
package com.obranix.yet.ui.fragment.myself.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyselfFragment_ViewBinder implements ViewBinder<MyselfFragment> {
  @Override public Unbinder bind(Finder finder, MyselfFragment target, Object source) {
    return new MyselfFragment_ViewBinding<>(target, finder, source);
  }
}
