/*
 * Fills DayFragment.mPickDate with the required pickDate PickTimeView2 and fails if that view is
 * absent or of another type. unbind nulls the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.obranix.yet.ui.fragment.myself.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obranix.yet.R;
import com.obranix.yet.widget.time.PickTimeView2;

public class DayFragment_ViewBinding<T extends DayFragment> implements Unbinder {
  protected T target;

  public DayFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPickDate = finder.findRequiredViewAsType(source, R.id.pickDate, "field 'mPickDate'", PickTimeView2.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPickDate = null;

    this.target = null;
  }
}
