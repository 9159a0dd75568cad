/*
 * Binds the scan screen's back row, title and flash button into ZxingScanViewActivity. Clicks on
 * the back row and the flash button go to its onClick through debouncing listeners. The two
 * clickable views are stored so unbind can detach their listeners. unbind nulls the three fields
 * and the target, and throws if called again.
 */
package com.obranix.yet.ui.activity.home.activty;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class ZxingScanViewActivity_ViewBinding<T extends ZxingScanViewActivity> implements Unbinder {
  protected T target;

  private View view2131230821;

  private View view2131230843;

  public ZxingScanViewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text if back_Ll is missing from source. The
    // same view is cast for the field and also given the listener.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onClick'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_flash, "field 'mBtnFlash' and method 'onClick'");
    target.mBtnFlash = finder.castView(view, R.id.btn_flash, "field 'mBtnFlash'", ImageButton.class);
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so only the first call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mBtnFlash = null;

    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;

    this.target = null;
  }
}
