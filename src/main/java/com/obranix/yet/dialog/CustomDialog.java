/*
 * Shows a themed Android dialog whose buttons are wired according to which layout resource
 * initView receives, and forwards each tap to one of six optional listener interfaces before
 * dismissing. Both constructors store the host Activity and then call initView with a default
 * layout at 0.8 of screen width and 100 pixels tall; callers can call initView again with another
 * layout to rebuild the content and its wiring. Listeners are held in fields and read at click
 * time, so setters may run before or after initView. The static MyselfFragment.UPLOADER_HEADER
 * flag decides whether the window sits at the bottom or in the center.
 */
package com.obranix.yet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obranix.yet.R;
import com.obranix.yet.ui.activity.shop.activity.SubmitDetailActivity;
import com.obranix.yet.ui.fragment.myself.fragment.MyselfFragment;

public class CustomDialog extends Dialog {
    /**
     * Every listener is optional; each click handler null-checks its listener and still dismisses
     * the dialog when none is set. mListener serves the register, find-password and scan layouts.
     */
    private WhetherRedeemListener mListener;
    private UpLoadRedeemListener uListener;
    private DepositListener dListener;
    private ReimRecefaceListener rListener;
    private MixturListener xListener;
    private CallPhoneListener cListener;
    /**
     * The host Activity, used for window metrics in the sizing methods and for resources in
     * setContent and the cancel-text recolor; it must be set before initView runs.
     */
    private Activity context;
    /**
     * Replacing a listener takes effect on the next click, because handlers read the field rather
     * than a captured copy.
     */
    public void setOnwhetherRedeemClickListener(WhetherRedeemListener listener){
        mListener = listener;
    }
    public void setCallPhoneListenerClickListener(CallPhoneListener listener){
        cListener = listener;
    }
    public void setOnUpLoadRedeemClickListener(UpLoadRedeemListener listener){
        uListener = listener;
    }

    public void setOnDepositListenerClickListener(DepositListener listener){
        dListener = listener;
    }
    public void setOnReimListenerClickListener(ReimRecefaceListener listener){
        rListener = listener;
    }
    public void setOnMixturListenerClickListener(MixturListener listener){
        xListener = listener;
    }


    /**
     * The default layout matches none of initView's branches, so no buttons are wired until
     * initView is called with one of the known layouts.
     */
    public CustomDialog(Activity context){
        super(context,R.style.dialog_style);
        // Assigned before initView because setDialogSize reads context.getWindowManager();
        // reversing the order throws a NullPointerException.
        this.context = context;
        initView(context,0.8,100,R.layout.custom_dialog_layout);
    }
    public CustomDialog(Activity context,
                        int theme) {
        // Same as the one-argument constructor but with a caller-chosen theme instead of
        // dialog_style.
        super(context, theme);
        this.context = context;
        initView(context,0.8,100, R.layout.custom_dialog_layout);
    }

