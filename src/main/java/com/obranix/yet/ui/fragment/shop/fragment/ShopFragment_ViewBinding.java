/*
 * Wires ShopFragment's view fields and its onViewClicked handler to views found in a source
 * through a Finder, and undoes that wiring in unbind. The constructor looks up each required view
 * by id and casts it to the field's type. The two clickable views are also kept in fields so that
 * unbind can detach their listeners. unbind works once, since it nulls target and throws on a
 * second call.
 */
package com.obranix.yet.ui.fragment.shop.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class ShopFragment_ViewBinding<T extends ShopFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the search view only so unbind can remove its click listener.
   */
  private View view2131231307;

  /**
   * Holds the category image only so unbind can remove its click listener.
   */
  private View view2131230867;

  public ShopFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.sear_tv, "field 'mSearTv' and method 'onViewClicked'");
    target.mSearTv = finder.castView(view, R.id.sear_tv, "field 'mSearTv'", TextView.class);
    view2131231307 = view;
    // Forwards the click with its view, so the fragment's switch on view id picks the screen to
    // open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVp = finder.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mGuess_home_swip = finder.findRequiredViewAsType(source, R.id.guess_home_swip, "field 'mGuess_home_swip'", SwipeRefreshLayout.class);
    target.mLyDots = finder.findRequiredViewAsType(source, R.id.ly_dots, "field 'mLyDots'", LinearLayout.class);
    target.mFirstRy = finder.findRequiredViewAsType(source, R.id.first_ry, "field 'mFirstRy'", RecyclerView.class);
    target.mSecondRy = finder.findRequiredViewAsType(source, R.id.second_ry, "field 'mSecondRy'", RecyclerView.class);
    target.mThirdRy = finder.findRequiredViewAsType(source, R.id.third_ry, "field 'mThirdRy'", RecyclerView.class);
    target.mRyRl = finder.findRequiredViewAsType(source, R.id.ryRl, "field 'mRyRl'", LinearLayout.class);
    target.mDesTv = finder.findRequiredViewAsType(source, R.id.desTv, "field 'mDesTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.cateIv, "field 'mCateIv' and method 'onViewClicked'");
    target.mCateIv = finder.castView(view, R.id.cateIv, "field 'mCateIv'", ImageView.class);
    view2131230867 = view;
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
    // target doubles as the bound flag: a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearTv = null;
    target.mVp = null;
    target.mGuess_home_swip = null;
    target.mLyDots = null;
    target.mFirstRy = null;
    target.mSecondRy = null;
    target.mThirdRy = null;
    target.mRyRl = null;
    target.mDesTv = null;
    target.mCateIv = null;

    // Detaching the listeners stops clicks from reaching a fragment whose fields have already been
    // cleared.
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;

    this.target = null;
  }
}
