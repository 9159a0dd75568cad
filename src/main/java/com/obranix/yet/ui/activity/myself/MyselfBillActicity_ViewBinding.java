/*
 * Fills MyselfBillActicity's view fields from views found by id in source and routes clicks on the
 * back, filter and month rows to target.onClick. The constructor looks up each view through the
 * Finder, whose required lookups fail when a view is absent; the three clickable views are also
 * kept in fields so unbind can detach their listeners. unbind nulls every bound field, clears
 * those listeners and drops the target, so a second call throws.
 */
package com.obranix.yet.ui.activity.myself;

import android.support.v4.widget.SwipeRefreshLayout;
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

public class MyselfBillActicity_ViewBinding<T extends MyselfBillActicity> implements Unbinder {
  protected T target;

  private View backLlView;

  private View allLlView;

  private View timeLlView;

  public MyselfBillActicity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used separately here because the raw view is also kept for
    // listener removal.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onClick'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    backLlView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling target.onClick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.allLl, "field 'mAllLl' and method 'onClick'");
    target.mAllLl = finder.castView(view, R.id.allLl, "field 'mAllLl'", LinearLayout.class);
    allLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTopQueryLl = finder.findRequiredViewAsType(source, R.id.topQueryLl, "field 'mTopQueryLl'", LinearLayout.class);
    target.mQueryTv = finder.findRequiredViewAsType(source, R.id.queryTv, "field 'mQueryTv'", TextView.class);
    // The layout id payTv binds to mOutTotalTv, the total-expense label; the filter popup's own
    // payTv is looked up in the popup's content view.
    target.mOutTotalTv = finder.findRequiredViewAsType(source, R.id.payTv, "field 'mOutTotalTv'", TextView.class);
    target.mInTotaTv = finder.findRequiredViewAsType(source, R.id.inTotalTv, "field 'mInTotaTv'", TextView.class);
    target.mInTimeTv = finder.findRequiredViewAsType(source, R.id.inne_timeTv, "field 'mInTimeTv'", TextView.class);
    target.mQueryIv = finder.findRequiredViewAsType(source, R.id.queryIv, "field 'mQueryIv'", ImageView.class);
    target.mTimeIv = finder.findRequiredViewAsType(source, R.id.timeIv, "field 'mTimeIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.timeLl, "field 'mTimeLl' and method 'onClick'");
    target.mTimeLl = finder.castView(view, R.id.timeLl, "field 'mTimeLl'", LinearLayout.class);
    timeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBillTopRl = finder.findRequiredViewAsType(source, R.id.topRl, "field 'mBillTopRl'", RelativeLayout.class);
    target.mNoDataRl = finder.findRequiredViewAsType(source, R.id.noDataRl, "field 'mNoDataRl'", RelativeLayout.class);
    target.mBillSwip = finder.findRequiredViewAsType(source, R.id.bill_swip, "field 'mBillSwip'", SwipeRefreshLayout.class);
    target.mRyBill = finder.findRequiredViewAsType(source, R.id.list_recycler, "field 'mRyBill'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBackLl = null;
    target.mTitleTv = null;
    target.mAllLl = null;
    target.mTopQueryLl = null;
    target.mQueryTv = null;
    target.mOutTotalTv = null;
    target.mInTotaTv = null;
    target.mInTimeTv = null;
    target.mQueryIv = null;
    target.mTimeIv = null;
    target.mTimeLl = null;
    target.mBillTopRl = null;
    target.mNoDataRl = null;
    target.mBillSwip = null;
    target.mRyBill = null;

    // Listeners are removed so the kept views no longer call back into the activity.
    backLlView.setOnClickListener(null);
    backLlView = null;
    allLlView.setOnClickListener(null);
    allLlView = null;
    timeLlView.setOnClickListener(null);
    timeLlView = null;

    this.target = null;
  }
}
