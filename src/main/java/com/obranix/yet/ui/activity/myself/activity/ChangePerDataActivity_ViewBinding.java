/*
 * Binds ChangePerDataActivity's annotated fields to views in its layout and routes clicks on eight
 * views to onViewClicked. The constructor finds each required view by id, casts it and assigns the
 * activity's field, then attaches a listener to each clickable view and keeps that view in a
 * private field. unbind reverses this by clearing the activity's fields and the listeners. unbind
 * can run once per binding: it clears target at the end, and a second call throws. The activity's
 * fields must stay package-private so this same-package class can assign them.
 */
package com.obranix.yet.ui.activity.myself.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;
import com.obranix.yet.widget.cusimg.RoundImageView;

public class ChangePerDataActivity_ViewBinding<T extends ChangePerDataActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can remove the
   * listener later.
   */
  private View view2131230821;

  private View view2131231031;

  private View view2131231205;

  private View view2131230876;

  private View view2131230883;

  private View view2131230882;

  private View view2131230884;

  private View view2131231533;

  /**
   * findRequiredView throws if the layout lacks the id; the description string is used in that
   * error message.
   */
  public ChangePerDataActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    // Butter Knife's DebouncingOnClickListener drops a second click that comes before the first
    // one's handling is released, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.header_iv, "field 'mHeaderIv' and method 'onViewClicked'");
    target.mHeaderIv = finder.castView(view, R.id.header_iv, "field 'mHeaderIv'", ImageView.class);
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserRv = finder.findRequiredViewAsType(source, R.id.user_rv, "field 'mUserRv'", RoundImageView.class);
    view = finder.findRequiredView(source, R.id.per_data_rl, "field 'mPerDataRl' and method 'onViewClicked'");
    target.mPerDataRl = finder.castView(view, R.id.per_data_rl, "field 'mPerDataRl'", RelativeLayout.class);
    view2131231205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCgNickIv = finder.findRequiredViewAsType(source, R.id.cg_nick_iv, "field 'mCgNickIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.cg_nick_rl, "field 'mCgNickRl' and method 'onViewClicked'");
    target.mCgNickRl = finder.castView(view, R.id.cg_nick_rl, "field 'mCgNickRl'", RelativeLayout.class);
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCgPhoneIv = finder.findRequiredViewAsType(source, R.id.cg_phone_iv, "field 'mCgPhoneIv'", ImageView.class);
    target.mCgPhoneTv = finder.findRequiredViewAsType(source, R.id.cg_phone_tv, "field 'mCgPhoneTv'", TextView.class);
    target.mCgNickNameTv = finder.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mCgNickNameTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.change_phone_rl, "field 'mChangePhoneRl' and method 'onViewClicked'");
    target.mChangePhoneRl = finder.castView(view, R.id.change_phone_rl, "field 'mChangePhoneRl'", RelativeLayout.class);
    view2131230883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_ads_rl, "field 'mChangeAdsRl' and method 'onViewClicked'");
    target.mChangeAdsRl = finder.castView(view, R.id.change_ads_rl, "field 'mChangeAdsRl'", RelativeLayout.class);
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // change_psw_rl and zxing_rl have no activity field; only their listener and the view
    // reference for unbind are kept.
    view = finder.findRequiredView(source, R.id.change_psw_rl, "method 'onViewClicked'");
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zxing_rl, "method 'onViewClicked'");
    view2131231533 = view;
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
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding on to the views after unbinding.
    target.mBackLl = null;
    target.mTitleTv = null;
    target.mHeaderIv = null;
    target.mUserRv = null;
    target.mPerDataRl = null;
    target.mCgNickIv = null;
    target.mCgNickRl = null;
    target.mCgPhoneIv = null;
    target.mCgPhoneTv = null;
    target.mCgNickNameTv = null;
    target.mChangePhoneRl = null;
    target.mChangeAdsRl = null;

    // Removing each listener stops these views from calling back into the activity.
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231205.setOnClickListener(null);
    view2131231205 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131231533.setOnClickListener(null);
    view2131231533 = null;

    this.target = null;
  }
}
