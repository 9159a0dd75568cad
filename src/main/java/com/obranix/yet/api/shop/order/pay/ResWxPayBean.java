/*
 * Carries the result of a payment request: the base result fields from BaseResultBean plus a data
 * object of six string values. Every value, timestamp included, is kept as a String, so each
 * passes through exactly as received, with no parsing or formatting here.
 */
package com.obranix.yet.api.shop.order.pay;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

/**
 * @ClassName : ResWxPayBean
 * @Package : com.obranix.yet.api.shop.order.pay
 * @Description : 微信支付 返回的调起支付参数
 */

public class ResWxPayBean extends BaseResultBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable like the outer class, since serializing a ResWxPayBean also
     * serializes the nested object held in data.
     */
    public static class DataBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * Kept as received and stored alongside the other five values; nothing here computes or
         * checks it.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
