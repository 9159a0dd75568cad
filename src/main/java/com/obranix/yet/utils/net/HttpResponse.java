/*
 * Base callback for HTTP replies: a subclass gives the target class, and parse decides between a
 * parsed object in onSuccess or a bare onError.
 */
package com.obranix.yet.utils.net;

import android.text.TextUtils;
import android.util.Log;

import com.obranix.yet.utils.JosnUtil.JSONUtils;
import com.obranix.yet.utils.logger.Logger;

public abstract class HttpResponse<T> {

    /**
     * Kept because the generic type is erased at runtime and the parser needs the concrete class.
     */
    Class<T> mTClass;

    public HttpResponse(Class<T> TClass) {
        mTClass = TClass;
    }

    public abstract void onSuccess(T t);

    public abstract void onError();

    public void parse(String json) {
        Logger.i("666原始数据=", "yuansi=" + json);
        if (TextUtils.isEmpty(json)) {
            onError();
            return;
        }
        // Asking for String.class skips JSON parsing and hands the raw body through.
        if (mTClass == String.class) {
            onSuccess((T) json);
            return;
        }
        T t = JSONUtils.autoParse(json, mTClass);
        if (t == null) {
            onError();
        } else {
            Log.i("sucess=", "suces=" + t.toString());
            onSuccess(t);
        }
    }

}
