/*
 * Finds the activity's views by id, assigns them to its package-visible fields, and links the back
 * button to onViewClicked. unbind reverses this by nulling the fields and removing the click
 * listener. Because unbind also clears target, calling it a second time throws
 * IllegalStateException. The view ids here must match the @BindView and @OnClick ids in
 * NagyLocaActivity.
 */
package com.obranix.yet.ui.fragment.index.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.obranix.yet.R;

public class NagyLocaActivity_ViewBinding<T extends NagyLocaActivity> implements Unbinder {
  protected T target;

  private View viewBackLl;

  public NagyLocaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is required: the quoted field name is used in the error if the layout lacks that
    // id.
    target.mapView = finder.findRequiredViewAsType(source, R.id.mMap, "field 'mapView'", MapView.class);
    target.mLocationTv = finder.findRequiredViewAsType(source, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    target.mSearAdsEt = finder.findRequiredViewAsType(source, R.id.sear_et, "field 'mSearAdsEt'", EditText.class);
    target.mLocationRl = finder.findRequiredViewAsType(source, R.id.location_rl, "field 'mLocationRl'", RelativeLayout.class);
    // The back view is kept in viewBackLl so unbind can remove its listener later.
    view = finder.findRequiredView(source, R.id.back_ll, "method 'onViewClicked'");
    viewBackLl = view;
    // ButterKnife's debouncing listener forwards the click to onViewClicked, which then finishes
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.mLocationTv = null;
    target.mSearAdsEt = null;
    target.mLocationRl = null;

    // Removing the listener releases its reference to target.
    viewBackLl.setOnClickListener(null);
    viewBackLl = null;

    this.target = null;
  }
}
