/*
 * Connects a DetailsActivity to its views. The constructor looks up each required view by id in
 * source and casts it into the matching field. It gives five of them (back_Ll, age_rl, prov_rl,
 * plot_rl and okTv) click listeners that all call target.onClick with the clicked view. unbind
 * clears every field, detaches those five listeners through references kept in this class, and
 * drops the target.
 */
package com.obranix.yet.ui.activity.regist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class DetailsActivity_ViewBinding<T extends DetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The five view fields below each keep one clickable view, so unbind can detach their listeners
   * even after the activity's own fields have been cleared.
   */
  private View view2131230821;

  private View view2131230781;

  private View view2131231231;

  private View view2131231218;

  private View view2131231166;

  /**
   * Lookups run in a fixed order, and findRequiredView fails on the first missing id, so fields
   * after that point stay unset.
   */
  public DetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first, because the same object is both cast into
    // the field and given a listener. The other views use findRequiredViewAsType, which finds and
    // casts in one call.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onClick'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    // All five listeners call the same target.onClick and pass the clicked view, so the activity
    // can tell them apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mUseEt = finder.findRequiredViewAsType(source, R.id.use_et, "field 'mUseEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.age_rl, "field 'mAgeRl' and method 'onClick'");
    target.mAgeRl = finder.castView(view, R.id.age_rl, "field 'mAgeRl'", RelativeLayout.class);
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prov_rl, "field 'mProvRl' and method 'onClick'");
    target.mProvRl = finder.castView(view, R.id.prov_rl, "field 'mProvRl'", RelativeLayout.class);
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.plot_rl, "field 'mPlotRl' and method 'onClick'");
    target.mPlotRl = finder.castView(view, R.id.plot_rl, "field 'mPlotRl'", RelativeLayout.class);
    view2131231218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRidgeEt = finder.findRequiredViewAsType(source, R.id.ridge_et, "field 'mRidgeEt'", EditText.class);
    target.mRidgeTv = finder.findRequiredViewAsType(source, R.id.ridge_tv, "field 'mRidgeTv'", TextView.class);
    target.mEleEt = finder.findRequiredViewAsType(source, R.id.ele_et, "field 'mEleEt'", EditText.class);
    target.mEleTv = finder.findRequiredViewAsType(source, R.id.ele_tv, "field 'mEleTv'", TextView.class);
    target.mRoomEt = finder.findRequiredViewAsType(source, R.id.room_et, "field 'mRoomEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.okTv, "field 'mOkTv' and method 'onClick'");
    target.mOkTv = finder.castView(view, R.id.okTv, "field 'mOkTv'", TextView.class);
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProvTv = finder.findRequiredViewAsType(source, R.id.provTv, "field 'mProvTv'", TextView.class);
    target.mPlotTv = finder.findRequiredViewAsType(source, R.id.plotTv, "field 'mPlotTv'", TextView.class);
    target.mProvDes = finder.findRequiredViewAsType(source, R.id.prov_des, "field 'mProvDes'", TextView.class);
    target.mRegistLl = finder.findRequiredViewAsType(source, R.id.regist_ll, "field 'mRegistLl'", LinearLayout.class);
    target.mAgeTv = finder.findRequiredViewAsType(source, R.id.ageTv, "field 'mAgeTv'", TextView.class);
    target.mPlotDes = finder.findRequiredViewAsType(source, R.id.plot_des, "field 'mPlotDes'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mUseEt = null;
    target.mAgeRl = null;
    target.mProvRl = null;
    target.mPlotRl = null;
    target.mRidgeEt = null;
    target.mRidgeTv = null;
    target.mEleEt = null;
    target.mEleTv = null;
    target.mRoomEt = null;
    target.mOkTv = null;
    target.mProvTv = null;
    target.mPlotTv = null;
    target.mProvDes = null;
    target.mRegistLl = null;
    target.mAgeTv = null;
    target.mPlotDes = null;

    // The listeners are removed through the saved views, because the matching activity fields were
    // already nulled above.
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;

    // With target null, the guard at the top makes any later unbind throw.
    this.target = null;
  }
}
