/*
 * Adapts WxSelUserActivity to ButterKnife's ViewBinder interface. Each bind call builds a new
 * WxSelUserActivity_ViewBinding from the target, finder and source and returns it as the Unbinder.
 */
package com.obranix.yet.ui.activity.regist.activity.wx;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("all")
public final class WxSelUserActivity_ViewBinder implements ViewBinder<WxSelUserActivity> {
  @Override
  public Unbinder bind(Finder finder, WxSelUserActivity target, Object source) {
    return new WxSelUserActivity_ViewBinding<>(target, finder, source);
  }
}
