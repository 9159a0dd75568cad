/*
 * Connects the activity to ButterKnife: bind returns a new NewAdasActivity_ViewBinding for the
 * given target, finder and source.
 */
package com.obranix.yet.ui.activity.shop.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewAdasActivity_ViewBinder implements ViewBinder<NewAdasActivity> {
    @Override
    public Unbinder bind(Finder finder, NewAdasActivity target, Object source) {
        return new NewAdasActivity_ViewBinding<>(target, finder, source);
    }
}
