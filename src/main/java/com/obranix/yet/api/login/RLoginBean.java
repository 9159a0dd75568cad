/*
 * Response whose data is one RLoginData holding a token, read as getData().getToken(); getData
 * returns null until data is set.
 */
package com.obranix.yet.api.login;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class RLoginBean extends BaseResultBean implements Serializable {
        private RLoginData data;

        /**
         * Prints only data after a leading comma, e.g. RLoginBean{, data=RLoginData{token='x'}}.
         */
        @Override
    public String toString() {
        return "RLoginBean{" +

                ", data=" + data +
                '}';
    }

    public RLoginData getData() {
        return data;
    }
    public void setData(RLoginData data) {
        this.data = data;
    }

        /**
         * A non-static inner class, so each instance needs an enclosing RLoginBean.
         */
        public class RLoginData {
                private String token;



                @Override
        public String toString() {
            return "RLoginData{" +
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
