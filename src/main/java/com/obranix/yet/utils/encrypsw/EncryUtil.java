/*
 * Computes the MD5 digest of a string and renders it as lowercase hex, returning null for null
 * input or when MD5 is unavailable.
 */
package com.obranix.yet.utils.encrypsw;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryUtil {

   /**
    * 将字符串进行MD5加密，返回十六进制字符串
    */
    public static String getEncodeByMD5(String originString) {
        if (originString != null) {
            MessageDigest md5 = null;
            try {
                // 获取加密对象
                md5 = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            // 开始加密
            if (md5 != null) {
                // 将待加密的字符串获取字节数组
                md5.update(originString.getBytes());
                // 返回加密后的字节数组
                byte[] b = md5.digest();
                // 将byte数组转成String
                StringBuffer buf = new StringBuffer("");
                for (int offset = 0; offset < b.length; offset++) {
                    // Java bytes are signed: -3 becomes 253 and prints "fd", while 0 to 15 get a
                    // leading zero, so 10 prints "0a", keeping two digits per byte and 32
                    // characters in all.
                    int i = b[offset];
                    if (i < 0) {
                        i += 256;
                    } else if (i < 16) {
                        buf.append("0");
                    }
                    buf.append(Integer.toHexString(i));
                }
                return buf.toString();// 返回加密后的字符串
            }
            return null;
        }
        return null;
    }

}
