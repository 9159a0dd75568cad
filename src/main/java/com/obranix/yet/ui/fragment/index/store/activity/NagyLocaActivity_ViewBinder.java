/*
 * ButterKnife entry point for NagyLocaActivity; it builds a NagyLocaActivity_ViewBinding, which
 * binds the views now and clears them when unbound.
 */
package com.obranix.yet.ui.fragment.index.store.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NagyLocaActivity_ViewBinder implements ViewBinder<NagyLocaActivity> {
  @Override
  public Unbinder bind(Finder finder, NagyLocaActivity target, Object source) {
    return new NagyLocaActivity_ViewBinding<>(target, finder, source);
  }
}
