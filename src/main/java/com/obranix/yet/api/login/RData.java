/*
 * Serializable holder for one token string; its toString labels the output RResult, e.g.
 * RResult{token='abc'}.
 */
package com.obranix.yet.api.login;

import java.io.Serializable;

public class RData implements Serializable{
    private String token;

    @Override
    public String toString() {
        return "RResult{" +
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
