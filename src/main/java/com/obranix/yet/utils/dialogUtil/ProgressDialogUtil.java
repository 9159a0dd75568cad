/*
 * Keeps at most one progress dialog in a static field, created on show only when none exists and
 * cleared on dismiss or back key.
 */
package com.obranix.yet.utils.dialogUtil;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class ProgressDialogUtil {

    static ProgressDialog dialog;

    public static <T> void showProgressDialog(Context context, String strMessage) {
        // A second show while one is up is ignored, keeping the old message.
        if (dialog == null) {
            dialog = ProgressDialog.show(context, "", strMessage);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        ProgressDialogUtil.dismiss();
                    }
                    // Returning false lets the back key continue to its default handling.
                    return false;
                }
            });
        }
    }

    public static <T> void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
