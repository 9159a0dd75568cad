/*
 * Binds the views of ShopDetailsActivity's layout to its fields in the constructor and clears them
 * in unbind. The back_Ll, share_tv, cart_tv, add_cart_tv, pay_tv and address_ll views also get
 * click listeners that call onViewClicked. Each of these six is kept in its own field so that
 * unbind can remove its listener. Every lookup is required, so a layout that lacks any of these
 * ids, or holds one of the wrong type, fails at binding time.
 */
package com.obranix.yet.ui.activity.shop.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class ShopDetailsActivity_ViewBinding<T extends ShopDetailsActivity> implements Unbinder {
  protected T target;

  private View view2131230821;

  private View view2131231339;

  private View view2131230865;

  private View view2131230765;

  private View view2131231202;

  private View view2131230767;

  public ShopDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step; a missing id or a wrong type throws
    // with the given field description.
    target.mVp = finder.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mLyDots = finder.findRequiredViewAsType(source, R.id.ly_dots, "field 'mLyDots'", LinearLayout.class);
    // The back_Ll view is both stored in mBackLl and given the click listener, so onViewClicked
    // receives it as its argument.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVolRl = finder.findRequiredViewAsType(source, R.id.vol_rl, "field 'mVolRl'", RelativeLayout.class);
    target.mDesTv = finder.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", TextView.class);
    target.mSummaTv = finder.findRequiredViewAsType(source, R.id.summa_tv, "field 'mSummaTv'", TextView.class);
    target.mDiscTv = finder.findRequiredViewAsType(source, R.id.discTv, "field 'mDiscTv'", TextView.class);
    target.mPriceRl = finder.findRequiredViewAsType(source, R.id.price_rl, "field 'mPriceRl'", RelativeLayout.class);
    // mLineView and mdisLine are plain View fields, so findRequiredView is used with no cast.
    target.mLineView = finder.findRequiredView(source, R.id.line_view, "field 'mLineView'");
    target.mTuresTv = finder.findRequiredViewAsType(source, R.id.tures_tv, "field 'mTuresTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.share_tv, "field 'mShareTv' and method 'onViewClicked'");
    target.mShareTv = finder.castView(view, R.id.share_tv, "field 'mShareTv'", TextView.class);
    view2131231339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_tv, "field 'mCartTv' and method 'onViewClicked'");
    target.mCartTv = finder.castView(view, R.id.cart_tv, "field 'mCartTv'", TextView.class);
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // priceRawTv gets no click binding, unlike the views on either side of it.
    target.priceRawTv = finder.findRequiredViewAsType(source, R.id.priceRawTv, "field 'priceRawTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.add_cart_tv, "field 'mAddCartTv' and method 'onViewClicked'");
    target.mAddCartTv = finder.castView(view, R.id.add_cart_tv, "field 'mAddCartTv'", TextView.class);
    view2131230765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_tv, "field 'mPayTv' and method 'onViewClicked'");
    target.mPayTv = finder.castView(view, R.id.pay_tv, "field 'mPayTv'", TextView.class);
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // webView is filled from the slidedetails_behind id, not from an id that matches its name.
    target.webView = finder.findRequiredViewAsType(source, R.id.slidedetails_behind, "field 'webView'", WebView.class);
    // mAdsRl is typed RelativeLayout although its id is address_ll; castView throws if the view in
    // the layout is not a RelativeLayout.
    view = finder.findRequiredView(source, R.id.address_ll, "field 'mAdsRl' and method 'onViewClicked'");
    target.mAdsRl = finder.castView(view, R.id.address_ll, "field 'mAdsRl'", RelativeLayout.class);
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAdsIv = finder.findRequiredViewAsType(source, R.id.ads_iv, "field 'mAdsIv'", ImageView.class);
    target.mSelOutIv = finder.findRequiredViewAsType(source, R.id.sellout_iv, "field 'mSelOutIv'", ImageView.class);
    target.mdisLine = finder.findRequiredView(source, R.id.dis_line, "field 'mdisLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field is cleared so the activity no longer holds these views after unbind.
    target.mVp = null;
    target.mLyDots = null;
    target.mBackLl = null;
    target.mVolRl = null;
    target.mDesTv = null;
    target.mSummaTv = null;
    target.mDiscTv = null;
    target.mPriceRl = null;
    target.mLineView = null;
    target.mTuresTv = null;
    target.mShareTv = null;
    target.mCartTv = null;
    target.priceRawTv = null;
    target.mAddCartTv = null;
    target.mPayTv = null;
    target.webView = null;
    target.mAdsRl = null;
    target.mAdsIv = null;
    target.mSelOutIv = null;
    target.mdisLine = null;

    // Each clickable view drops its listener, which refers to the target, before its stored field
    // is cleared.
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131231339.setOnClickListener(null);
    view2131231339 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;

    // Cleared last; this is the state that the check at the top of unbind tests for.
    this.target = null;
  }
}
