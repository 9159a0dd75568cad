/*
 * Fills SearchtoKeyActivity's eleven view fields from the layout. Clicks on the cancel, delete and
 * search views go to onViewClicked, whose switch tells them apart by view id. Those three views
 * are also kept here so unbind can remove their listeners. unbind nulls every field it filled and
 * then the target, so a second call throws.
 */
package com.obranix.yet.ui.activity.shop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class SearchtoKeyActivity_ViewBinding<T extends SearchtoKeyActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which makes a repeated unbind throw.
   */
  protected T target;

  /**
   * The cancel view, kept for listener removal. The next two fields hold the delete and search
   * views.
   */
  private View view2131230852;

  private View view2131230937;

  private View view2131231327;

  public SearchtoKeyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The search field is only looked up and cast. Its text changes are watched from the
    // activity's init, not here.
    target.mSearEt = finder.findRequiredViewAsType(source, R.id.sear_et, "field 'mSearEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.cancelTv, "field 'mCancelTv' and method 'onViewClicked'");
    target.mCancelTv = finder.castView(view, R.id.cancelTv, "field 'mCancelTv'", TextView.class);
    view2131230852 = view;
    // Cancel clears the search text and finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHotRy = finder.findRequiredViewAsType(source, R.id.hot_ry, "field 'mHotRy'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.delIv, "field 'mDelIv' and method 'onViewClicked'");
    target.mDelIv = finder.castView(view, R.id.delIv, "field 'mDelIv'", ImageView.class);
    view2131230937 = view;
    // Delete wipes every stored history record.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ser_iv, "field 'mSerIv' and method 'onViewClicked'");
    target.mSerIv = finder.castView(view, R.id.ser_iv, "field 'mSerIv'", ImageView.class);
    view2131231327 = view;
    // The search icon reaches onViewClicked, whose case for it does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only need lookup. handleResult and the text watcher show and hide them.
    target.mHistRy = finder.findRequiredViewAsType(source, R.id.hist_ry, "field 'mHistRy'", RecyclerView.class);
    target.mResultRy = finder.findRequiredViewAsType(source, R.id.res_ry, "field 'mResultRy'", RecyclerView.class);
    target.mHotTv = finder.findRequiredViewAsType(source, R.id.hotTv, "field 'mHotTv'", TextView.class);
    target.mHisTv = finder.findRequiredViewAsType(source, R.id.hisTv, "field 'mHisTv'", TextView.class);
    target.mNoDataTv = finder.findRequiredViewAsType(source, R.id.nodata_tv, "field 'mNoDataTv'", TextView.class);
    target.mNoDataIv = finder.findRequiredViewAsType(source, R.id.nodata_iv, "field 'mNoDataIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearEt = null;
    target.mCancelTv = null;
    target.mHotRy = null;
    target.mDelIv = null;
    target.mSerIv = null;
    target.mHistRy = null;
    target.mResultRy = null;
    target.mHotTv = null;
    target.mHisTv = null;
    target.mNoDataTv = null;
    target.mNoDataIv = null;

    // Detaching the listeners drops their references to the target before the fields are cleared.
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131231327.setOnClickListener(null);
    view2131231327 = null;

    this.target = null;
  }
}
