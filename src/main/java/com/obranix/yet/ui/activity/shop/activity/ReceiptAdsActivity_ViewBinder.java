/*
 * Factory that ButterKnife calls to bind a ReceiptAdsActivity; it returns the
 * ReceiptAdsActivity_ViewBinding it creates.
 */
package com.obranix.yet.ui.activity.shop.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiptAdsActivity_ViewBinder implements ViewBinder<ReceiptAdsActivity> {
  @Override
  public Unbinder bind(Finder finder, ReceiptAdsActivity target, Object source) {
    return new ReceiptAdsActivity_ViewBinding<>(target, finder, source);
  }
}
