/*
 * Binds IndexFragment's views and clicks: the constructor looks up each required view in the
 * source through the Finder and stores it in the fragment's field. It also sets a debouncing click
 * listener on startIv, noticeIv and mapIv that calls the fragment's onClick. unbind reverses this
 * by clearing the fields and listeners, and it may be called only once.
 */
package com.obranix.yet.ui.fragment.index.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;
import com.obranix.yet.widget.HorizontalScorllTextView;

public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131231376;

  private View view2131231150;

  private View view2131231104;

  public IndexFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names the field and method, and appears in the error findRequiredView raises
    // if the view is missing.
    view = finder.findRequiredView(source, R.id.startIv, "field 'mStartIv' and method 'onClick'");
    target.mStartIv = finder.castView(view, R.id.startIv, "field 'mStartIv'", ImageView.class);
    view2131231376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.noticeIv, "field 'mNoticeIv' and method 'onClick'");
    target.mNoticeIv = finder.castView(view, R.id.noticeIv, "field 'mNoticeIv'", ImageView.class);
    view2131231150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoticeTv = finder.findRequiredViewAsType(source, R.id.noticeTv, "field 'mNoticeTv'", HorizontalScorllTextView.class);
    target.mNoticeRl = finder.findRequiredViewAsType(source, R.id.noticeRl, "field 'mNoticeRl'", RelativeLayout.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.lydots = finder.findRequiredViewAsType(source, R.id.ly_dots, "field 'lydots'", LinearLayout.class);
    // mapIv has a click handler but no field, so only its view and listener are kept.
    view = finder.findRequiredView(source, R.id.mapIv, "method 'onClick'");
    view2131231104 = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStartIv = null;
    target.mNoticeIv = null;
    target.mNoticeTv = null;
    target.mNoticeRl = null;
    target.viewpager = null;
    target.lydots = null;

    view2131231376.setOnClickListener(null);
    view2131231376 = null;
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131231104.setOnClickListener(null);
    view2131231104 = null;

    // Clearing target last marks the bindings as released for the check above.
    this.target = null;
  }
}
