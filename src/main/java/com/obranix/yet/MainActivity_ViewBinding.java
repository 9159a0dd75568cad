/*
 * Looks up the swipe-refresh layout and the recycler view of a MainActivity when constructed and
 * writes them into its fields. unbind clears both fields and the held target, so a second unbind
 * throws.
 */
package com.obranix.yet;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMainSwip = finder.findRequiredViewAsType(source, R.id.main_swip, "field 'mMainSwip'", SwipeRefreshLayout.class);
    target.mMainRv = finder.findRequiredViewAsType(source, R.id.list_recycler, "field 'mMainRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mMainSwip = null;
    target.mMainRv = null;

    // Dropping the reference is what makes a repeat call fail the null check above.
    this.target = null;
  }
}
