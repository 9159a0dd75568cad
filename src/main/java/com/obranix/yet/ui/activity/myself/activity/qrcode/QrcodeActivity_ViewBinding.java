/*
 * Binds five QrcodeActivity views to its fields and sends clicks on the back view to
 * onViewClicked. The constructor looks up every required view from source through the Finder. Only
 * the back view is kept in a private field, because it alone carries a listener that unbind has to
 * clear.
 */
package com.obranix.yet.ui.activity.myself.activity.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.obranix.yet.R;
import com.obranix.yet.widget.cusimg.RoundImageView;

public class QrcodeActivity_ViewBinding<T extends QrcodeActivity> implements Unbinder {
  protected T target;

  private View view2131230821;

  public QrcodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mUserRv = finder.findRequiredViewAsType(source, R.id.user_rv, "field 'mUserRv'", RoundImageView.class);
    target.mUserNameTv = finder.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mPhoneTv = finder.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mQresultEt = finder.findRequiredViewAsType(source, R.id.qrresult_et, "field 'mQresultEt'", TextView.class);
    target.mQrcodeIv = finder.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'mQrcodeIv'", ImageView.class);
    // The back view is looked up only for its click method, so no target field receives it.
    view = finder.findRequiredView(source, R.id.back_Ll, "method 'onViewClicked'");
    view2131230821 = view;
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
    // Unbinding twice fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserRv = null;
    target.mUserNameTv = null;
    target.mPhoneTv = null;
    target.mQresultEt = null;
    target.mQrcodeIv = null;

    view2131230821.setOnClickListener(null);
    view2131230821 = null;

    this.target = null;
  }
}
