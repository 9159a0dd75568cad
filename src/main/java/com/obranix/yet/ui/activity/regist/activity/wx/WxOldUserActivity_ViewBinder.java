/*
 * Binds a WxOldUserActivity by creating a WxOldUserActivity_ViewBinding; the Unbinder it returns
 * later releases its views and its five click listeners.
 */
package com.obranix.yet.ui.activity.regist.activity.wx;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WxOldUserActivity_ViewBinder implements ViewBinder<com.obranix.yet.ui.activity.regist.activity.wx.WxOldUserActivity> {
  @Override
  public Unbinder bind(Finder finder, com.obranix.yet.ui.activity.regist.activity.wx.WxOldUserActivity target, Object source) {
    return new WxOldUserActivity_ViewBinding<>(target, finder, source);
  }
}