    /**
     * scale is a fraction of the screen width and height is an absolute pixel count; scale 0.8 on
     * a 1080-pixel-wide screen gives 864 pixels, and height 100 gives 100 pixels. Calling it again
     * replaces the content view and attaches handlers to the new views, while a layout matching no
     * branch is shown with no click handlers.
     */
    public  void initView(final Activity context,double scale, double height, int layoutResID){
        getWindow().setBackgroundDrawableResource(R.color.t);
        setContentView(layoutResID);
        // The flag is read each time initView runs, so it must be set before the dialog is built;
        // true docks the window at the bottom, false centers it.
        if (MyselfFragment.UPLOADER_HEADER){
            setDialogSize2(scale,height);
        }else {
            setDialogSize(scale,height);
        }

        // Each branch finds views by ID in the layout just set; findViewById returns null when
        // that layout lacks an ID, and the following setOnClickListener would then throw.
        if(layoutResID == R.layout.item_regist_dialog){
            final TextView mCancelTv = (TextView) findViewById(R.id.cancelTv);
            RelativeLayout mExitRl = (RelativeLayout) findViewById(R.id.exitRl);
            final TextView mOkTv = (TextView) findViewById(R.id.okTv);
            mExitRl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CustomDialog.this.cancel();

                }
            });
            mOkTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener fires first and the dialog cancels afterwards, so the callback
                    // runs while the dialog is still showing.
                    if(mListener!=null){
                        mListener.confirm();
                    }
                    CustomDialog.this.cancel();
                }
            });
            mCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This branch alone recolors its cancel text, and it does so right before
                    // cancel() dismisses the dialog.
                    mCancelTv.setTextColor(context.getResources().getColor(R.color.blueviolet));
                    if(mListener!=null){
                        mListener.cancel();
                    }
                    CustomDialog.this.cancel();
                }
            });
        }else if(layoutResID == R.layout.item_find_psw_dialog){
            TextView mOk2Tv = (TextView) findViewById(R.id.ok2Tv);
            RelativeLayout mExitRl = (RelativeLayout) findViewById(R.id.exitRl);
            final TextView findPswDesTv = (TextView) findViewById(R.id.find_psw_des_tv);
            TextView findPswTv = (TextView) findViewById(R.id.findPswTv);
            // findPswTv is the only view that routes to exitDialog; the exit area below closes
            // without notifying mListener.
            findPswTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        mListener.exitDialog();
                    }
                    CustomDialog.this.cancel();
                }
            });
            mOk2Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(mListener!=null){
                        mListener.confirm();
                    }
                    CustomDialog.this.cancel();
                }
            });

            mExitRl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CustomDialog.this.cancel();

                }
            });
        }else if(layoutResID == R.layout.item_scan_dialog){
            ImageView mOkIv = (ImageView) findViewById(R.id.ok3Iv);
            RelativeLayout mExitRl = (RelativeLayout) findViewById(R.id.exitRl);
            mOkIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        mListener.confirm();
                    }
                    CustomDialog.this.cancel();
                }
            });
            mExitRl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CustomDialog.this.cancel();

                }
            });
        }else if(layoutResID == R.layout.item_headimg_dialog){
            TextView mTakephotoTv = (TextView) findViewById(R.id.take_photo_tv);
            TextView mDepotTv = (TextView) findViewById(R.id.depot_tv);
            TextView mCancelTv = (TextView) findViewById(R.id.cancel_tv);
            // The photo and album choices go to uListener, while the cancel text only dismisses.
            mTakephotoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(uListener!=null){
                        uListener.takephoto();
                    }
                    CustomDialog.this.cancel();
                }
            });
            mDepotTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(uListener!=null){
                        uListener.takedepot();
                    }
                    CustomDialog.this.cancel();
                }
            });
            mCancelTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CustomDialog.this.cancel();

                }
            });
        }else if(layoutResID == R.layout.item_dialog_customer){
            TextView mCallTv = (TextView) findViewById(R.id.callTv);
            TextView mCancelTv = (TextView) findViewById(R.id.cancelTv);
            final TextView mPhoneTv = (TextView) findViewById(R.id.phoneTv);
            RelativeLayout mDelRl = (RelativeLayout) findViewById(R.id.delRl);
            mCallTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(cListener!=null){
                        // Passes whatever text phoneTv holds at tap time, so a setContent call on
                        // phoneTv before showing decides the string handed to callphone.
                        cListener.callphone(mPhoneTv.getText().toString());
                    }
                    CustomDialog.this.cancel();
                }
            });
            mCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomDialog.this.cancel();
                }
            });
            mDelRl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CustomDialog.this.cancel();

                }
            });
        }else if (layoutResID == R.layout.item_dialog_deposit){
            TextView mCallcelTv = (TextView) findViewById(R.id.cancelTv);
            TextView mContinueTv = (TextView) findViewById(R.id.continTv);
            RelativeLayout mDelRl = (RelativeLayout) findViewById(R.id.delRl);
            mCallcelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(dListener!=null){
                        dListener.cancel();
                    }
                    CustomDialog.this.cancel();
                }
            });
            mContinueTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(dListener!=null){
                        dListener.confirm();
                    }
                    CustomDialog.this.cancel();
                }
            });
            // Both the cancel text and this delete area report dListener.cancel(), so the host
            // sees one outcome for either way of closing.
            mDelRl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if(dListener!=null){
                        dListener.cancel();
                    }
                    CustomDialog.this.cancel();
                }
            });
        }else if (layoutResID == R.layout.item_reim_dialog){
            RelativeLayout mDelRl = (RelativeLayout) findViewById(R.id.exitRl);
            LinearLayout mOkLl = (LinearLayout) findViewById(R.id.ok_reimLl);
            mOkLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(rListener!=null){
                        rListener.confirm();
                    }
                    CustomDialog.this.cancel();
                }
            });
            mDelRl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Closing through the exit area reports rListener.cancel() before dismissing.
                    if(rListener!=null){
                        rListener.cancel();
                    }
                    CustomDialog.this.cancel();
                }
            });
        }else if (layoutResID == R.layout.mixed_pay_layout){
            TextView mCancel = (TextView) findViewById(R.id.cancelTv);
            TextView mResidTv = (TextView) findViewById(R.id.residTv);
            // Reads the static SubmitDetailActivity.mWxPayMon once, when initView runs, so it must
            // hold the amount before this layout is built; if it holds 12.50, the label reads
            // ¥12.50, and later changes to it don't update the label.
            mResidTv.setText("¥"+SubmitDetailActivity.mWxPayMon);
            TextView mOkTv = (TextView) findViewById(R.id.okTv);
            mOkTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(xListener!=null){
                        xListener.confirm();
                    }
                    CustomDialog.this.cancel();
                }
            });
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(xListener!=null){
                        Log.i("xListener=",",混合支付取消");
                        xListener.cancel();
                    }
                    CustomDialog.this.cancel();
                }
            });
        }
    }
    /**
     * 设置显示内容
     * @param content
     * @param contentID
     */
    public void setContent(String content,int contentID){
        // Looks the ID up in the current content view, so call this after initView with a layout
        // containing contentID; an absent ID returns null and setText throws a
        // NullPointerException.
        TextView textView = (TextView) findViewById(contentID);
        textView.setText(content);
    }

    public void setContent(int resId,int contentID){
        TextView textView = (TextView) findViewById(contentID);
        // Resolves resId through the stored Activity's resources, with the same lookup rule as the
        // String overload.
        textView.setText(context.getResources().getString(resId));
    }

    /**
     * 设置对话框大小
     * @param scale
     * @param height
     */
    public void setDialogSize(double scale,double height){
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display display = context.getWindowManager().getDefaultDisplay();
        //获取屏幕的大小，距离
        Point outSize = new Point();
        // getSize reports the display size in pixels, possibly excluding system decorations such
        // as the navigation bar, so the width is a fraction of the usable width.
        display.getSize(outSize);
        lp.width = (int)(outSize.x*scale);
        // height is cast straight to pixels with no density conversion, so 100 gives the same
        // pixel count on every screen and a smaller physical height on denser ones.
        lp.height = (int) height;
        dialogWindow.setGravity(Gravity.CENTER);
        // setAttributes pushes the edited params back to the window; without it the width, height
        // and gravity changes would not take effect.
        dialogWindow.setAttributes(lp);
    }
    /**
     * 设置对话框大小，显示在底部
     * @param scale
     * @param height
     */
    public void setDialogSize2(double scale,double height){
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display display = context.getWindowManager().getDefaultDisplay();
        //获取屏幕的大小，距离
        Point outSize = new Point();
        display.getSize(outSize);
        lp.width = (int)(outSize.x*scale);
        lp.height = (int) height;
        // This gravity is the only difference from setDialogSize, so a change to the size rule
        // must be made in both methods.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }
    /**
     * Used by the register, find-password and scan layouts: confirm comes from their OK views,
     * cancel from the register cancel text, and exitDialog from the find-password text.
     */
    public interface WhetherRedeemListener{
        void exitDialog();
        void confirm();
        void cancel();

    }
    /**
     * callphone receives phoneTv's text from the customer layout.
     */
    public interface CallPhoneListener{
        void callphone(String phone);
        void cancel();

    }
    /**
     * takephoto and takedepot come from the two choices in the head-image layout.
     */
    public interface UpLoadRedeemListener{
        void takephoto();
        void takedepot();
        void cancel();

    }
    /**
     * confirm comes from continTv; cancel comes from both cancelTv and delRl in the deposit
     * layout.
     */
    public interface DepositListener{
        void confirm();
        void cancel();

    }
    /**
     * confirm comes from ok_reimLl and cancel from exitRl in the reim layout.
     */
    public interface ReimRecefaceListener{
        void confirm();
        void cancel();

    }
    /**
     * confirm comes from okTv and cancel from cancelTv in the mixed-pay layout, and both also
     * dismiss the dialog.
     */
    public interface MixturListener{
        void confirm();
        void cancel();

    }

}
