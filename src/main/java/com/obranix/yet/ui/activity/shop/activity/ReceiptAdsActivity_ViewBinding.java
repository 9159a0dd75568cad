/*
 * Connects a ReceiptAdsActivity to its layout views. The constructor looks up five required views
 * through the Finder and stores them in the target's fields. Clicks on three of those views go to
 * the target's single onViewClicked method. Those three views are also kept in private fields so
 * that unbind can detach their listeners. unbind clears everything the constructor set, and it
 * works only once: a second call finds target null and throws.
 */
package com.obranix.yet.ui.activity.shop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class ReceiptAdsActivity_ViewBinding<T extends ReceiptAdsActivity> implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Keeps the back view so unbind can remove its click listener. The other two view fields do the
   * same for the new-ads and edit views.
   */
  private View view2131230821;

  private View view2131231132;

  private View view2131230975;

  public ReceiptAdsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup fills mBackLl and also receives the click listener, so the field and the handler
    // share the same View instance.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    // The debouncing listener passes the clicked view to onViewClicked, so all three clickable
    // views share one handler that must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_ads_ll, "field 'mNewAdsLl' and method 'onViewClicked'");
    target.mNewAdsLl = finder.castView(view, R.id.new_ads_ll, "field 'mNewAdsLl'", LinearLayout.class);
    view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and list need no listener, so one call does both lookup and cast, and nothing extra is
    // kept for unbind.
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mAdsCy = finder.findRequiredViewAsType(source, R.id.ads_cy, "field 'mAdsCy'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.edit_tv, "field 'mAdsSaveTv' and method 'onViewClicked'");
    target.mAdsSaveTv = finder.castView(view, R.id.edit_tv, "field 'mAdsSaveTv'", TextView.class);
    view2131230975 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mNewAdsLl = null;
    target.mTitleTv = null;
    target.mAdsCy = null;
    target.mAdsSaveTv = null;

    // Removing each listener stops the views from holding the anonymous listener, which references
    // the target.
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;

    // Cleared last, after the fields and listeners, so any further unbind call throws.
    this.target = null;
  }
}
