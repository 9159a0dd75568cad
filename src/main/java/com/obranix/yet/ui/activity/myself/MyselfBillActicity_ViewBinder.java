/*
 * Builds a MyselfBillActicity_ViewBinding for the target, which finds its views and returns the
 * Unbinder.
 */
package com.obranix.yet.ui.activity.myself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyselfBillActicity_ViewBinder implements ViewBinder<MyselfBillActicity> {
  @Override
  public Unbinder bind(Finder finder, MyselfBillActicity target, Object source) {
    return new MyselfBillActicity_ViewBinding<>(target, finder, source);
  }
}
