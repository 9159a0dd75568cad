/*
 * Application-wide helpers for caret placement, network presence with a user toast, and
 * dp-to-pixel conversion by screen density.
 */
package com.obranix.yet.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Selection;
import android.widget.EditText;

import com.obranix.yet.R;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.utils.toast.ToastUtil;

public class AppUtil {

    /**
     * 设置光标在文字末尾
     *
     * @param editText
     */
    public static void setCursorPositionAtLast(EditText editText) {
        // A collapsed selection at the text length puts the caret after the last character.
        Selection.setSelection(editText.getText(), editText.getText().toString().length());
    }

    /**
     * 判断网络
     *
     * @return
     */
    public static boolean isConnectedNetwork() {
        Context context = YIApplication.getInstance();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Only checks that an active network entry exists; when there is none, the user also sees
        // the network error toast.
        if (networkInfo == null) {
            ToastUtil.showHint(context, R.string.network_error_text);
            return false;
        }
        return true;
    }

    /**
     * 把dp转化成px
     *
     * @param dpValue
     * @return
     */
    public static int dp2px(float dpValue) {
        float scale = YIApplication.getInstance().getResources().getDisplayMetrics().density;
        // The cast truncates: 3 dp at density 1.5 gives 4.5, returned as 4.
        return (int) (dpValue * scale);

    }

}
