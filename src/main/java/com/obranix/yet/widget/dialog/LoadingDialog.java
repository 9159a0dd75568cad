/*
 * A modal loading dialog built from a fixed layout that shows an optional message. The message,
 * cancelability and cancel listener are held in fields and applied in onCreate, which runs on the
 * first show(), so they must be set before that; afterwards only setText reaches the view. By
 * default it cannot be dismissed by the back key or by touching outside.
 */
package com.obranix.yet.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obranix.yet.R;

public class LoadingDialog extends AlertDialog {

	private OnCancelListener listener;
	private String message = null;
	private boolean isCancelable = false;
	private TextView messageTV;
	private Context ctx;
	
	public LoadingDialog(Context context) {
		// A null message makes onCreate skip setting any text on the message view.
		this(context, null);
	}

	public LoadingDialog(Context context, int resId) {
		this(context, context.getResources().getString(resId));
	}

	public LoadingDialog(Context context, String message) {
		this(context, com.obranix.yet.R.style.dialog_style, message);
	}
	
	public LoadingDialog(Context context, int theme, String message) {
		super(context, theme);
		this.message = message;
		this.ctx = context;
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(com.obranix.yet.R.layout.common_pro_dialog);

		messageTV = (TextView) findViewById(com.obranix.yet.R.id.tips_loading_msg);
		
		if( !TextUtils.isEmpty(message) ){
			messageTV.setText(message);
			messageTV.setVisibility(View.VISIBLE);
		}
		
		setCanceledOnTouchOutside(false);
		
		setCancelable(isCancelable);
		
		if(listener != null){
			this.setOnCancelListener(listener);
		}
	}
	
	public void setCancelFinish(){
		setCancelableBack(true);
		// The listener casts the constructor's context to Activity, so this only works when the
		// dialog was built with an Activity; cancelling then closes that Activity.
		listener = new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				((Activity)ctx).finish();
			}
		};
	}
	
	public void setCancelListener(OnCancelListener listener){
		setCancelableBack(true);
		this.listener = listener;
	}
	
	public void setText(String message){
		this.message = message;
		// Before the first show() the view does not exist yet; onCreate then shows message.
		if( !TextUtils.isEmpty(message) && messageTV != null ){
			messageTV.setText(message);
			messageTV.setVisibility( View.VISIBLE );
		}
	}
	
	public void setText(int message){
		setText(getContext().getResources().getString(message));
	}

	public void setCancelableBack(boolean isCancelable){
		// Read only in onCreate, so a call after the first show leaves the back key behaviour
		// unchanged.
		this.isCancelable = isCancelable;
	}
}
