/*
 * Binds views from the EmbodyActivity layout to fields on that activity and sends clicks on eight
 * of those views to its single onClick method. The constructor runs once per bind. It looks up
 * each id in source through the Finder, stores the typed view on the target, and records each
 * clickable view in a private field. unbind() reverses this: it nulls the target's fields,
 * detaches the listeners and clears the target, so it may be called only once.
 */
package com.obranix.yet.ui.activity.myself;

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

/**
 * The type parameter lets the binder fill fields that EmbodyActivity or any subclass declares.
 */
public class EmbodyActivity_ViewBinding<T extends EmbodyActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(); a null value means the bindings are
   * already released.
   */
  protected T target;

  /**
   * This field and the seven like it keep the views that received a click listener, so that
   * unbind() can detach exactly those listeners.
   */
  private View backLlView;

  private View agreeRlView;

  private View desTvView;

  private View okTvView;

  private View wxRlView;

  private View alipayRlView;

  private View imgtxtView;

  private View veriTvView;

  /**
   * Every lookup is required: the Finder fails if an id is absent from source, and castView fails
   * if a view is not of the field's declared type. The quoted description only feeds those error
   * messages.
   */
  public EmbodyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views follow a fixed pattern: find the raw view, cast it into the field, keep the
    // raw reference, then attach a listener.
    view = finder.findRequiredView(source, R.id.back_Ll, "field 'mBackLl' and method 'onClick'");
    target.mBackLl = finder.castView(view, R.id.back_Ll, "field 'mBackLl'", LinearLayout.class);
    backLlView = view;
    // DebouncingOnClickListener drops a second click that arrives before its shared flag is reset
    // on the main thread. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the final target, and all eight listeners call the same onClick. That
        // method must tell the views apart by p0, such as its id.
        target.onClick(p0);
      }
    });
    target.mAlipayAccountLl = finder.findRequiredViewAsType(source, R.id.alipay_account_ll, "field 'mAlipayAccountLl'", LinearLayout.class);
    target.mAlipayUserLl = finder.findRequiredViewAsType(source, R.id.user_ll, "field 'mAlipayUserLl'", LinearLayout.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mMoneyEt = finder.findRequiredViewAsType(source, R.id.money_et, "field 'mMoneyEt'", EditText.class);
    target.mNameEt = finder.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mAccountEt = finder.findRequiredViewAsType(source, R.id.account_et, "field 'mAccountEt'", EditText.class);
    // These two fields take a plain View with no cast, so any view type in the layout is accepted.
    target.mAlipayView = finder.findRequiredView(source, R.id.alipay_view, "field 'mAlipayView'");
    target.mUserView = finder.findRequiredView(source, R.id.user_view, "field 'mUserView'");
    target.mEmLl = finder.findRequiredViewAsType(source, R.id.emLl, "field 'mEmLl'", LinearLayout.class);
    target.mAgreeRa = finder.findRequiredViewAsType(source, R.id.agree_ra, "field 'mAgreeRa'", ImageView.class);
    view = finder.findRequiredView(source, R.id.agree_rl, "field 'mAgreeRl' and method 'onClick'");
    target.mAgreeRl = finder.castView(view, R.id.agree_rl, "field 'mAgreeRl'", RelativeLayout.class);
    agreeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmAgreeTv = finder.findRequiredViewAsType(source, R.id.em_agreeTv, "field 'mEmAgreeTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.des_tv, "field 'mDesTv' and method 'onClick'");
    target.mDesTv = finder.castView(view, R.id.des_tv, "field 'mDesTv'", TextView.class);
    desTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.okTv, "field 'mOkTv' and method 'onClick'");
    target.mOkTv = finder.castView(view, R.id.okTv, "field 'mOkTv'", TextView.class);
    okTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWaysTv = finder.findRequiredViewAsType(source, R.id.ways_tv, "field 'mWaysTv'", TextView.class);
    target.mWxIv = finder.findRequiredViewAsType(source, R.id.wx_iv, "field 'mWxIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.wx_rl, "field 'mWxRl' and method 'onClick'");
    target.mWxRl = finder.castView(view, R.id.wx_rl, "field 'mWxRl'", RelativeLayout.class);
    wxRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAlipayIv = finder.findRequiredViewAsType(source, R.id.alipay_iv, "field 'mAlipayIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.alipay_rl, "field 'mAlipayRl' and method 'onClick'");
    target.mAlipayRl = finder.castView(view, R.id.alipay_rl, "field 'mAlipayRl'", RelativeLayout.class);
    alipayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgTxtEt = finder.findRequiredViewAsType(source, R.id.img_txt_et, "field 'mImgTxtEt'", EditText.class);
    // The id imgtxt is both clickable and cast to ImageView, so the layout must declare it as an
    // ImageView or a subclass of it.
    view = finder.findRequiredView(source, R.id.imgtxt, "field 'mImgtxtIv' and method 'onClick'");
    target.mImgtxtIv = finder.castView(view, R.id.imgtxt, "field 'mImgtxtIv'", ImageView.class);
    imgtxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFailValiTv = finder.findRequiredViewAsType(source, R.id.fail_tv, "field 'mFailValiTv'", TextView.class);
    // A field is bound to whatever type is passed here; this one must be able to hold a
    // RelativeLayout, or the cast fails.
    target.mImgTextLl = finder.findRequiredViewAsType(source, R.id.img_text_Ll, "field 'mImgTextLl'", RelativeLayout.class);
    target.mCodeEt = finder.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    target.mPhoneEt = finder.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.veri_tv, "field 'mVeriTv' and method 'onClick'");
    target.mVeriTv = finder.castView(view, R.id.veri_tv, "field 'mVeriTv'", TextView.class);
    veriTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCodeLl = finder.findRequiredViewAsType(source, R.id.code_ll, "field 'mCodeLl'", RelativeLayout.class);
    target.mProtoRl = finder.findRequiredViewAsType(source, R.id.proto_rl, "field 'mProtoRl'", RelativeLayout.class);
  }

  /**
   * Releases every view reference the binding created; call it when the activity's views are no
   * longer needed.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must pair each bind with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after they are released; any later
    // access to them will fail with a null reference.
    target.mBackLl = null;
    target.mAlipayAccountLl = null;
    target.mAlipayUserLl = null;
    target.mTitleTv = null;
    target.mMoneyEt = null;
    target.mNameEt = null;
    target.mAccountEt = null;
    target.mAlipayView = null;
    target.mUserView = null;
    target.mEmLl = null;
    target.mAgreeRa = null;
    target.mAgreeRl = null;
    target.mEmAgreeTv = null;
    target.mDesTv = null;
    target.mOkTv = null;
    target.mWaysTv = null;
    target.mWxIv = null;
    target.mWxRl = null;
    target.mAlipayIv = null;
    target.mAlipayRl = null;
    target.mImgTxtEt = null;
    target.mImgtxtIv = null;
    target.mFailValiTv = null;
    target.mImgTextLl = null;
    target.mCodeEt = null;
    target.mPhoneEt = null;
    target.mVeriTv = null;
    target.mCodeLl = null;
    target.mProtoRl = null;

    // Each anonymous listener captures target, so clearing the listeners breaks the
    // view-to-activity link before the stored references are dropped.
    backLlView.setOnClickListener(null);
    backLlView = null;
    agreeRlView.setOnClickListener(null);
    agreeRlView = null;
    desTvView.setOnClickListener(null);
    desTvView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
    wxRlView.setOnClickListener(null);
    wxRlView = null;
    alipayRlView.setOnClickListener(null);
    alipayRlView = null;
    imgtxtView.setOnClickListener(null);
    imgtxtView = null;
    veriTvView.setOnClickListener(null);
    veriTvView = null;

    // This step comes last, so the earlier lines still use the local copy, and the next unbind()
    // call is made to throw.
    this.target = null;
  }
}
