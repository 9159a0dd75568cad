/*
 * Hands a Finder, a DetailsActivity and a view source to DetailsActivity_ViewBinding, which binds
 * at once and is returned so the caller can unbind later.
 */
package com.obranix.yet.ui.activity.regist.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsActivity_ViewBinder implements ViewBinder<DetailsActivity> {
    @Override
    public Unbinder bind(Finder finder, DetailsActivity target, Object source) {
        return new DetailsActivity_ViewBinding<>(target, finder, source);
    }
}
