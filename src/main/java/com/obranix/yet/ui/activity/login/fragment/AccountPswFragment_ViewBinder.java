/*
 * Butter Knife entry for AccountPswFragment: bind returns an AccountPswFragment_ViewBinding, which
 * binds the fragment's views and clicks and serves as its Unbinder.
 */
package com.obranix.yet.ui.activity.login.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountPswFragment_ViewBinder implements ViewBinder<AccountPswFragment> {
  @Override
  public Unbinder bind(Finder finder, AccountPswFragment target, Object source) {
    return new AccountPswFragment_ViewBinding<>(target, finder, source);
  }
}
