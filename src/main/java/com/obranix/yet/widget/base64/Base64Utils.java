package com.obranix.yet.widget.base64;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * @ClassName : Base64Utils
 * @Package : com.obranix.yet.widget.base64
 * @Description : Base64字符串转图片 (image captcha, QR code)
 */

public class Base64Utils {

    /**
     * Decodes a Base64 image, with or without a "data:image/...;base64," prefix. Returns null when
     * the text is not a Base64 image.
     */
    public static Bitmap stringtoBitmap(String string) {
        if (string == null) {
            return null;
        }
        if (string.startsWith("data:") && string.contains(",")) {
            string = string.substring(string.indexOf(',') + 1);
        }
        try {
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
