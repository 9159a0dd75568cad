/*
 * Wraps one RUserData, which holds a single token string, under data beside the BaseResultBean
 * state. Every accessor here stores or returns the reference unchanged.
 */
package com.obranix.yet.api.regist;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class RRegistUserInfoBean extends BaseResultBean implements Serializable {

    private RUserData data;

    @Override
    public String toString() {
        return "RRegistUserInfoBean{" +
                ", data=" + data +
                '}';
    }

    public RUserData getData() {
        return data;
    }

    public void setData(RUserData data) {
        this.data = data;
    }

    /**
     * An inner class, not a static one, so each RUserData holds its enclosing bean and needs
     * outer.new RUserData() to build by hand.
     */
    public class RUserData {

        private String token;

        @Override
        public String toString() {
            return "RUserData{" +
                    "token='" + token + '\'' +
                    '}';
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
