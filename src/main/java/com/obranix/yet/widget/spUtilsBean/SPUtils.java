/*
 * Persists any Serializable object as a Base64 string of its Java serialization bytes in a named
 * private preferences file, and reads it back. Saving and loading must use the same file and key,
 * and loading needs the class to still match the stored bytes. I/O and class-lookup failures are
 * printed and swallowed: a failed save writes nothing and a failed load returns null.
 */
package com.obranix.yet.widget.spUtilsBean;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SPUtils {
    /**
     * description：把JavaBean序列化存进sp
     */
    public static <T> void saveBean2Sp(Context context, T bean, String fileName, String keyName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        ObjectOutputStream mObjectOutput = null;
        try {
            ByteArrayOutputStream mBArray = new ByteArrayOutputStream();
            mObjectOutput = new ObjectOutputStream(mBArray);
            // A bean that is not Serializable throws NotSerializableException here, an
            // IOException, so nothing is committed.
            mObjectOutput.writeObject(bean);
            String ObjStr = Base64.encodeToString(mBArray.toByteArray(), Base64.DEFAULT);

            SharedPreferences.Editor share = sp.edit();
            share.putString(keyName, ObjStr);
            // commit writes synchronously on the calling thread, unlike apply.
            share.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (mObjectOutput != null) {
                try {
                    mObjectOutput.flush();
                    mObjectOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * @param keyNme 对应的KeyName
     * @param <T>     返回任何类型
     */
    public static <T> T getBeanFromSp(Context context, String fileName, String keyNme) {
        T bean = null;
        byte data[];
        ObjectInputStream oin = null;
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        String SpJavaStr = sp.getString(keyNme, "");
        // A missing key yields an empty string and so an empty byte array; the ObjectInputStream
        // constructor then hits end of stream and the method returns null.
        data = Base64.decode(SpJavaStr, Base64.DEFAULT);
        try {

            ByteArrayInputStream bi = new ByteArrayInputStream(data);
            oin = new ObjectInputStream(bi);
            // The cast is unchecked; a stored object of another type fails only where the caller
            // assigns the result.
            bean = (T) oin.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (oin != null) {
                try {
                    oin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        return bean;
    }
}
