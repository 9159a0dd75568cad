/*
 * Finds each bound view of FitMentActivity in the source through the Finder, casts it to the
 * field's type and assigns it to the activity field. The back row, the empty-area text and the
 * arrow row each get a debouncing click listener that forwards to onViewClicked, and these views
 * are kept so their listeners can be removed later. unbind clears every field and listener and
 * works once; a second call throws.
 */
package com.obranix.yet.ui.activity.shop.activity.furnit.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class FitMentActivity_ViewBinding<T extends FitMentActivity> implements Unbinder {
  /**
   * Set to null by unbind, and a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View backLlView;

  private View emtryTvView;

  private View homeArrowRlView;

  public FitMentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    backLlView = view;
    // The debouncing listener ignores a repeat click until the previous one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTypeLl = finder.findRequiredViewAsType(source, R.id.type_ll, "field 'mTypeLl'", LinearLayout.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.emtry_tv, "field 'mEmtryTv' and method 'onViewClicked'");
    target.mEmtryTv = finder.castView(view, R.id.emtry_tv, "field 'mEmtryTv'", TextView.class);
    emtryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHomeArrowIv = finder.findRequiredViewAsType(source, R.id.home_arrow_iv, "field 'mHomeArrowIv'", ImageView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTab = finder.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mTypeRy = finder.findRequiredViewAsType(source, R.id.type_ry, "field 'mTypeRy'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.home_arrow_rl, "field 'mHomeArrowRl' and method 'onViewClicked'");
    target.mHomeArrowRl = finder.castView(view, R.id.home_arrow_rl, "field 'mHomeArrowRl'", RelativeLayout.class);
    homeArrowRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBackLl = null;
    target.mTypeLl = null;
    target.mTitleTv = null;
    target.mEmtryTv = null;
    target.mHomeArrowIv = null;
    target.mViewPager = null;
    target.mTab = null;
    target.mTypeRy = null;
    target.mHomeArrowRl = null;

    // Listeners are removed before the view references are dropped, since nothing would be left to
    // detach them from afterwards.
    backLlView.setOnClickListener(null);
    backLlView = null;
    emtryTvView.setOnClickListener(null);
    emtryTvView = null;
    homeArrowRlView.setOnClickListener(null);
    homeArrowRlView = null;

    this.target = null;
  }
}
