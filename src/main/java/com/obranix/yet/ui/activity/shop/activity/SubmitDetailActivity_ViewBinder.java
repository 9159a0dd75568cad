/*
 * Gives ButterKnife a ViewBinder for SubmitDetailActivity whose bind call returns a new
 * SubmitDetailActivity_ViewBinding over the target and source.
 */
package com.obranix.yet.ui.activity.shop.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubmitDetailActivity_ViewBinder implements ViewBinder<SubmitDetailActivity> {
  @Override public Unbinder bind(Finder finder, SubmitDetailActivity target, Object source) {
    return new SubmitDetailActivity_ViewBinding<>(target, finder, source);
  }
}
