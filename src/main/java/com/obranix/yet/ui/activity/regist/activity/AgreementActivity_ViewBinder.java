/*
 * Hands a Finder, an AgreementActivity and a view source to AgreementActivity_ViewBinding, which
 * binds at once and is returned for later unbinding.
 */
package com.obranix.yet.ui.activity.regist.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgreementActivity_ViewBinder implements ViewBinder<AgreementActivity> {
    @Override
    public Unbinder bind(Finder finder, AgreementActivity target, Object source) {
        return new AgreementActivity_ViewBinding<>(target, finder, source);
    }
}
