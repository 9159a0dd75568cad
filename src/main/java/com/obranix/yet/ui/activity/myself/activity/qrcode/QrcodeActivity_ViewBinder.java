/*
 * Builder that bind uses to create a QrcodeActivity_ViewBinding; the returned Unbinder later
 * releases those bindings.
 */
package com.obranix.yet.ui.activity.myself.activity.qrcode;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QrcodeActivity_ViewBinder implements ViewBinder<QrcodeActivity> {
  @Override
  public Unbinder bind(Finder finder, final QrcodeActivity target, Object source) {
    return new QrcodeActivity_ViewBinding<>(target, finder, source);
  }
}
