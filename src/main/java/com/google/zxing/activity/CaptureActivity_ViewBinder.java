package com.google.zxing.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obranix.yet.ui.activity.home.activty.ZxingScanViewActivity;
import com.obranix.yet.ui.activity.home.activty.ZxingScanViewActivity_ViewBinding;

/**
 * Hands ButterKnife a binding for the scan screen, ZxingScanViewActivity; the returned Unbinder releases its views.
 */
public final class CaptureActivity_ViewBinder implements ViewBinder<ZxingScanViewActivity> {
  @Override public Unbinder bind(Finder finder, ZxingScanViewActivity target, Object source) {
    return new ZxingScanViewActivity_ViewBinding<>(target, finder, source);
  }
}
