/*
 * Turns a JSON string into an instance of the requested class with fastjson, giving null instead
 * of throwing.
 */
package com.obranix.yet.utils.JosnUtil;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public class JSONUtils {


    //解析数据的方法，解析失败时返回null
    public static <T> T autoParse(String json, Class<T> tClass) {
        // Whitespace-only input returns null, and any parse exception is swallowed and also yields
        // null.
        if (TextUtils.isEmpty(json.trim())) return null;
        try {
            //使用fastjson解析
            return JSONObject.parseObject(json, tClass);
        } catch (Exception e) {
        }
        return null;
    }







}
