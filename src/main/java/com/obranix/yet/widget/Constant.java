package com.obranix.yet.widget;

/**
 * 公共常量定义类
 */
public class Constant {

    /**
     * 用于存储扫码结果
     */
    public final static String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    /**
     * 请求二维码识别回调请求码
     */
    public final static int REQ_QR_CODE = 11002;

    /**
     * 请求资源回调请求码
     */
    public final static int REQ_PERM_CAMERA = 11003;
}
