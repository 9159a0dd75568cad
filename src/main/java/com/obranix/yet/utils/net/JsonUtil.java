/*
 * Parses JSON into the requested class, returning null for null or empty input and otherwise
 * leaving the work to JSONUtils.autoParse.
 */
package com.obranix.yet.utils.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.obranix.yet.utils.JosnUtil.JSONUtils;

public class JsonUtil {
    static Gson sGson;

    public static <T> T parse(String json, Class<T> tClass) {
        if (TextUtils.isEmpty(json))
            return null;
        if (sGson == null)
            sGson = new Gson();
        return JSONUtils.autoParse(json, tClass);
    }

}
