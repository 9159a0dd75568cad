/*
 * Lets ButterKnife bind an IndexFragment by creating an IndexFragment_ViewBinding over the given
 * finder and source.
 */
package com.obranix.yet.ui.fragment.index.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexFragment_ViewBinder implements ViewBinder<IndexFragment> {
  @Override
  public Unbinder bind(Finder finder, IndexFragment target, Object source) {
    return new IndexFragment_ViewBinding<>(target, finder, source);
  }
}
