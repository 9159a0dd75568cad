/*
 * Finds RegistActivity's annotated views in a source through the Finder, assigns them to the
 * activity's fields and sends clicks on eight of them to its onClick. The constructor does all of
 * this wiring at once, and unbind later undoes it by clearing each field, each click listener and
 * then the target. Each clickable view is also kept in a private field so that unbind can remove
 * its listener. Calling unbind a second time throws, because the first call sets target to null.
 */
package com.obranix.yet.ui.activity.regist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;

public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; null once unbind has run.
   */
  protected T target;

  /**
   * Views kept only so unbind can remove their click listeners; each is set in the constructor
   * right after the lookup it holds.
   */
  private View view2131230821;

  private View view2131231135;

  private View view2131230783;

  private View view2131231266;

  private View view2131230893;

  private View view2131230948;

  private View view2131231489;

  private View view2131231057;

  public RegistActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView is used where the view also needs a listener, and its text names both the
    // field and the onClick method it serves.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onClick'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    view2131230821 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on the previous one, then
    // forwards to the activity's single onClick, which tells targets apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are looked up and cast in one call.
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mUserEt = finder.findRequiredViewAsType(source, R.id.user_et, "field 'mUserEt'", EditText.class);
    target.mPhoneLl = finder.findRequiredViewAsType(source, R.id.phone_ll, "field 'mPhoneLl'", LinearLayout.class);
    target.mPswEt = finder.findRequiredViewAsType(source, R.id.psw_et, "field 'mPswEt'", EditText.class);
    target.mPswLl = finder.findRequiredViewAsType(source, R.id.psw_ll, "field 'mPswLl'", LinearLayout.class);
    target.mVeripswEt = finder.findRequiredViewAsType(source, R.id.veripsw_et, "field 'mVeripswEt'", EditText.class);
    target.mVeripswLl = finder.findRequiredViewAsType(source, R.id.veripsw_ll, "field 'mVeripswLl'", LinearLayout.class);
    target.mCodeEt = finder.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    target.mImgTextEt = finder.findRequiredViewAsType(source, R.id.img_text_et, "field 'mImgTextEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.veri_tv, "field 'mVeriTv' and method 'onClick'");
    target.mVeriTv = finder.castView(view, R.id.veri_tv, "field 'mVeriTv'", TextView.class);
    view2131231489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCodeLl = finder.findRequiredViewAsType(source, R.id.code_ll, "field 'mCodeLl'", RelativeLayout.class);
    target.mAgreeRa = finder.findRequiredViewAsType(source, R.id.agree_ra, "field 'mAgreeRa'", ImageView.class);
    view = finder.findRequiredView(source, R.id.imgtxt, "field 'mImgtxtIv' and method 'onClick'");
    target.mImgtxtIv = finder.castView(view, R.id.imgtxt, "field 'mImgtxtIv'", ImageView.class);
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.des_tv, "field 'mDesTv' and method 'onClick'");
    target.mDesTv = finder.castView(view, R.id.des_tv, "field 'mDesTv'", TextView.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAuthLl = finder.findRequiredViewAsType(source, R.id.auth_ll, "field 'mAuthLl'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onClick'");
    target.mNextTv = finder.castView(view, R.id.next_tv, "field 'mNextTv'", TextView.class);
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCenterTv = finder.findRequiredViewAsType(source, R.id.center_tv, "field 'mCenterTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.registedTv, "field 'mRegistedTv' and method 'onClick'");
    target.mRegistedTv = finder.castView(view, R.id.registedTv, "field 'mRegistedTv'", TextView.class);
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clickTv, "field 'mClickTv' and method 'onClick'");
    target.mClickTv = finder.castView(view, R.id.clickTv, "field 'mClickTv'", TextView.class);
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFailValiTv = finder.findRequiredViewAsType(source, R.id.fail_tv, "field 'mFailValiTv'", TextView.class);
    // agree_rl has no field in the activity, so only its view is kept for the listener.
    view = finder.findRequiredView(source, R.id.agree_rl, "method 'onClick'");
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views.
    target.mBackLl = null;
    target.mTitleTv = null;
    target.mUserEt = null;
    target.mPhoneLl = null;
    target.mPswEt = null;
    target.mPswLl = null;
    target.mVeripswEt = null;
    target.mVeripswLl = null;
    target.mCodeEt = null;
    target.mImgTextEt = null;
    target.mVeriTv = null;
    target.mCodeLl = null;
    target.mAgreeRa = null;
    target.mImgtxtIv = null;
    target.mDesTv = null;
    target.mAuthLl = null;
    target.mNextTv = null;
    target.mCenterTv = null;
    target.mRegistedTv = null;
    target.mClickTv = null;
    target.mFailValiTv = null;

    // Each listener is removed before its holder is nulled, so the views no longer call into the
    // activity.
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131231489.setOnClickListener(null);
    view2131231489 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;

    // Marks the bindings as cleared for the check at the top of unbind.
    this.target = null;
  }
}
