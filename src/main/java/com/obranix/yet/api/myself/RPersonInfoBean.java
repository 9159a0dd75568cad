/*
 * Response carrying one person's profile under data. RPersonData holds realityName, phone,
 * balance, protectionMoney and a portrait string, each with a getter and setter. The outer bean is
 * Serializable.
 */
package com.obranix.yet.api.myself;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class RPersonInfoBean extends BaseResultBean implements Serializable{
        /**
         * Null until set, so getData().getPhone() on an unfilled bean throws NullPointerException.
         */
        private RPersonData data;

        @Override
        public String toString() {
                // Prints only data after a leading comma, e.g. RPersonInfoBean{,
                // data=RPersonData{...}}.
                return "RPersonInfoBean{" +

                        ", data=" + data +
                        '}';
        }

        public RPersonData getData() {
                return data;
        }

        public void setData(RPersonData data) {
                this.data = data;
        }

        /**
         * A non-static inner class, so each instance needs an enclosing RPersonInfoBean.
         */
        public class RPersonData{
                private String realityName;
                private String phone;
                /**
                 * balance and protectionMoney are boxed Doubles that are null when absent, and
                 * unboxing a null one into a double throws NullPointerException.
                 */
                private Double balance;
                private Double protectionMoney;
                private String portrait;


                @Override
                public String toString() {
                        // Quotes the string fields and prints the Doubles bare, e.g. balance=2.5,
                        // protectionMoney=null.
                        return "RPersonData{" +
                                "realityName='" + realityName + '\'' +
                                ", phone='" + phone + '\'' +
                                ", balance=" + balance +
                                ", protectionMoney=" + protectionMoney +
                                ", portrait='" + portrait + '\'' +
                                '}';
                }

                public String getRealityName() {
                        return realityName;
                }

                public void setRealityName(String realityName) {
                        this.realityName = realityName;
                }

                public String getPhone() {
                        return phone;
                }

                public void setPhone(String phone) {
                        this.phone = phone;
                }

                public Double getBalance() {
                        return balance;
                }

                public void setBalance(Double balance) {
                        this.balance = balance;
                }

                public Double getProtectionMoney() {
                        return protectionMoney;
                }

                public void setProtectionMoney(Double protectionMoney) {
                        this.protectionMoney = protectionMoney;
                }

                public String getPortrait() {
                        return portrait;
                }

                public void setPortrait(String portrait) {
                        this.portrait = portrait;
                }
        }
    }
