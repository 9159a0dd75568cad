/*
 * Fills YearFragment's mPickDate from the layout when constructed and clears it in unbind. The
 * stored target reference shows whether the binding is still live.
 */
package com.obranix.yet.ui.fragment.myself.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obranix.yet.R;
import com.obranix.yet.widget.time.PickTimeView;

public class YearFragment_ViewBinding<T extends YearFragment> implements Unbinder {
  protected T target;

  public YearFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPickDate = finder.findRequiredViewAsType(source, R.id.pickDate, "field 'mPickDate'", PickTimeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPickDate = null;

    this.target = null;
  }
}
