/*
 * Finds the six bound views of ReimbActivity by resource id in the source and assigns them to its
 * fields. It attaches a debounced click listener that calls onViewClicked to two of them, the back
 * layout and the keyword field. unbind nulls the fields, removes the two listeners through the
 * references kept here and clears the target, so a second call throws IllegalStateException.
 */
package com.obranix.yet.ui.activity.shop.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class ReimbActivity_ViewBinding<T extends ReimbActivity> implements Unbinder {
  protected T target;

  /**
   * These two references exist only so unbind can remove the click listeners. The text-change
   * listener that the activity adds to the keyword field is not tracked or removed here.
   */
  private View view2131230821;

  private View view2131231069;

  public ReimbActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // The keyword field is fetched as a plain View first so the same reference can be cast for the
    // field, stored for unbind and given the click listener.
    view = finder.findRequiredView(source, R.id.key_et, "field 'mKeyEt' and method 'onViewClicked'");
    target.mKeyEt = finder.castView(view, R.id.key_et, "field 'mKeyEt'", EditText.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups are required, so a missing id or a failed cast stops binding with an error
    // naming the field.
    target.mReimCy = finder.findRequiredViewAsType(source, R.id.reim_cy, "field 'mReimCy'", RecyclerView.class);
    target.mNoDataTv = finder.findRequiredViewAsType(source, R.id.nodata_tv, "field 'mNoDataTv'", TextView.class);
    target.mNoDataIv = finder.findRequiredViewAsType(source, R.id.nodata_iv, "field 'mNoDataIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already cleared, so unbind refuses to run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mKeyEt = null;
    target.mReimCy = null;
    target.mNoDataTv = null;
    target.mNoDataIv = null;

    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;

    this.target = null;
  }
}
